/*
 * Leaves the AdMob interstitial placement empty, so its stub load fails. A show before any load
 * finishes logs the no-fill UseTools line. A show after 3 s shows the loaded Audience Network ad,
 * and the callback hears 1, 3 and last -1.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFailTest {

	@Test
	public void nothingReadyLogsNoFillAndAFailedLoadReachesTheCallback() {
		CoreMain.cacheAd(Game.start("fb-int", "", "fb-rw", "am-rw").get());
		List<Integer> codes = new ArrayList<>();
		Handler.Callback callBack = msg -> codes.add(msg.what);

		// The loads are still under way.
		CoreMain.showIntAd(callBack);
		assertTrue(Game.aniLog().contains("UseTools 插屏无填充 1"));

		// Past the 3 s throttle, with the Audience Network ad loaded and the AdMob one failed.
		Game.idleFor(3);
		CoreMain.showIntAd(callBack);
		assertFalse(CoreMain.isCatchIntAd());
		Game.idle();
		assertEquals(List.of(1, 3, -1), codes);
	}
}
