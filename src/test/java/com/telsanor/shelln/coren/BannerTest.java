/*
 * Registers an empty Audience Network banner and a filled AdMob one, shows a banner, and checks
 * that an AdMob AdView sits in the container and what gravity the container has. top() picks the
 * show call and the expected gravity.
 */
package com.telsanor.shelln.coren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * Package-private, so the subclass in this package can override it.
	 */
	boolean top() {
		return false;
	}

	@Test
	public void waterfallPassesAFailedSourceAndShowsTheLoadedBanner() {
		FrameLayout frame = new FrameLayout(Game.start("fb-int", "am-int", "fb-rw", "am-rw").get());
		CoreMain.setAdInInfo(3, "1", "2", "");
		CoreMain.setAdInInfo(4, "2", "2", "am-banner");
		if (top())
			CoreMain.showTopBannerAd(frame);
		else
			CoreMain.showBannerAd(frame);
		Game.idle();

		FrameLayout container = (FrameLayout) frame.getChildAt(0);
		assertEquals(Gravity.CENTER | (top() ? Gravity.TOP : Gravity.BOTTOM),
				((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
