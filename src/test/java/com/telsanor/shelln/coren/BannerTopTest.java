/*
 * Overrides top() to rerun BannerTest with showTopBannerAd, expecting Gravity.TOP.
 */
package com.telsanor.shelln.coren;

/**
 * The banner test at the top; a class of its own, since the first show call fixes the container.
 */
public class BannerTopTest extends BannerTest {

	@Override
	boolean top() {
		return true;
	}
}
