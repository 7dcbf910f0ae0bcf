// Stand-in for the ad SDK's ad loader interface.
package com.bytedance.sdk.openadsdk;

/**
 * Declares just two loaders, whereas the SDK's interface also declares others, such as
 * loadBannerAd.
 */
public interface TTAdNative {

	interface SplashAdListener {
		void onError(int code, String message);
		void onTimeout();
		void onSplashAdLoad(TTSplashAd ad);
	}

	interface RewardVideoAdListener {
		void onError(int code, String message);
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		void onRewardVideoCached();
	}

	void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

	void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);
}
