/*
 * Ends the splash ad on click, skip or timeout. Each of these removes every view from the ad's
 * container and reports -1 to the splash callback when one is set; showing does nothing.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
	final SplashListener listener;
	final ViewGroup container;
	SplashInteractionListener(SplashListener listener,ViewGroup container) {
		this.listener = listener;
		this.container = container;
	}
    public void onAdClicked(View view, int type) {
		container.removeAllViews();
		// The null check matches SplashListener, which also allows a null callback.
		if(listener.callback!=null)listener.callback.onEndcallback(-1,"");
    }
    public void onAdShow(View view, int type) {}
    public void onAdSkip() {
		container.removeAllViews();
		if(listener.callback!=null)listener.callback.onEndcallback(-1,"");
    }
    public void onAdTimeOver() {
		container.removeAllViews();
		if(listener.callback!=null)listener.callback.onEndcallback( -1,  "" );
    }
}
