package org.cocos2dx.javascript;

class LaunchCallback implements TTAdManagerHolder.CallBack {

	final LunchActivity activity;

	LaunchCallback(LunchActivity activity) {
		this.activity = activity;
	}

	public void onEndcallback(int code, String msg) {
		// Only the call that makes finishedJobs exactly 2 opens the app. Later or repeated calls do
		// nothing.
		if (LunchActivity.finishedJobs.incrementAndGet() != 2) return;//未完成加载
		activity.openApp();
	}
}
