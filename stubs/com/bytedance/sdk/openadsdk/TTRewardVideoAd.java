// Stand-in for the ad SDK's reward video interface.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Declares just two methods, whereas the SDK's interface also declares others, such as
 * setDownloadListener.
 */
public interface TTRewardVideoAd {

	interface RewardAdInteractionListener {
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onVideoError();
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
		void onSkippedVideo();
	}

	void setRewardAdInteractionListener(RewardAdInteractionListener listener);

	void showRewardVideoAd(Activity activity);
}
