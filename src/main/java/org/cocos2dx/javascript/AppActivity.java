package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Game screen. The game's JS calls callNative and sendEvent through the engine's reflection bridge
 * on the GL thread, and gets its answers through callJsFunction.
 */
public class AppActivity extends Cocos2dxActivity {

	public static AppActivity self;
	public static TDGAProfile profile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "default");
	}

	public static void callNative(String action, String param, String extra) {
		self.runOnUiThread(new JsActionTask(action, param, extra));
	}

	public static void sendEvent(String type, String key, String value) {
		self.runOnUiThread(new AnalyticsEventTask(type, key, value));
	}

	public static void callJsFunction(String action, int code, String msg, String data) {
		String script = "window.onNativeCallback(\"" + action + "\"," + code + ",\"" + msg + "\",\"" + data + "\")";
		self.runOnGLThread(new JsEvalTask(script));
	}

	/**
	 * Posted on the decor view, so the insets are read once it is attached.
	 */
	void getNotchParams() {
		View decorView = getWindow().getDecorView();
		decorView.post(new NotchReporter(this, decorView));
	}
}
