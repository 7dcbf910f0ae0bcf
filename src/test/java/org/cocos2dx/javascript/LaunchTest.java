/*
 * Robolectric tests of the launch activity. They check that launching unpacks the bundled archive,
 * shows the splash until it times out and then opens AppActivity. Every ad failure, click or skip
 * must end the ad job at once. The launch callback opens the app only on the call that makes the
 * finished-job count two.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	final List<Integer> codes = new ArrayList<>();
	final TTAdManagerHolder.CallBack record = (code, msg) -> codes.add(code);

	@Before
	public void reset() {
		// finishedJobs and sInit are static, so they are reset to keep one test's count or init
		// state out of the next.
		LunchActivity.finishedJobs.set(0);
		TTAdManagerHolder.sInit = false;
	}

	/** Launches LunchActivity as Android launches the LAUNCHER activity and runs the loopers until it starts another. */
	static LunchActivity launch() throws InterruptedException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class, main).setup().get();
		// Stops at 300 rounds, that is 30 s of looper time. The real 20 ms sleep gives work off
		// the main looper time to progress between rounds.
		for (int i = 0; i < 300 && shadowOf(lunch).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		return lunch;
	}

	@Test
	public void launchUnpacksBundledArchiveThenOpensGameAfterSplash() throws Exception {
		long start = SystemClock.uptimeMillis();
		LunchActivity lunch = launch();
		Intent started = shadowOf(lunch).getNextStartedActivity();

		// The stub splash times over after 3000 ms of looper time, and idleFor advances
		// uptimeMillis.
		assertTrue("the splash counted down first", SystemClock.uptimeMillis() - start >= 3000);

		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(lunch.isFinishing());
		File dir = new File(lunch.getFilesDir(), "interiorFiles");
		assertTrue(new File(dir, "zip/1.0.1.zip").exists());
		assertTrue(new File(dir, "1.0.1/readme.txt").exists());
		assertEquals("1.0.1", Files.readString(new File(dir, "bv.txt").toPath()));
		ViewGroup content = lunch.findViewById(android.R.id.content);
		// The splash view was removed from the content view before the game opened.
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void eachAdFailureEndsTheAdJobAtOnce() {
		// A null activity is enough here, since every failure path ends with -1 without touching
		// it. A null splash ad counts as a failure too.
		new AdInitCallback(null, record).fail(4000, "init failed");
		SplashListener splash = new SplashListener(record, null);
		splash.onError(1, "load error");
		splash.onTimeout();
		splash.onSplashAdLoad(null);
		assertEquals(List.of(-1, -1, -1, -1), codes);
	}

	@Test
	public void clickOrSkipClearsTheSplashAndEndsTheAdJob() {
		LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).get();
		for (int i = 0; i < 2; i++) {
			View view = new View(lunch);
			TTSplashAd.AdInteractionListener[] shown = new TTSplashAd.AdInteractionListener[1];
			new SplashListener(record, lunch).onSplashAdLoad(new TTSplashAd() {
				public View getSplashView() {
					return view;
				}

				public void setSplashInteractionListener(AdInteractionListener listener) {
					shown[0] = listener;
				}
			});
			// The splash view is added to a container, and a click or a skip must leave it empty
			// and record exactly one code.
			ViewGroup container = (ViewGroup) view.getParent();
			assertEquals(1, container.getChildCount());
			if (i == 0) shown[0].onAdClicked(view, 0);
			else shown[0].onAdSkip();
			assertEquals(0, container.getChildCount());
			assertEquals(i + 1, codes.size());
		}
	}

	@Test
	public void onlyTheCallThatMakesTheCountTwoOpensTheApp() {
		LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).get();
		LaunchCallback callback = new LaunchCallback(lunch);
		// The first end does not start the game, the second starts AppActivity, and a third starts
		// nothing more.
		callback.onEndcallback(-1, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(lunch).getNextStartedActivity());
		callback.onEndcallback(-1, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppActivity.class.getName(), shadowOf(lunch).getNextStartedActivity().getComponent().getClassName());
		callback.onEndcallback(-1, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(lunch).getNextStartedActivity());
	}
}
