package org.cocos2dx.javascript;

import android.content.Intent;

class StartAppTask implements Runnable {

    final LunchActivity activity;

    StartAppTask(LunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishing after the start keeps back from returning to the launch screen, and a second
     * open, when both jobs saw the count at 2, finds the screen finishing and does nothing.
     */
    public void run() {
      if (activity.isFinishing()) return;
      activity.startActivity(new Intent(activity, AppActivity.class));
      activity.finish();
    }
}
