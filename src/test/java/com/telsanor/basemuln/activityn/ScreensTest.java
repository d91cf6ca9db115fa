/*
 * Runs the same checks on ShowadActivity and WillShowadActivity. Once created, each has the
 * no-title window feature, no action bar and a FrameLayout as content. After a back key press it
 * is finishing only once the main looper has advanced 500 ms.
 */
package com.telsanor.basemuln.activityn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void eachScreenShowsItsLayoutWithoutTitleAndFinishesAfter500Ms() {
		for (Class<? extends Activity> screen : new Class[] {ShowadActivity.class, WillShowadActivity.class}) {
			Activity activity = Robolectric.buildActivity(screen).create().get();
			assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
			assertNull(activity.getActionBar());
			assertTrue(shadowOf(activity).getContentView() instanceof FrameLayout);

			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Idling 499 ms and then 1 more brackets the delay: finishing at 499 would mean a
			// shorter delay, and not finishing at 500 a longer one.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
			assertFalse(screen.getSimpleName(), activity.isFinishing());

			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}
}
