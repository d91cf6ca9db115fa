/*
 * With every placement filled, caches ads and shows an interstitial; the callback must hear 1 then
 * 3, and ShowadActivity must be the activity started.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.basemuln.activityn.ShowadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	@Test
	public void showsTheAudienceNetworkAdOverTheAdMobOne() {
		CoreMain.cacheAd(Game.start("fb-int", "am-int", "fb-rw", "am-rw").get());
		Game.idle();
		assertTrue(CoreMain.isCatchIntAd());

		List<Integer> codes = new ArrayList<>();
		CoreMain.showIntAd(msg -> codes.add(msg.what));
		Game.idle();
		assertEquals(List.of(1, 3), codes);
		// The AdMob interstitial stays loaded, so it was not the one shown.
		assertTrue(AmLaunchService.getInstance().isCatchIntAd());
		// getNextStartedActivity takes the intent off the queue, so it can be read only once.
		assertEquals(ShowadActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// The shown ad's events reach the analytics.
		assertTrue(Game.aniLog().contains("SetEvent Fb Int fb-int"));
	}
}
