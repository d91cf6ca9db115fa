/*
 * Preloads and shows rewarded ads from two network services in the same pattern as the
 * interstitial manager. InitCatchRwdAd resets and starts both loads, isCacheAd reports readiness
 * while throttling reloads to once every six seconds per network, and showRwAd chooses the network
 * whose m_rwVal is lower. The callback passed to showRwAd is kept in a public static field for
 * other code to read.
 */
package com.telsanor.shelln.coren;

import android.os.Handler;
import android.os.Looper;

import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.fbmuln.proto.FbLaunchService;

public class RewordAdManager {
	
	public static Handler.Callback m_callBack;
	public static boolean m_canCatchAdmob = true;
	public static boolean m_canCatchFb = true;
	
	/**
	 * A true result from the first network skips the second entirely; only when neither is ready
	 * are both reload flags able to fire, each re-armed after 6000 ms on the main looper.
	 */
	public static boolean isCacheAd() {
		if(FbLaunchService.getInstance().isCatchRwAd()) return true;
		if(m_canCatchFb) {
			m_canCatchFb = false;
			FbLaunchService.getInstance().catchRwAd();
			
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					m_canCatchFb = true;
				}
			}, 6000);
		}
		
		if(AmLaunchService.getInstance().isCatchRwAd()) return true;
		if(m_canCatchAdmob) {
			m_canCatchAdmob = false;
			AmLaunchService.getInstance().catchRwAd();
			
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					m_canCatchAdmob = true;
				}
			}, 6000);
		}
		
		return false;
	}
	
	public static void InitCatchRwdAd() {
		try {
			AmLaunchService.getInstance().clearRwAd();
			AmLaunchService.getInstance().randRwInd();		//随机激励
			AmLaunchService.getInstance().catchRwAd();
			
			FbLaunchService.getInstance().clearRwAd();
			FbLaunchService.getInstance().randRwInd();		//随机激励
			FbLaunchService.getInstance().catchRwAd();
		} catch (Throwable e) {}
	}
	
	/**
	 * The choice is made on the main looper, so the cache state is read when the post runs and not
	 * at call time. A lower value wins and ties favour the first network; with neither cached
	 * nothing is shown.
	 */
	public static void showRwAd(Handler.Callback callBack) {
		m_callBack = callBack;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				int fbValue = -1;
				int admValue = -1;
				if(FbLaunchService.getInstance().isCatchRwAd())
					fbValue = FbLaunchService.getInstance().m_rwVal;
				
				if(AmLaunchService.getInstance().isCatchRwAd())
					admValue = AmLaunchService.getInstance().m_rwVal;
				
				if(fbValue < 0) {
					if(admValue >= 0) AmLaunchService.getInstance().showRwAd();
				}
				else {
					if(admValue >= 0) {
						if(fbValue <= admValue)
							FbLaunchService.getInstance().showRwAd();
						else
							AmLaunchService.getInstance().showRwAd();
					}
					else  {
						FbLaunchService.getInstance().showRwAd();
					}
				}
			}
		});
	}
	
}
