/*
 * Shared setup for this package's tests. start initializes CoreMain with the application,
 * registers the placements and idles, so any main-looper work they posted finishes before an
 * activity is built and set up. idle runs everything now due on the main looper, and idleFor
 * advances its clock by whole seconds.
 */
package com.telsanor.shelln.coren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What a game does first, and what the tests read back: AniManager's log lines.
 */
final class Game {

	/** Starts the library with an interstitial and a rewarded placement of each network. */
	static ActivityController<Activity> start(String fbInt, String amInt, String fbRw, String amRw) {
		CoreMain.init(RuntimeEnvironment.getApplication(), "agent", "key");
		CoreMain.setAdInInfo(1, "1", "3", fbInt);
		CoreMain.setAdInInfo(2, "2", "3", amInt);
		CoreMain.setAdInInfo(1, "1", "4", fbRw);
		CoreMain.setAdInInfo(2, "2", "4", amRw);
		idle();
		return Robolectric.buildActivity(Activity.class).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static List<String> aniLog() {
		return log(AniManager.TAG);
	}

	static List<String> log(String tag) {
		// Keeps only the message text, in logged order; tag and level are dropped.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
