/*
 * Robolectric tests for the JS bridge: they call AppActivity's static entry points as the game's
 * JS would, then read back what reached the engine and the analytics SDK from the logs the stubs
 * write. Each test starts with a fresh activity, an interiorFiles/zip folder under its files dir
 * and an empty log. The cases cover unpacking hot updates, the version and notch reports, every
 * reward video outcome and analytics events.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	AppActivity app;
	File dir;

	@Before
	public void open() {
		// setup() runs onCreate, which sets AppActivity.self, so the static calls below have an
		// activity to post on.
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		dir = new File(app.getFilesDir(), "interiorFiles");
		new File(dir, "zip").mkdirs();
		// onCreate already logged the analytics init, and clearing drops it so the assertions see
		// only what each test causes.
		ShadowLog.clear();
	}

	/** What was logged under tag, after the loopers ran. */
	static List<String> logs(String tag) {
		// Runs whatever is still queued on the main looper, such as tasks from runOnUiThread or
		// the stub SDK's posts, so the log is complete before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** The scripts that reached the engine. */
	static List<String> scripts() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}

	/**
	 * Must match the string callJsFunction builds, character for character; js("zip", 0, "", "ok")
	 * gives window.onNativeCallback("zip",0,"","ok").
	 */
	static String js(String action, int code, String msg, String data) {
		return "window.onNativeCallback(\"" + action + "\"," + code + ",\"" + msg + "\",\"" + data + "\")";
	}

	/**
	 * Writes a plain archive named after the version, holding one entry with the version as its
	 * text; "1.0.2" gives zip/1.0.2.zip containing 1.0.2.txt.
	 */
	File update(String version) throws Exception {
		File zip = new File(dir, "zip/" + version + ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry(version + ".txt"));
			out.write(version.getBytes());
		}
		return zip;
	}

	String read(String name) throws Exception {
		return Files.readString(new File(dir, name).toPath());
	}

	@Test
	public void zipUnpacksPlainAndEncryptedHotUpdates() throws Exception {
		File zip = update("1.0.2");
		AppActivity.callNative("zip", "1.0.2", "");
		assertEquals(List.of(js("zip", 0, "", "ok")), scripts());
		// After unpacking, v.txt holds the new version, the entry is extracted into interiorFiles
		// and the archive is deleted.
		assertEquals("1.0.2", read("v.txt"));
		assertEquals("1.0.2", read("1.0.2.txt"));
		assertFalse(zip.exists());

		File source = new File(app.getCacheDir(), "1.0.3.txt");
		Files.writeString(source.toPath(), "1.0.3");
		// The second archive is encrypted with zip4j standard encryption and the password the
		// unpacker is expected to use.
		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
		parameters.setPassword("migamepasswd");
		new ZipFile(new File(dir, "zip/1.0.3.zip")).addFile(source, parameters);
		AppActivity.callNative("zip", "1.0.3", "");
		// The log is not cleared in between, so the second zip callback is at index 1.
		assertEquals(js("zip", 0, "", "ok"), scripts().get(1));
		assertEquals("1.0.3", read("1.0.3.txt"));
	}

	@Test
	public void brokenUpdateGivesMinusOneAndKeepsTheVersion() throws Exception {
		// With false, setVersions writes v.txt, which the test reads back unchanged at the end.
		UtilityZip.setVersions(app, "1.0.1", false);
		Files.writeString(new File(dir, "zip/1.0.4.zip").toPath(), "not a zip");
		AppActivity.callNative("zip", "1.0.4", "");
		AppActivity.callNative("share", "x", "");
		// A broken archive gives code -1 but the same "ok" data. The "share" call adds no script,
		// so only the zip callback is listed.
		assertEquals(List.of(js("zip", -1, "", "ok")), scripts());
		assertEquals("1.0.1", read("v.txt"));
	}

	@Test
	public void bangSendsVersionsThenTheNotchHeight() {
		// File.delete removes only empty directories, so zip goes before its parent; the version
		// files below are then written with no interiorFiles folder present beforehand.
		new File(dir, "zip").delete();
		dir.delete();
		UtilityZip.setVersions(app, "1.0.1", true);
		UtilityZip.setVersions(app, "1.0.2", false);
		AppActivity.callNative("bang", "", "");
		// bang sends the version set with true as msg and the one set with false as data.
		assertEquals(List.of(js("versions", 0, "1.0.1", "1.0.2")), scripts());

		new NotchReporter(app, withCutout(new Rect(400, 0, 680, 80))).run();
		// Without a top bounding rect the expected height is 0, even though the safe top inset is
		// still 80, so the reported height comes from the cutout's top rect and not from the
		// inset.
		new NotchReporter(app, withCutout(null)).run();
		List<String> sent = scripts();
		assertEquals(js("bang", 0, "88", "0"), sent.get(2));
		assertEquals(js("bang", 0, "0", "0"), sent.get(4));
	}

	/**
	 * Overriding getRootWindowInsets gives a detached view the cutout insets, with an 80 px safe
	 * top inset and top as the cutout's top bounding rect.
	 */
	View withCutout(Rect top) {
		WindowInsets insets = new WindowInsets.Builder()
				.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, top, null, null)).build();
		return new View(app) {
			@Override
			public WindowInsets getRootWindowInsets() {
				return insets;
			}
		};
	}

	@Test
	public void videoReportsRewardOrFailureToJs() {
		TTAdManagerHolder.sInit = false;
		AppActivity.callNative("video", "901", "u1");
		TTAdManagerHolder.sInit = true;
		TTAdManagerHolder.mTTAdNative = TTAdSdk.getAdManager().createAdNative(app);
		AppActivity.callNative("video", "901", "u1");
		// With the stub SDK's real loader the video plays through to its reward, which reaches JS
		// as code 0 with empty msg and data.
		assertEquals(List.of(js("video", -1, "广告未初始化", ""), js("video", 0, "", "")), scripts());

		ShadowLog.clear();
		// answering builds a loader that calls the chosen listener method at once, on the calling
		// thread. The load error reaches JS with the activity's own fixed message, not with the
		// SDK's code or text.
		TTAdManagerHolder.mTTAdNative = answering(listener -> listener.onError(40001, "no fill"));
		AppActivity.callNative("video", "901", "u1");
		TTAdManagerHolder.mTTAdNative = answering(listener -> listener.onRewardVideoAdLoad(playing(TTRewardVideoAd.RewardAdInteractionListener::onSkippedVideo)));
		AppActivity.callNative("video", "901", "u1");
		TTAdManagerHolder.mTTAdNative = answering(listener -> listener.onRewardVideoAdLoad(playing(TTRewardVideoAd.RewardAdInteractionListener::onVideoError)));
		AppActivity.callNative("video", "901", "u1");
		assertEquals(List.of(js("video", -1, "视频加载异常", ""), js("video", -1, "看完完整视频才能获取奖励", ""),
				js("video", -1, "广告播放失败", "")), scripts());
	}

	/**
	 * Only the reward video path is exercised, so the splash load does nothing.
	 */
	static TTAdNative answering(Consumer<TTAdNative.RewardVideoAdListener> answer) {
		return new TTAdNative() {
			public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {}

			public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
				answer.accept(listener);
			}
		};
	}

	/**
	 * The ad calls the chosen interaction method when it is shown, so a skip or a play error can
	 * be simulated.
	 */
	static TTRewardVideoAd playing(Consumer<TTRewardVideoAd.RewardAdInteractionListener> play) {
		return new TTRewardVideoAd() {
			RewardAdInteractionListener listener;

			public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
				this.listener = listener;
			}

			public void showRewardVideoAd(Activity activity) {
				play.accept(listener);
			}
		};
	}

	@Test
	public void analyticsSetsTheProfileForUserAndSendsOtherEvents() {
		AppActivity.sendEvent("user", "u1", "Tom");
		AppActivity.sendEvent("level", "lvl", "3");
		List<String> sent = logs("TalkingDataGA");
		assertNotNull(AppActivity.profile);
		// A "user" event sets the profile with key as account id and value as name. Other events
		// go to onEvent under the type, with value as map key; sendEvent("level", "lvl", "3")
		// becomes onEvent level {3=lvl}.
		assertEquals(List.of("setProfile u1", "setProfileName u1 Tom", "onEvent level {3=lvl}"), sent);
	}
}
