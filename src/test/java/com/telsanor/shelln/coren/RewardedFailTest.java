/*
 * Leaves the Audience Network rewarded placement empty, so its load fails and is requested again,
 * while the AdMob video is ready and shown.
 */
package com.telsanor.shelln.coren;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedFailTest {

	@Test
	public void failedAudienceNetworkLoadIsRetriedAndAdMobShowsMeanwhile() {
		CoreMain.cacheAd(Game.start("fb-int", "am-int", "", "am-rw").get());
		Game.idleFor(6);
		assertEquals(1, frequency(Game.aniLog(), "UseTools 请求Fb激励视频 1"));

		// The request count rises from 1 to 2 only across isCacheAd and the idle after it.
		assertTrue(CoreMain.isCacheAd());
		Game.idle();
		assertEquals(2, frequency(Game.aniLog(), "UseTools 请求Fb激励视频 1"));

		List<Integer> codes = new ArrayList<>();
		CoreMain.showRwAd(msg -> codes.add(msg.what));
		Game.idle();
		assertEquals(List.of(1, 2, 3), codes);
	}
}
