/*
 * Preloads and shows interstitial ads from two network services. InitCatchIntAdPri resets both
 * caches and starts loading; isCatchIntAd reports readiness and, while nothing is ready, triggers
 * new loads at most once every three seconds per network. showIntAd picks between the networks by
 * their m_intVal, and the lower value wins.
 */
package com.telsanor.shelln.coren;

import android.os.Handler;
import android.os.Looper;

import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.fbmuln.proto.FbLaunchService;

public class IntAdManager {
	
	public static Handler.Callback m_callBack;
	static boolean m_canCatchAdm = true;
	static boolean m_canCatchFb = true;
	
	/**
	 * Returns true as soon as the first network has an ad, without checking or loading the second;
	 * each load request clears its flag, and the flag is set again 3000 ms later on the main
	 * looper.
	 */
	public static boolean isCatchIntAd() {
		if(FbLaunchService.getInstance().isCatchIntAd()) return true;
		if(m_canCatchFb) {
			m_canCatchFb = false;
			FbLaunchService.getInstance().catchIntAd();
			
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					m_canCatchFb = true;
				}
			}, 3000);
		}
		
		if(AmLaunchService.getInstance().isCatchIntAd()) return true;
		if(m_canCatchAdm) {
			m_canCatchAdm = false;
			AmLaunchService.getInstance().catchIntAd();
			
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					m_canCatchAdm = true;
				}
			}, 3000);
		}
		return false;
	}
	
	
	/**
	 * For each network in turn the cache is cleared, a new random index is chosen and loading
	 * starts, so a prior cached ad is dropped.
	 */
	public static void InitCatchIntAdPri() {
		try {
			AmLaunchService.getInstance().clearIntAd();
			AmLaunchService.getInstance().randIntInd();
			AmLaunchService.getInstance().catchIntAd();
			
			FbLaunchService.getInstance().clearIntAd();
			FbLaunchService.getInstance().randIntInd();
			FbLaunchService.getInstance().catchIntAd();
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Only cached networks get a value. For example fb 2 and adm 5 shows the first, fb 5 and adm 2
	 * shows the second, and a tie goes to the first; with neither cached nothing is shown, but the
	 * callback is still stored.
	 */
	public static void showIntAd(Handler.Callback callBack) {
		m_callBack = callBack;
		
		int fbValue = -1;
		int admValue = -1;
		if(FbLaunchService.getInstance().isCatchIntAd())
			fbValue = FbLaunchService.getInstance().m_intVal;
		
		if(AmLaunchService.getInstance().isCatchIntAd())
			admValue = AmLaunchService.getInstance().m_intVal;
		
		if(fbValue < 0) {
			if(admValue >= 0) AmLaunchService.getInstance().showIntAd();
		}
		else {
			if(admValue >= 0) {
				if(fbValue <= admValue)
					FbLaunchService.getInstance().showIntAd();
				else
					AmLaunchService.getInstance().showIntAd();
			}
			else {
				FbLaunchService.getInstance().showIntAd();
			}
		}
	}
	
}
