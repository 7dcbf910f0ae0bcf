/*
 * Starts the ad SDK with a fixed app id, then loads splash and reward video ads through the shared
 * static loader, and reports each outcome through CallBack.onEndcallback as a code and a message.
 * Both loaders read mTTAdNative, so the init callback must have run before either is called.
 */
package org.cocos2dx.javascript;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and loads its splash and reward video ads. AdInitCallback sets mTTAdNative
 * and sInit once the SDK is up.
 */
public class TTAdManagerHolder {

	public static final String TAG = "TTAdManagerHolder";
	static final int SPLASH_TIMEOUT_MS = 3000;
	static TTAdNative mTTAdNative;
	static boolean sInit;

	public interface CallBack {
		void onEndcallback(int code, String msg);
	}

	static void init(LunchActivity activity, CallBack callback) {
		TTAdConfig config = new TTAdConfig.Builder().appId("YOUR_APP_ID").build();
		TTAdSdk.init(activity.getApplicationContext(), config, new AdInitCallback(activity, callback));
	}

	static void loadAd(String codeId, LunchActivity activity, CallBack callback) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
		mTTAdNative.loadSplashAd(adSlot, new SplashListener(callback, activity), SPLASH_TIMEOUT_MS);
	}

	static void videoAd(AppActivity activity, String codeId, String userId, CallBack callback) {
		// Until the init callback has set sInit, a video request ends at once with -1 and the
		// not-initialised message, and no ad is requested.
		if (!sInit) {
			callback.onEndcallback(-1, "广告未初始化");
			return;
		}
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setUserID(userId).build();
		mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoListener(callback, activity));
	}
}
