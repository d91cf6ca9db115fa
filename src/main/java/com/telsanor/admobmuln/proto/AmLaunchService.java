package com.telsanor.admobmuln.proto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telsanor.shelln.coren.AdInfos;
import com.telsanor.shelln.coren.CoreMain;
import com.telsanor.shelln.coren.IntAdManager;
import com.telsanor.shelln.coren.RewordAdManager;

import java.util.ArrayList;

public class AmLaunchService {

	private static AmLaunchService m_this = null;
	
	private AdSize m_adSize = null;
	private AdView m_BnAdView = null;
	private RewardedVideoAd m_rwAd = null;
	private InterstitialAd m_intAd = null;
	public int m_intVal = 0;
	public int m_rwVal = 0;
	
	private ArrayList <AmAdInfo> m_intAdList = new ArrayList<AmAdInfo>();
	private int m_intAdInd = 0;
	private ArrayList <AmAdInfo> m_rwAdList = new ArrayList<AmAdInfo>();
	private int m_rwAdInd = 0;
	private String m_rwAdId = "";
	private String m_intAdId = "";
	private Handler.Callback m_bannerCallBack = null;
	
	public class AmAdInfo{
		public String id;
		public int val;
	}
    public static synchronized AmLaunchService getInstance()
    {
        if( m_this == null )
        	m_this = new AmLaunchService();
        return m_this;
    }
    
    /**
     * The constructor runs once through getInstance, so MobileAds is initialized a single time.
     */
    private AmLaunchService()
    {
    	MobileAds.initialize(CoreMain.getContext());
    }
    
    public void init(){
    	// The rotation indexes are not reset here; catchIntAd and catchRwAd wrap them when they
    	// run past the end.
    	m_intAdList.clear();
    	m_rwAdList.clear();
    }
    
    public void getAdObj( AdInfos paras,Handler.Callback bannerCallBack ){
    	// sizeTp 3 gives a medium rectangle; any other value gives a standard banner.
    	if(paras.sizeTp == 2){
    		m_adSize = AdSize.BANNER;
    	}else if(paras.sizeTp == 3){
    		m_adSize = AdSize.MEDIUM_RECTANGLE;
    	}else{
    		m_adSize = AdSize.BANNER;
    	}
    	
    	// The size is stored on every call, but a banner is only loaded when m_AdUTp is "2".
    	if(paras.m_AdUTp.equals("2"))
    		AmLaunchService.getInstance().showAdByCallBack( paras,bannerCallBack);
    }

    public void showAdByCallBack( AdInfos paras,Handler.Callback bannerCallBack ) {//回调式banner接口
    	// An empty unit id creates no banner and leaves the previous callback in place.
    	if(paras.m_AdPara.length()<=0)return ;
    	AdView adView = new AdView(CoreMain.getContext());	  
    	adView.setAdUnitId( paras.m_AdPara);
    	adView.setAdSize(m_adSize);
    	// Only one banner callback and view are kept; each call replaces those from the previous
    	// one, and the listener reports on the latest view.
    	m_bannerCallBack = bannerCallBack;
    	adView.setAdListener(m_bannerAdListener);

    	AdRequest adRequest = null;
		// Asks for non-personalized ads with npa "1". The test device is only added when this
		// branch is not taken.
		if(CoreMain.getGdpr()) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
			.addNetworkExtrasBundle(AdMobAdapter.class, extras)
			.build();
		}else{
			if(CoreMain.m_admTestId.length() > 0){
		    	adRequest = new AdRequest.Builder()
		  			  .addTestDevice(CoreMain.m_admTestId)
		  			  .build();
			}else{
		    	adRequest = new AdRequest.Builder()
		  			  .build();
			}
		}
    	adView.loadAd( adRequest );
    	m_BnAdView = adView;
    }

    
    public void addIntAdInfo( String id,int val ){
    	AmAdInfo adinfo = new AmAdInfo();
    	adinfo.id = id;
    	adinfo.val = val;
 
    	if(m_intAdList.size() > 0){
        	for( int i = 0;i < m_intAdList.size(); i++ ){
        		// Keeps the list sorted by ascending val; a new entry goes before the first entry
        		// with an equal or larger val. For example, vals [1,3] plus a new 3 give [1,new
        		// 3,old 3].
        		if(val <= m_intAdList.get(i).val){
        			m_intAdList.add( i,adinfo );
        			return ;
        		}
        	}
        	m_intAdList.add( adinfo );
    	}else{
    		m_intAdList.add( adinfo );
    	}
    }
    
    public void addRwAdInfo( String id,int val ){
    	AmAdInfo adinfo = new AmAdInfo();
    	adinfo.id = id;
    	adinfo.val = val;

    	if(m_rwAdList.size() > 0){
        	for( int i = 0;i < m_rwAdList.size(); i++ ){
        		if(val <= m_rwAdList.get(i).val){
        			m_rwAdList.add( i,adinfo );
        			return ;
        		}
        	}      
        	m_rwAdList.add( adinfo );
    	}else{
    		m_rwAdList.add( adinfo );
    	}
    }

    public void clearIntAd( ){
    	m_intAd = null;
    	m_intAdInd = 0;
    }
    
    public void clearRwAd(){
    	m_rwAd = null;   
    	m_rwAdInd = 0;
    }
    
    public void randIntInd(){
    	// Picks a random start in [0, size-1]. With size 3, Math.random()*3 lies in [0,3) and
    	// truncates to 0, 1 or 2. An empty list gives 0.
    	m_intAdInd = (int)(Math.random() * m_intAdList.size());
    }
    
    public void randRwInd(){
    	m_rwAdInd = (int)(Math.random() * m_rwAdList.size());
    }
    
    public void catchIntAd( ){
    	// Wraps the index back to 0 past the end, so repeated calls cycle through the list. With 3
    	// entries the order is 0,1,2,0. The list must not be empty, or get throws.
    	if( m_intAdInd >= m_intAdList.size() ){
    		m_intAdInd = 0;
    	}
    	AmAdInfo adinfo = m_intAdList.get(m_intAdInd);
    	m_intAdInd++;
    	CacheInterAdByInfo(adinfo);
    }
    
    public void catchRwAd(){
    	if( m_rwAdInd >= m_rwAdList.size() ){
    		m_rwAdInd = 0;
    	}
    	AmAdInfo adinfo = m_rwAdList.get(m_rwAdInd);
    	m_rwAdInd++;
    	CacheRewardAdByInfo( adinfo );
    }
    
    
    public void CacheInterAdByInfo(AmAdInfo adinfo){
        try{
			// A pending or loaded ad blocks a new request until show, close or load failure clears
			// m_intAd.
			if(m_intAd != null){
				return ;
			}
	    	m_intAdId = adinfo.id;
			// Posts to the main looper so the ad object is created and loaded on the main thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
			    @Override
			    public void run() {	
			        // Checked again on the main thread because several posts can be queued before
			        // the first one runs and sets m_intAd.
			        if(m_intAd != null){
			            return ;
			        }
					m_intVal = 2;
					InterstitialAd interstitial = new InterstitialAd(CoreMain.getContext());
					interstitial.setAdUnitId(m_intAdId);
					interstitial.setAdListener(m_IntAdListener);
					
					AdRequest adRequest = null;
					if(CoreMain.getGdpr()) {
						Bundle extras = new Bundle();
						extras.putString("npa", "1");
						adRequest = new AdRequest.Builder()
				        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
				        .build();
					}else{
						if(CoreMain.m_admTestId.length() > 0){
					    	adRequest = new AdRequest.Builder()
					  			  .addTestDevice(CoreMain.m_admTestId)
					  			  .build();
						}else{
					    	adRequest = new AdRequest.Builder()
					  			  .build();
						}
					}
					
					interstitial.loadAd(adRequest);
					// Set right after loadAd, before the load finishes, so non-null means
					// "requested", not "ready". isCatchIntAd also checks isLoaded.
					m_intAd = interstitial;
					
					CoreMain.UseTools("请求ADM插屏", 1);
			    }
			});

		}catch(Throwable e){
			
		}
    }
    
    public void CacheRewardAdByInfo(AmAdInfo adinfo){
    	try{
			if(m_rwAd != null){
				return ;
			}
	    	m_rwAdId = adinfo.id;
			new Handler(Looper.getMainLooper()).post(new Runnable() {

			    @Override
			    public void run() {
			        if(m_rwAd != null){
			            return ;
			        }
			        
					RewardedVideoAd rewardedAd = MobileAds.getRewardedVideoAdInstance(CoreMain.getActivity());
					rewardedAd.setRewardedVideoAdListener( m_RwAdListener );

					AdRequest adRequest = null;
					if(CoreMain.getGdpr()) {
						Bundle extras = new Bundle();
						extras.putString("npa", "1");
						adRequest = new AdRequest.Builder()
				        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
				        .build();
					}else{
						if(CoreMain.m_admTestId.length() > 0){
							adRequest = new AdRequest.Builder()
					  			  .addTestDevice(CoreMain.m_admTestId)
					  			  .build();

						}else{
							adRequest = new AdRequest.Builder()
					  			  .build();
						}
					}

					m_rwVal = 2;
					rewardedAd.loadAd(m_rwAdId, adRequest);
					m_rwAd = rewardedAd; 
					CoreMain.UseTools("请求ADM激励视频", 1);
			    }
			});
			
		}catch(Throwable e){
			e.printStackTrace();
		}
    }

    public void showRwAd(){
    	if(isCatchRwAd()){
    		m_rwAd.show();
    		CoreMain.UseTools("展示ADM激励视频", 1);
    		// Cleared after showing so the next catchRwAd can request a fresh ad;
    		// CacheRewardAdByInfo returns early while m_rwAd is non-null.
    		m_rwAd = null;//不保留 要重新刷新的
    	}
    }
    
    public void showIntAd(){
      	if(isCatchIntAd()){
      		m_intAd.show();
    		CoreMain.UseTools("展示ADM插屏", 1);
      		m_intAd = null;
      	}
    }
    
    public boolean isCatchIntAd(){
    	return (m_intAd != null && m_intAd.isLoaded());
    }
    
    public boolean isCatchRwAd(){
    	return (m_rwAd != null && m_rwAd.isLoaded());
    }
    
    
    public void catchIntError(){
    	
    }
    
    public void catchRwError(){

    }
    

	private AdListener m_bannerAdListener = new AdListener() {
		   
		 public void onAdLoaded(){
			 if(m_bannerCallBack != null){
				// Hands over the view only while it has no parent, so a later onAdLoaded on the
				// same view does not pass it out again.
				if(m_BnAdView.getParent() == null){
					try{
						Message msg = new Message();
						// what 1 means loaded with the view in obj, -1 means failed, and 3 means
						// closed or left the app. arg1 and arg2 are always 2.
						msg.what = 1;
						msg.arg1 = 2;
						msg.arg2 = 2;
						msg.obj = m_BnAdView;
						m_bannerCallBack.handleMessage(msg);
					}catch(Throwable e){
						
					}
				}
			 }
		 }
		 public void onAdFailedToLoad(int errorCode){
			 if(m_bannerCallBack != null){
					try{
						Message msg = new Message();
						msg.what = -1;
						msg.arg1 = 2;
						msg.arg2 = 2;
						m_bannerCallBack.handleMessage(msg);

					}catch(Throwable e){

					}
			 }
		 }
		
		 public void onAdOpened(){

		 }
		   
		 public void onAdLeftApplication(){
			  super.onAdLeftApplication();
				if(m_bannerCallBack != null){
					try{
						Message msg = new Message();
						msg.what = 3;
						msg.arg1 = 2;
						msg.arg2 = 2;
						m_bannerCallBack.handleMessage(msg);
							
					}catch(Throwable e){
						
					}
				}
 
		 }
		   
		 public void onAdClosed(){
				if(m_bannerCallBack != null){
					try{
						Message msg = new Message();
						msg.what = 3;
						msg.arg1 = 2;
						msg.arg2 = 2;
						m_bannerCallBack.handleMessage(msg);
							
					}catch(Throwable e){
						
					}
				}
		 }

		public void onAdClicked() {
			
		}
		 
	};
    
    
	private AdListener m_IntAdListener =new AdListener(){
		 public void onAdLoaded(){
			 CoreMain.UseTools("填充成功ADM插屏", 1);
		 }
		   
		 public void onAdFailedToLoad(int errorCode){
			 try{
				 // Cleared so a later catchIntAd can try again instead of returning early.
				 m_intAd = null;
				 catchIntError();
					if(IntAdManager.m_callBack != null){
						Message msg = new Message();
						msg.what = -1;
						IntAdManager.m_callBack.handleMessage(msg);
					}
				 CoreMain.UseTools("填充失败ADM插屏", 1);
			 }catch(Throwable e){
					
			 }
		 }
		
		 public void onAdOpened(){
			 CoreMain.UseTools("展示成功ADM插屏", 1);
			 CoreMain.SetEvent("Adm Int", m_intAdId );

		 }
		   
		 public void onAdLeftApplication(){

		 }
		   
		 public void onAdClosed(){
				try{
					m_intAd = null;
					// Clears the shown ad first, then requests the next unit in the rotation.
					catchIntAd();
					if(IntAdManager.m_callBack != null){
						Message msg = new Message();
						msg.what = 3;
						IntAdManager.m_callBack.handleMessage(msg);
					}
				 }catch(Throwable e){
						
				 }
		 }
		 
		 public void onAdClicked() {
			 try{
				if(IntAdManager.m_callBack != null){
					Message msg = new Message();
					msg.what = 2;
					IntAdManager.m_callBack.handleMessage(msg);
				}
			 }catch(Throwable e){}	
		 }
	};
	
	
	private RewardedVideoAdListener m_RwAdListener = new RewardedVideoAdListener() {
		
		// Set by onRewarded and reset when a video starts. On close, the callback gets 3 if the
		// reward was earned and 4 if not.
		private boolean isRewarded = false;
		
		public void onRewardedVideoStarted() {
			 try{
				 isRewarded = false;
				if(RewordAdManager.m_callBack != null){
					Message msg = new Message();
					msg.what = 1;
					RewordAdManager.m_callBack.handleMessage(msg);
				 }
				 CoreMain.UseTools("展示成功ADM激励视频", 1);
			 }catch(Throwable e){}
		}
		
		public void onRewardedVideoAdOpened() {
	
		}
		public void onRewardedVideoAdLoaded() {
			 CoreMain.UseTools("填充成功ADM激励视频", 1);
		}
		
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			try{
				 m_rwAd = null;
				 catchRwError();
				 CoreMain.UseTools("填充失败ADM激励视频", 1);
			 }catch(Throwable e){}
		}
		
		public void onRewardedVideoAdClosed() {
			 try{
				if(RewordAdManager.m_callBack != null){
					Message msg = new Message();
					if( isRewarded ){
						msg.what = 3;
					}else{
						msg.what = 4;
					}
					
					RewordAdManager.m_callBack.handleMessage(msg);
				 }
				 m_rwAd = null;
				 catchRwAd();
			 }catch(Throwable e){}

		}
		
		public void onRewarded(RewardItem arg0) {
			 isRewarded = true;
			 if(RewordAdManager.m_callBack != null){
				Message msg = new Message();
				msg.what = 2;
				RewordAdManager.m_callBack.handleMessage(msg);
			 }
			 CoreMain.UseTools("展示完成ADM激励视频", 1);
			 CoreMain.SetEvent("Adm Rw", m_rwAdId );
		}

		public void onRewardedVideoAdLeftApplication() {
		}
		public void onRewardedVideoCompleted() {
		}

	};

}
