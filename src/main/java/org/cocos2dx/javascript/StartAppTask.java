package org.cocos2dx.javascript;

import android.content.Intent;

class StartAppTask implements Runnable {

    final LunchActivity activity;

    StartAppTask(LunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishing after the start keeps back from returning to the launch screen.
     */
    public void run() {
      activity.startActivity(new Intent(activity, AppActivity.class));
      activity.finish();
    }
}
