/*
 * Checks that a second CoreMain.init logs no second analytics init, and that resumes and pauses of
 * any activity are logged, here two resumes and one pause. onKill must be logged only when the
 * activity given to cacheAd is destroyed, not another one.
 */
package com.telsanor.shelln.coren;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void initOnceForwardsLifecycleAndKillsWithTheCachedActivity() {
		ActivityController<Activity> cached = Game.start("fb-int", "am-int", "fb-rw", "am-rw");
		CoreMain.init(RuntimeEnvironment.getApplication(), "agent2", "key2");
		Game.idle();
		CoreMain.cacheAd(cached.get());

		ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
		other.pause().stop().destroy();
		List<String> log = Game.aniLog();
		// init logs the application's package name, here the test application's.
		assertEquals(1, frequency(log, "init com.mylib.ad.mul.lib"));
		assertEquals(2, frequency(log, "onResume android.app.Activity"));
		assertEquals(1, frequency(log, "onPause android.app.Activity"));
		assertEquals(0, frequency(log, "onKill"));

		cached.pause().stop().destroy();
		assertEquals(1, frequency(Game.aniLog(), "onKill"));
	}
}
