// Stand-in for the ad SDK's configuration: holds the app id only.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
	final String appId;

	TTAdConfig(String appId) {
		this.appId = appId;
	}

	public static final class Builder {
		private String appId;

		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig(appId);
		}
	}
}
