/*
 * Reports two things to script: first the two stored version strings, then the height to reserve
 * for a display cutout. It reads the view's root insets. Missing insets or a missing cutout report
 * nothing, an empty cutout list reports "0", and a real cutout reports its top safe inset plus 8.
 */
package org.cocos2dx.javascript;

import android.graphics.Rect;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

class NotchReporter implements Runnable {
	final AppActivity activity;
	final View view;
	NotchReporter(AppActivity activity,View view) {
		this.activity = activity;
		this.view = view;
	}

	public void run() {
		String [] data = UtilityZip.getVersions(AppActivity.self);
		// This is null only when reading the version files failed.
		if(data!=null){
			AppActivity.callJsFunction(  "versions",  0,  data[0],  data[1]);
		}
		// Older platforms lack these inset and cutout methods. The catches below end the run
		// quietly there instead of crashing it.
		try {
			WindowInsets rootWindowInsets = view.getRootWindowInsets();
			if (rootWindowInsets == null) {
				Log.e("TAG", "rootWindowInsets为空了");
			} else {
				DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
				if (displayCutout == null) {
					Log.e("TAG", "displayCutout为空了");
				} else {
					Log.e("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
					Log.e("TAG", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
					Log.e("TAG", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
					Log.e("TAG", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());
					List<Rect> boundingRects = displayCutout.getBoundingRects();
					if (boundingRects == null || boundingRects.size() == 0) {
						Log.e("TAG", "不是刘海屏");
						AppActivity.callJsFunction(  "bang",  0,  "0",  "0");
					} else {
						Log.e("TAG", "刘海屏数量:" + boundingRects.size());
						for (Rect rect : boundingRects) {
							Log.e("TAG", "刘海屏区域：" + rect);
						}
						// Example: a top safe inset of 80 pixels reports "88".
						int barH = displayCutout.getSafeInsetTop() + 8;
						AppActivity.callJsFunction(  "bang",  0,  String.valueOf(barH),  "0");
					}
				}
			}
		} catch (NoSuchMethodError noMethod) {
		} catch (NullPointerException pointer) {
		}
	}
}
