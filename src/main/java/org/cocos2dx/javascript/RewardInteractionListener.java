/*
 * Turns playback events of a shown rewarded video into result codes for the callback held by the
 * RewardVideoListener that showed it. Show, bar click, close and complete are only logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
	final RewardVideoListener holder;
	RewardInteractionListener(RewardVideoListener holder) {
		this.holder = holder;
	}
	public void onAdShow() {
		Log.e(TTAdManagerHolder.TAG, "视频广告播放");
	}
	public void onAdVideoBarClick() {
		Log.e(TTAdManagerHolder.TAG, "rewardVideoAd bar click");
	}
	public void onAdClose() {
		Log.e(TTAdManagerHolder.TAG, "rewardVideoAd close");
	}
	public void onVideoComplete() {
		Log.e(TTAdManagerHolder.TAG, "rewardVideoAd complete");
	}
	/**
	 * A playback error ends the request with -1.
	 */
	public void onVideoError() {
		Log.e(TTAdManagerHolder.TAG, "rewardVideoAd error");
		holder.callback.onEndcallback(-1, "广告播放失败");
	}
	public void onRewardVerify(boolean rewardVerify, int rewardAmount,
			String rewardName,int errorCode,String errorMsg) {
		Log.e(TTAdManagerHolder.TAG, "广告播放完成回调");
		// A verified reward reports 0, an unverified one -1.
		holder.callback.onEndcallback( rewardVerify ? 0 : -1,  rewardVerify ? "" : "奖励验证失败");
	}

	/**
	 * A skip reports -1, so a skipped video gives no reward.
	 */
	public void onSkippedVideo() {
		holder.callback.onEndcallback( -1,  "看完完整视频才能获取奖励");
	}
}
