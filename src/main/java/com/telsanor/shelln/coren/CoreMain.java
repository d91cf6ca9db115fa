/*
 * Static entry point that holds the app context, the current activity and the ad switches, and
 * passes calls on to the banner, interstitial, rewarded and analytics managers. init must run
 * first: it stores the application context, starts both network services and then posts the rest
 * of the setup to the main thread. setAdInInfo registers ad entries and sends each one to a
 * network service or to the banner list, depending on its two type codes. cacheAd records the
 * activity that showIntAd depends on and starts preloading. The remaining methods mostly forward
 * to AniManager, and most of them swallow any Throwable.
 */
package com.telsanor.shelln.coren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.fbmuln.proto.FbLaunchService;

import java.util.ArrayList;
import java.util.Map;

public class CoreMain {
	private static boolean m_IsFbTest = false;
	private static boolean m_ableMul = true;
	
	public static boolean m_isInit;
	public static String m_admTestId = "";
	
	private static boolean mAdMode = true;
	private static boolean mIsDefGdpr = false;
	private static Context m_Context;
	private static Activity mActivity = null;
	
	public static Context getContext() {
		return m_Context;
	}
	
	/**
	 * Falls back to the application context while no activity is recorded or after it has been
	 * destroyed.
	 */
	public static Context getActivity() {
		if (mActivity != null)
			return mActivity;
		
		return getContext();
	}
	
	/**
	 * Every registered entry is kept here by network, whatever its unit type.
	 */
	public static ArrayList<AdInfos> m_FbAdList = new ArrayList<>();
	public static ArrayList<AdInfos> m_AdbAdList = new ArrayList<>();
	
	public synchronized static void init(Context context, String agentId, String appKey) {
		try {
			// Later calls return at once, so the arguments given to a second init are ignored.
			if(m_isInit) return;
			m_isInit = true;
			// The application context is kept because doInit casts it to Application to register
			// the lifecycle callbacks.
			m_Context = context.getApplicationContext();
			
			AmLaunchService.getInstance().init();
			FbLaunchService.getInstance().init();
			m_FbAdList.clear();
			m_AdbAdList.clear();
			doInit(context);
			
			AniManager.init(context);
		} catch (Throwable e) {
		}
	}
	
	private static void doInit(final Context context) {
		// This runs after init has returned, so a setAdEnable or setOable call made in between is
		// overwritten by the stored value, which defaults to true.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					Application app = (Application)m_Context;
					app.registerActivityLifecycleCallbacks(m_ActivityLifecycleCallbacks);
				} catch (Throwable e) {
				}
				
				try { ErAdManager.getInstance().initSdk(m_Context); } 
				catch (Throwable e) { }
				
				SharedPreferences adSetPrefs = context.getApplicationContext().getSharedPreferences("Ed_Ad_set", Context.MODE_PRIVATE);
				m_ableMul = adSetPrefs.getBoolean("isableMul", true);
				isAdEnable = adSetPrefs.getBoolean("isAdEnable", true);
			}
		});
	}
	
	public static void setGdpr(boolean enableState) {
		mIsDefGdpr = enableState;
	}
	public static boolean getGdpr() {
		return mIsDefGdpr;
	}
	
	private static boolean isAdEnable = true;
	/**
	 * Only false is written to storage, so once false has been stored doInit restores false on
	 * later launches even after setAdEnable(true).
	 */
	public static void setAdEnable(boolean isEnable) {
		isAdEnable = isEnable;
		if(!isAdEnable) {
			try {
				SharedPreferences.Editor editor = m_Context.getSharedPreferences("Ed_Ad_set", Context.MODE_PRIVATE).edit();
				editor.putBoolean("isAdEnable", isAdEnable);
				editor.apply();
			} catch (Throwable e) {
			}
		}
	}
	public static boolean getAdEnable() {
		return isAdEnable;
	}
	
	public static void setAdmTest(String admTest) {
		m_admTestId = admTest;
	}
	
	public static void setFbTest(boolean isTest) {
		m_IsFbTest = isTest;
	}
	
	public static boolean getFbTest() {
		return m_IsFbTest;
	}
	
	/**
	 * For network "1", unit types "3" and "4" go to the interstitial and rewarded lists and "1",
	 * "2" and "5" go to banners; network "2" accepts only "2" for banners. Any other network code
	 * is ignored, and posId is kept as a string.
	 */
	public static void setAdInInfo(int posId, String adPTp, String adUTp, String adPara) {
		try {
			if(adPTp.equals("1")) {
				AdInfos adFo = new AdInfos();
				adFo.m_PosId = ""+posId;
				adFo.m_AdPTp = adPTp;
				adFo.m_AdUTp = adUTp;
				adFo.m_AdPara = adPara;
				m_FbAdList.add(adFo);
				
				if(adUTp.equals("3"))
					FbLaunchService.getInstance().addIntAdInfo(adFo.m_AdPara, posId);
				else if(adUTp.equals("4"))
					FbLaunchService.getInstance().addRwAdInfo(adFo.m_AdPara, posId);
				else if(adUTp.equals("2") || adUTp.equals("1") || adUTp.equals("5"))
					BannerAdManager.addAd(adFo);
			}
			else if(adPTp.equals("2")) {
				AdInfos adFo = new AdInfos();
				adFo.m_PosId = ""+posId;
				adFo.m_AdPTp = adPTp;
				adFo.m_AdUTp = adUTp;
				adFo.m_AdPara = adPara;
				m_AdbAdList.add(adFo);
				
				if(adUTp.equals("3"))
					AmLaunchService.getInstance().addIntAdInfo(adFo.m_AdPara, posId);
				else if(adUTp.equals("4"))
					AmLaunchService.getInstance().addRwAdInfo(adFo.m_AdPara, posId);
				else if(adUTp.equals("2"))
					BannerAdManager.addAd(adFo);
			}
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Like setAdEnable, only false is persisted, under the key that doInit reads back.
	 */
	public static void setOable(boolean able) {
		m_ableMul = able;
		if(!m_ableMul) {
			try {
				SharedPreferences.Editor editor = m_Context.getSharedPreferences("Ed_Ad_set", Context.MODE_PRIVATE).edit();
				editor.putBoolean("isableMul", m_ableMul);
				editor.apply();
			} catch (Throwable e) {
			}
		}
	}
	
	/**
	 * Test mode always returns true; otherwise an installer name that is null or lacks the Play
	 * Store package gives false, and only then does the saved flag decide. If the lookup throws,
	 * the flag alone decides.
	 */
	public static boolean getOable() {
		if(m_IsFbTest) return true;
		try {
			String str = m_Context.getPackageManager().getInstallerPackageName(m_Context.getPackageName());
			if (str == null || !str.contains("com.android.vending")) {
				return false;
			}
		} catch (Throwable e) {
		}
		
		return m_ableMul;
	}
	
	private static Application.ActivityLifecycleCallbacks m_ActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
		
		public void onActivityResumed(Activity activity) {
			try {
				AniManager.onResume(activity);
			}
			catch (Throwable e) { }
		}
		
		public void onActivityPaused(Activity activity) {
			try {
				AniManager.onPause(activity);
			}
			catch (Throwable e) { }
		}
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
		public void onActivityStarted(Activity activity) {}
		public void onActivityStopped(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
		public void onActivityDestroyed(Activity activity) {
			try {
				// The activity is cleared only when the destroyed one is the one recorded by
				// cacheAd.
				if(mActivity != null && mActivity == activity) {
					mActivity = null;
					AniManager.onKill();
				}
			} catch (Throwable e) { }
		}
	};
	
	public static void onResume(Activity activity) {
	}
	
	public static void onPause(Activity activity) {
	}
	
	/**
	 * Must run before showIntAd, which uses this activity without a null check; it also restarts
	 * preloading on both networks.
	 */
	public static void cacheAd(Activity activity) {
		mActivity = activity;
		
		IntAdManager.InitCatchIntAdPri();
		RewordAdManager.InitCatchRwdAd();
	}
	
	public static void showBannerAd(final FrameLayout bannerLayout) {
		BannerAdManager.showBannerAd(bannerLayout);
	}
	
	public static void showTopBannerAd(final FrameLayout bannerLayout) {
		BannerAdManager.showTopBannerAd(bannerLayout);
	}
	
	/**
	 * Runs on the recorded activity's UI thread; when nothing is cached, isCatchIntAd also starts
	 * new loads and a usage event with count 1 is logged.
	 */
	public static void showIntAd(final Handler.Callback callBack) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(isCatchIntAd())
					IntAdManager.showIntAd(callBack);
				else
					UseTools("插屏无填充", 1);
			}
		});
	}
	
	
	
	public static void showRwAd(final Handler.Callback callBack) {
		RewordAdManager.showRwAd(callBack);
	}
	
	public static boolean isCatchIntAd() {
		return IntAdManager.isCatchIntAd();
	}
	
	public static boolean isCacheAd() {
		return RewordAdManager.isCacheAd();
	}
	
	public static void StartMission(String missionId) {
		try {AniManager.StartMission(missionId);}
		catch (Throwable e) {}
	}
	
	public static void EndMission(String missionId, boolean assumes, String value) {
		try {AniManager.EndMission(missionId, assumes, value);}
		catch (Throwable e) {}
	}
	
	public static void setUserLv(int lvl) {
		try {AniManager.setUserLv(lvl);} catch (Throwable e) {}
	}
	
	public static void setUserChnnel(String channel) {
		try {AniManager.setUserChnnel(channel);} catch (Throwable e) {}
	}
	
	public static void UseTools(String itemId, int cnt) {
		AniManager.UseTools(itemId, cnt);
	}
	
	public static void SetEvent(String eventId, String param) {
		AniManager.SetEvent(eventId, param);
	}
	
	public static void setUserPayNum(String coinType,String coinAm) {
		AniManager.setUserPayNum(coinType, coinAm);
	}

	public static void setGameMissionLv(String missionId) {
		try {AniManager.setGameMissionLv(missionId);} catch (Throwable e) {}
	}
	
	public static void wtEvent(String eventId, Map<String, Object> map) {
		AniManager.wtEvent(eventId, map);
	}
}
