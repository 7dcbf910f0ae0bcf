/*
 * Handles the splash ad request. An error, a timeout, a null ad, a missing view or a finishing
 * activity each report -1 to the callback when it is set. Otherwise the ad's view is added over
 * the launch activity at full display size, and a SplashInteractionListener on its parent
 * container reports when the ad ends.
 */
package org.cocos2dx.javascript;

import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

final class SplashListener implements TTAdNative.SplashAdListener {
	final TTAdManagerHolder.CallBack callback;
	final LunchActivity activity;

	SplashListener(TTAdManagerHolder.CallBack callback, LunchActivity activity){
		this.callback = callback;
		this.activity = activity;
	}
    public void onError(int code, String message) {
		Log.e(TTAdManagerHolder.TAG, "请求广告失败");
		if(callback!=null)callback.onEndcallback( -1,  "" );
    }
    public void onTimeout() {
		Log.e(TTAdManagerHolder.TAG, "请求广告超时");
		if(callback!=null)callback.onEndcallback(-1,"" );
    }
    public void onSplashAdLoad(TTSplashAd ad) {
		Log.e(TTAdManagerHolder.TAG, "请求广告成功");
		if (ad == null) {
			if(callback!=null)callback.onEndcallback( -1,  "" );
			return;
		}
		View view = ad.getSplashView();
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point showSize = new Point();
		// getSize fills in the display size in pixels, for example 1080 by 2160, which becomes the
		// view's width and height.
		display.getSize(showSize);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(showSize.x,showSize.y);
		// A finishing activity gets no view and reports at once, the same as a missing view.
		if ( view != null && !activity.isFinishing() ) {
			activity.addContentView(view, params);
			// The parent is the layout the view was added to. Clearing it later removes the ad
			// together with anything else in it.
			ViewGroup container = (ViewGroup) view.getParent();
			ad.setSplashInteractionListener(new SplashInteractionListener(this,container));
		} else {
			if(callback!=null)callback.onEndcallback( -1,  "" );
		}
   }
}
