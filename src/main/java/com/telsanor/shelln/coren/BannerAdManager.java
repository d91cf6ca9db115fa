/*
 * Loads a bottom or top banner by walking a list of ad entries in the order they were added and
 * asking the matching network service for a banner view. Each request reports back through one
 * shared Handler.Callback: a failure advances to the next entry, a success puts the returned view
 * into a single shared container, and code 2 restarts from the first entry after a second. The
 * list, the current index and the container are static, so each show call shares one walk and one
 * layout.
 */
package com.telsanor.shelln.coren;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mylib.ad.mul.lib.R;
import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.fbmuln.proto.FbLaunchService;

import java.util.ArrayList;
import java.util.List;

public class BannerAdManager {
	
	/**
	 * Filled by CoreMain.setAdInInfo in registration order; the order is the fallback order tried
	 * by onCatchError.
	 */
	private static List<AdInfos> m_adList = new ArrayList<AdInfos>();
	/**
	 * Index of the next entry to request; it is reset to 0 by each show call and by callback code
	 * 2.
	 */
	private static int m_adInd = 0;

	static View m_BannerChildView = null;
	static FrameLayout m_BannerLayout = null;
	
	public static void showBannerAd(FrameLayout bannerLayout) {
		m_adInd = 0;
		
		// The container is inflated and attached only once, so a later call with a different
		// parent reuses the first layout and does not move it.
		if(m_BannerLayout == null) {
			m_BannerLayout =(FrameLayout)LayoutInflater.from(CoreMain.getContext()).inflate(R.layout.ad_fbbanner1, null);
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param.gravity = Gravity.CENTER | Gravity.BOTTOM;
			m_BannerLayout.setLayoutParams(param);
			bannerLayout.addView(m_BannerLayout);
		}
		
		// Starts the walk at entry 0; with an empty list nothing is requested.
		onCatchError();
	}
	
	public static void showTopBannerAd(FrameLayout bannerLayout) {
		m_adInd = 0;
		
		if(m_BannerLayout == null) {
			m_BannerLayout =(FrameLayout)LayoutInflater.from(CoreMain.getContext()).inflate(R.layout.ad_fbbanner2, null);
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			param.gravity = Gravity.CENTER | Gravity.TOP;
			m_BannerLayout.setLayoutParams(param);
			bannerLayout.addView(m_BannerLayout);
		}
		
		onCatchError();
	}
	
	public static void addAd(AdInfos adInfo) {
		m_adList.add(adInfo);
	}
	
	static public void onCatchError() {
		// Once every entry has been tried the walk stops with no banner and no further request.
		if(m_adInd >= m_adList.size()) return;
		
		AdInfos adFo = m_adList.get(m_adInd);
		// The index advances before the request so that a -1 reply from that network goes on to
		// the following entry rather than retrying this one.
		m_adInd++;
		
		// A null entry ends the walk here, since no request is sent and so no callback arrives to
		// continue it.
		if(adFo == null) return;
		
		try {
			if(adFo.m_AdPTp.equals("1")) {
				FbLaunchService.getInstance().getAdObj(adFo, m_BannerCallBack);
			}
			else if(adFo.m_AdPTp.equals("2")) {
				adFo.sizeTp = 1;
				AmLaunchService.getInstance().getAdObj(adFo, m_BannerCallBack);
			}
		} catch (Throwable e) {}
	}
	
	/**
	 * Shared by both networks; it returns false after any code, and code 0 does nothing.
	 */
	static Handler.Callback m_BannerCallBack = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 0: 
					break;
				
				case -1: 
					onCatchError();
					break;
					
				case 1:
					if(m_BannerLayout == null)
						break;
						
					// On code 1 msg.obj must be a View; any earlier banner is removed first so the
					// container holds one child at a time.
					try {m_BannerLayout.removeAllViews();} catch (Throwable e) {}
					m_BannerChildView = (View)msg.obj;
					m_BannerChildView.setVisibility(View.VISIBLE);
					m_BannerLayout.addView(m_BannerChildView);
					m_BannerLayout.setVisibility(View.VISIBLE);
					break;
					
				case 2:
					// Code 2 waits 1000 ms and then restarts the walk from the first entry.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								m_adInd = 0;
								onCatchError();
							} catch (Throwable e) {
							}
						}
					}, 1000);
					
					break;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			return false;
		}
	};
	
}
