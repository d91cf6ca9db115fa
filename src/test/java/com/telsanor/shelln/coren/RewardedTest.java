/*
 * With every placement filled, isCacheAd reports a video ready after one idle, and showing it
 * gives the callback 2 then 3, as the stub viewer watches to the end and closes.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {

	@Test
	public void watchedVideoRewardsThenCloses() {
		CoreMain.cacheAd(Game.start("fb-int", "am-int", "fb-rw", "am-rw").get());
		Game.idle();
		assertTrue(CoreMain.isCacheAd());

		List<Integer> codes = new ArrayList<>();
		CoreMain.showRwAd(msg -> codes.add(msg.what));
		Game.idle();
		assertEquals(List.of(2, 3), codes);
	}
}
