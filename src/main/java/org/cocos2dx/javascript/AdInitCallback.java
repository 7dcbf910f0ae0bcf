/*
 * Receives the ad SDK's init result for the launch screen. On success it creates the shared ad
 * loader from the application context, requests the splash ad and marks the SDK ready; on failure
 * it reports -1 at once.
 */
package org.cocos2dx.javascript;

import com.bytedance.sdk.openadsdk.TTAdSdk;

final class AdInitCallback implements TTAdSdk.InitCallback {

	final LunchActivity activity;
	final TTAdManagerHolder.CallBack callback;

	AdInitCallback(LunchActivity activity,TTAdManagerHolder.CallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}
	public void success() {
		System.out.println("穿山甲初始化成功");
		TTAdManagerHolder.mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
		TTAdManagerHolder.loadAd("YOUR_SPLASH_CODE_ID",activity,callback);
		TTAdManagerHolder.sInit = true;
	}
	public void fail(int code, String msg) {
		System.out.println("穿山甲初始化失败"+code+msg);
		callback.onEndcallback(-1,"");
	}
}
