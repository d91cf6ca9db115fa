/*
 * Calls each analytics entry point of CoreMain once, without init, and expects AniManager's log to
 * hold exactly these ten lines in call order; an extra AniManager line or a changed format fails
 * the test.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void analyticsCallsReachAniManagerWithTheirArguments() {
		CoreMain.StartMission("m1");
		CoreMain.EndMission("m1", true, "30");
		// The false case checks the word failed with a zero value.
		CoreMain.EndMission("m2", false, "0");
		CoreMain.setUserLv(7);
		CoreMain.setUserChnnel("store");
		CoreMain.UseTools("coin", 2);
		CoreMain.SetEvent("shop", "open");
		CoreMain.setUserPayNum("usd", "9");
		CoreMain.setGameMissionLv("12");
		CoreMain.wtEvent("boss", Map.of("hp", 5));

		assertEquals(List.of("StartMission m1", "EndMission m1 completed 30", "EndMission m2 failed 0",
				"setUserLv 7", "setUserChnnel store", "UseTools coin 2", "SetEvent shop open",
				"setUserPayNum usd 9", "setGameMissionLv 12", "wtEvent boss {hp=5}"), Game.aniLog());
	}
}
