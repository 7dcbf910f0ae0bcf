// Stand-in for the ad SDK, which no registry serves: init always succeeds, answering later on the
// main looper as the network SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

	public interface InitCallback {
		void success();
		void fail(int code, String msg);
	}

	public static void init(Context context, TTAdConfig config, InitCallback callback) {
		new Handler(Looper.getMainLooper()).post(callback::success);
	}

	public static TTAdManager getAdManager() {
		return new TTAdManager();
	}
}
