package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Launch screen. It opens AppActivity only after two jobs have finished, the asset unpack and the
 * splash ad, which together bring finishedJobs to 2.
 */
public class LunchActivity extends Activity {

    public static LunchActivity self;
    private Handler mHandler;
    /**
     * Count of finished startup jobs. It is raised from the handler thread and from ad callbacks,
     * so it is atomic, and only the increment that makes it exactly 2 opens the app.
     */
    static final AtomicInteger finishedJobs = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        hideBottomUIMenu();
        // The unpack runs on its own looper thread, so the UI thread stays free to show the splash
        // ad.
        HandlerThread handlerThread=new HandlerThread("MyHandlerThread");
        handlerThread.start();
        mHandler=new Handler(handlerThread.getLooper());
        mHandler.post(mBackgroundRunnable);


        /**
         * 初始化穿山甲广告
         */
        TTAdManagerHolder.init(this,new LaunchCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("销毁线程");
        // removeCallbacks only drops the task if it has not started yet; an unpack already in
        // progress keeps running, and the looper thread ends after it.
        mHandler.removeCallbacks(mBackgroundRunnable);
        mHandler.getLooper().quit();
    }

    Runnable mBackgroundRunnable =new  UnzipTask(this);


    final void unZipBase() {
        try {
            String[] list = getAssets().list("assets");
            String interiorPath = getFilesDir().getPath() + UtilityZip.interiorFiles;
            String zipDir = interiorPath + "/zip";
			File fileZipDir = new File(zipDir);
            if (!fileZipDir.exists() ) {
                fileZipDir.mkdirs();
            }
            // This writes "1.0.0" to bv.txt only when that file does not exist yet.
            UtilityZip.setBaseVersions(this, "1.0.0");
			boolean runUnzip = false;
            // Any asset name containing a dot is treated as an archive. The first one already
            // copied ends the loop, so every later entry is skipped too.
            for (String str : list) {
                if (str.lastIndexOf('.') != -1) {
					// 已拷贝过的压缩包：停止处理
					if(new File(zipDir+"/"+str).exists()) break;
					System.out.println(zipDir+"/"+str);
					runUnzip = true;
                    try (InputStream inputStream = getAssets().open("assets/" + str);
                         FileOutputStream fileOutputStream = new FileOutputStream(zipDir + "/" + str)) {
                        int byteCount = 0;
                        byte[] bytes = new byte[1024];
                        while ((byteCount = inputStream.read(bytes)) != -1) {
                            fileOutputStream.write(bytes, 0, byteCount);
                        }
                        fileOutputStream.flush();
                    }
					// This drops the last four characters, e.g. "res.zip" becomes "res", which is
					// used as both the folder name and the version.
					String subStr = str.substring(0,str.length()-4);
                    int resCode = UtilityZip.unZip(zipDir + "/" + str, interiorPath+"/"+subStr, "secret", false);
                    // Each successful unpack overwrites bv.txt, so it ends up holding the last
                    // archive unpacked.
                    if(resCode==0){
						UtilityZip.setVersions(this,subStr,true);
                    }
                    System.out.println("文件解压........"+resCode);
                }
			}
			// When nothing was copied, startup still waits 500 ms before counting this job as
			// done.
			if(!runUnzip){
				Thread.sleep(500);
			}
            // A failed unzip still counts as done here. An IOException or interrupt skips this
            // increment.
            finishedJobs.incrementAndGet();
        } catch (IOException  | InterruptedException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
    }

	/**
	 * Callers run on the handler thread or in ad callbacks, and the activity switch has to happen
	 * on the UI thread.
	 */
	final void openApp(){
		runOnUiThread(new StartAppTask(this));
    }

    /**
     * The empty body means back neither closes this screen nor stops the startup jobs.
     */
    @Override
    public void onBackPressed() {}

    protected void hideBottomUIMenu() {
        // API 12 to 18 hide the navigation bar until the next touch. API 19 and later use
        // immersive sticky, so swiped-in bars hide again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
