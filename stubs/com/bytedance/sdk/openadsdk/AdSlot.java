// Stand-in for the ad SDK's ad request: the code id and the user id.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
	final String codeId;
	final String userId;

	AdSlot(String codeId, String userId) {
		this.codeId = codeId;
		this.userId = userId;
	}

	public static final class Builder {
		private String codeId;
		private String userId;

		public Builder setCodeId(String codeId) {
			this.codeId = codeId;
			return this;
		}

		public Builder setUserID(String userId) {
			this.userId = userId;
			return this;
		}

		public AdSlot build() {
			return new AdSlot(codeId, userId);
		}
	}
}
