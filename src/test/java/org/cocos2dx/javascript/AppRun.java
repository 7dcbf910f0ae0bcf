/*
 * Runs the app end to end under Robolectric. It launches through LaunchTest.launch, opens the
 * AppActivity that launch started, copies the given archives into interiorFiles/zip, and then
 * replays the listed JS calls. Last it prints every file under interiorFiles and the contents of
 * the two version files.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and plays the JS side: mvn -q test -Dtest=AppRun
 * [-Dupdate=PATH,...] [-Djs="callNative,zip,1.0.2,;sendEvent,level,lvl,3"].
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	public void run() throws Exception {
		// Sends every log, including the scripts the bridge stub logs, to the console.
		ShadowLog.stream = System.out;
		Intent started = shadowOf(LaunchTest.launch()).getNextStartedActivity();
		AppActivity app = Robolectric.buildActivity(AppActivity.class, started).setup().get();
		File dir = new File(app.getFilesDir(), "interiorFiles");
		for (String path : System.getProperty("update", "").split(",")) {
			if (path.isEmpty()) continue;
			File archive = new File(path);
			// The copy keeps the archive's file name, so it must be named as the version the zip
			// call passes.
			Files.copy(archive.toPath(), new File(dir, "zip/" + archive.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		for (String call : System.getProperty("js", "").split(";")) {
			if (call.isBlank()) continue;
			// The appended commas and the -1 limit keep empty fields, so missing arguments become
			// empty strings; "sendEvent,level,lvl,3" gives sendEvent, level, lvl, 3 followed by
			// empties.
			String[] args = (call.trim() + ",,,").split(",", -1);
			System.out.println("JS calls " + call.trim());
			AppActivity.class.getMethod(args[0], String.class, String.class, String.class).invoke(null, args[1], args[2], args[3]);
			// One second of looper time lets posted and delayed tasks, such as the stub video's
			// callbacks, run before the next call.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		try (var files = Files.walk(dir.toPath())) {
			// skip(1) drops the root folder itself from the listing.
			files.skip(1).forEach(file -> System.out.println("file: " + dir.toPath().relativize(file)));
		}
		for (String name : new String[] {"bv.txt", "v.txt"}) {
			File file = new File(dir, name);
			System.out.println(name + ": " + (file.exists() ? Files.readString(file.toPath()) : "(none)"));
		}
	}
}
