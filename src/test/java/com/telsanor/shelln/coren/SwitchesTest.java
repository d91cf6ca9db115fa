/*
 * Seeds the stored switches and the installer before start, then checks what they decide.
 * isAdEnable false makes getAdEnable false. getOable starts false, turns true with setFbTest on or
 * with setOable on under the Play Store installer, and is false again under another installer.
 * setGdpr and setAdmTest change the AdMob interstitial requests.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

	@Test
	public void storedSwitchesInstallerAndGdprDecide() {
		Application app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the values are stored before Game.start runs init.
		app.getSharedPreferences("Ed_Ad_set", 0).edit().putBoolean("isableMul", false).putBoolean("isAdEnable", false).commit();
		app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");

		Activity activity = Game.start("fb-int", "am-int", "fb-rw", "am-rw").get();
		assertFalse(CoreMain.getAdEnable());
		assertFalse(CoreMain.getOable());
		CoreMain.setFbTest(true);
		assertTrue(CoreMain.getOable());
		CoreMain.setFbTest(false);
		CoreMain.setOable(true);
		assertTrue(CoreMain.getOable());
		app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.other.store");
		assertFalse(CoreMain.getOable());

		// Ads disabled: the Audience Network banner loads nothing.
		FrameLayout frame = new FrameLayout(activity);
		CoreMain.setAdInInfo(3, "1", "2", "fb-banner");
		CoreMain.showBannerAd(frame);
		Game.idle();
		assertEquals(0, ((FrameLayout) frame.getChildAt(0)).getChildCount());

		// GDPR asks AdMob for non-personalized ads; without it the test device is named.
		CoreMain.setAdmTest("device-1");
		CoreMain.setGdpr(true);
		CoreMain.cacheAd(activity);
		Game.idle();
		CoreMain.setGdpr(false);
		CoreMain.cacheAd(activity);
		Game.idle();
		List<String> loads = Game.log("Ads").stream().filter(msg -> msg.startsWith("load am-int")).collect(Collectors.toList());
		// The GDPR request carries npa=1 and no test device, and the other carries the device and
		// no npa, so the two never share a request.
		assertEquals(List.of("load am-int npa=1 testDevice=null", "load am-int npa=null testDevice=device-1"), loads);
	}
}
