/*
 * Handles the load result of a rewarded video request. A load error reports -1 to the callback. A
 * loaded ad is bound to a RewardInteractionListener and shown over the activity, and that listener
 * then reports the outcome.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

final class RewardVideoListener implements TTAdNative.RewardVideoAdListener{
	final TTAdManagerHolder.CallBack callback;
	final AppActivity activity;

	RewardVideoListener(TTAdManagerHolder.CallBack callback, AppActivity activity){
		this.callback = callback;
		this.activity = activity;
	}

	public void onError(int code, String message) {
		Log.e(TTAdManagerHolder.TAG, message);
		callback.onEndcallback(-1, "视频加载异常");
	}

	public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
		Log.e(TTAdManagerHolder.TAG, "视频广告已经加载");
		ad.setRewardAdInteractionListener(new RewardInteractionListener(this));
		ad.showRewardVideoAd(activity);
	}

	public void onRewardVideoCached() {
		Log.e(TTAdManagerHolder.TAG, "rewardVideoAd video cached");
	}
}
