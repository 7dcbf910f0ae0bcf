/*
 * Runs the asset unpack, then opens the app if the ad job has already finished.
 */
package org.cocos2dx.javascript;

class UnzipTask implements Runnable {
    final LunchActivity activity;
    UnzipTask(LunchActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.unZipBase();
        if(LunchActivity.finishedJobs.get()!=2)return;//未完成加载
        activity.openApp();
    }
}
