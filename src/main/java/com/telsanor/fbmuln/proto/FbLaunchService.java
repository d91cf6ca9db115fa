/*
 * Wraps the Audience Network SDK in a process-wide singleton that loads banner, native banner and
 * native ads on request, and keeps at most one interstitial and one rewarded video cached. Callers
 * of getAdObj get results through a Handler.Callback as Messages: what is -1 for an error, 1 for
 * loaded (obj holds the ad or view) and 2 for a click, and arg2 names the ad kind. Interstitial
 * and rewarded placements are kept in lists sorted by weight and taken in rotation by catchIntAd
 * and catchRwAd. The SDK listeners forward events to IntAdManager.m_callBack and
 * RewordAdManager.m_callBack and queue the next load once an ad is dismissed or closed.
 */
package com.telsanor.fbmuln.proto;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsanor.basemuln.activityn.ShowadActivity;
import com.telsanor.shelln.coren.AdInfos;
import com.telsanor.shelln.coren.CoreMain;
import com.telsanor.shelln.coren.IntAdManager;
import com.telsanor.shelln.coren.RewordAdManager;

import java.util.ArrayList;

public class FbLaunchService {
    /**
     * Created lazily by getInstance; the constructor also starts SDK initialization, so the first
     * getInstance call triggers it.
     */
    private static FbLaunchService m_this;
    private AdSize m_adSize=null;
    private AdView m_BnAdView = null;
    private NativeBannerAd m_BnNaAd = null;

    private String m_intAdId="";   // 当前索引的广告位ID
    private String m_rwAdId="";
    private RewardedVideoAd m_rwAd = null;
    /**
     * Holds the rewarded ad that is on screen, so m_rwAd can be cleared for the next load while
     * the closed callback still has something to destroy.
     */
    private RewardedVideoAd m_rwShownAd = null;
    private InterstitialAd m_intAd = null;

    public int m_intVal=0;
    public int m_rwVal=0;

    /**
     * Sorted ascending by val through addIntAdInfo; m_intAdInd is the next position catchIntAd
     * will take, wrapped to 0 once it reaches the size.
     */
    private ArrayList<FbAdInfo> m_intAdList=new ArrayList<FbAdInfo>();
    private int m_intAdInd=0;

    private ArrayList<FbAdInfo> m_rwAdList=new ArrayList<FbAdInfo>();
    private int m_rwAdInd=0;


    /**
     * Synchronized so two threads cannot both see null and build two instances.
     */
    public static synchronized FbLaunchService getInstance(){
        if (m_this == null) {
            m_this = new FbLaunchService();
        }
        return m_this;
    }
    public class FbAdInfo {

        public String id;   //广告位ID
        public int val;			//排序用的权重值
    }

    private FbLaunchService(){
        try{
            // In test mode the hashed device id stored in the FBAdPrefs preferences is registered
            // as a test device; if the key is absent, getString yields null.
            if(CoreMain.getFbTest()) {
                String deviceHash=CoreMain.getContext().getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getString("deviceIdHash",null);
                AdSettings.addTestDevice(deviceHash);
            }

            AudienceNetworkAds.isInAdsProcess(CoreMain.getContext());
            AudienceNetworkInitializeHelper.initialize(CoreMain.getContext());
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener
    {
        /**
         * Skips the call when the SDK already reports itself initialized; the result callback
         * below does nothing.
         */
        static void initialize(Context context) {
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context)
                        .withInitListener(new AudienceNetworkInitializeHelper())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult initResult)
        {
        }
    }

    /**
     * Empties both placement lists but leaves the rotation indexes alone; catchIntAd and catchRwAd
     * wrap an out-of-range index back to 0.
     */
    public void init(){
        m_intAdList.clear();
        m_rwAdList.clear();
    }
    /**
     * Routes by ad.m_AdUTp: "2" goes to the native banner loader, "5" to the standard banner, and
     * any other value to the native loader. Each branch returns silently when CoreMain reports ads
     * disabled, so in that case the callback is never called.
     */
    public void getAdObj(AdInfos ad, Handler.Callback callBack)
    {
        if(ad.m_AdUTp.equals("2"))
        {
            if (!CoreMain.getAdEnable()) {
                return;
            }
            FbLaunchService.getInstance().showNativeBannerByCallBack(ad,callBack);
        }
        else if(ad.m_AdUTp.equals("5"))
        {
            if (!CoreMain.getAdEnable()) {
                return;
            }
            FbLaunchService.getInstance().showAdByCallBack(ad,callBack);
        }
        else
        {
            if (!CoreMain.getAdEnable()) {
                return;
            }
            FbLaunchService.getInstance().showNativeByCallBack(ad,callBack);
        }
    }

    public void showAdByCallBack(AdInfos ad,final Handler.Callback callBack)
    {
        // An empty placement id returns without calling back, unlike the native loaders, which
        // report an error message.
        if(ad.m_AdPara.length()<=0)
        {
            return;
        }
        try{
            // The previous banner view is cleared and destroyed before a new one replaces it, so
            // only one banner view is kept alive.
            if(m_BnAdView!=null)
            {
                m_BnAdView.removeAllViews();
                m_BnAdView.destroy();
            }
        }catch (Throwable e) {

        }
        try{
            m_adSize=AdSize.BANNER_HEIGHT_50;
            // This callback field is shared with the native banner path, so whichever loader ran
            // last receives the listener's messages.
            m_bannerCallBack=callBack;
            AdView adView = new AdView(CoreMain.getContext(), ad.m_AdPara, m_adSize);
            adView.setAdListener(m_bannerAdListener);
            adView.loadAd();
            this.m_BnAdView = adView;
        }catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives banner and native banner results; each showAdByCallBack or
     * showNativeBannerByCallBack call overwrites it.
     */
    private Handler.Callback m_bannerCallBack=null;
    private AdListener m_bannerAdListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            if (m_bannerCallBack!=null) {
                try{

                    Message msg = new Message();
                    // Error reply for the standard banner: what -1, arg1 1, arg2 5, with no error
                    // text attached.
                    msg.what=-1;
                    msg.arg1=1;
                    msg.arg2=5;
                    m_bannerCallBack.handleMessage(msg);
                }catch (Throwable e) {

                }
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {

            // Delivers the view only if it is not yet attached to a parent, since a view can have
            // only one parent; once the view is placed, later load events are not forwarded.
            if (m_bannerCallBack!=null&&m_BnAdView.getParent() == null) {

                try{
                    Message msg = new Message();
                    msg.what=1;
                    msg.arg1=1;
                    msg.arg2=5;
                    msg.obj= m_BnAdView;
                    m_bannerCallBack.handleMessage(msg);

                }catch (Throwable e) {

                }
            }

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    public void showNativeBannerByCallBack(AdInfos ad,final Handler.Callback callBack)
    {
        try{
            // An empty placement id is reported at once as an error (what -1, arg2 2) without
            // creating an ad.
            if(ad.m_AdPara.length()<=0)
            {
                try{

                    Message msg = new Message();
                    msg.what=-1;
                    msg.arg1=1;
                    msg.arg2=2;
                    callBack.handleMessage(msg);
                }catch (Throwable e){

                }
                return;
            }
            m_bannerCallBack=callBack;
            NativeBannerAd nativeBannerAd = new NativeBannerAd(CoreMain.getContext(), ad.m_AdPara);
            nativeBannerAd.setAdListener(m_NativeAdListener);
            nativeBannerAd.loadAd();
            // Kept so onAdLoaded can unregister views bound to it before the ad is handed to the
            // caller.
            this.m_BnNaAd = nativeBannerAd;
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private NativeAdListener m_NativeAdListener= new NativeAdListener()
    {
        @Override
        public void onMediaDownloaded(Ad ad)
        {
        }
        @Override
        public void onError(Ad ad, AdError adError)
        {
            try{
                if(m_bannerCallBack!=null)
                {
                    // The failure reply carries the SDK's error text in obj, with arg2 2 for the
                    // native banner.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.arg1 = 1;
                    msg.arg2 = 2;
                    msg.obj = adError.getErrorMessage();   //错误信息
                    m_bannerCallBack.handleMessage(msg);
                }
            }catch (Throwable e){

            }

        }

        @Override
        public void onLoggingImpression(Ad ad)
        {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            try{
                if (m_BnNaAd != null)
                {
                    // Detaches any views registered earlier so the caller can bind the freshly
                    // loaded ad to its own layout.
                    m_BnNaAd.unregisterView();
                }
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = 1;
                msg.arg2 = 2;
                msg.obj = ad;
                m_bannerCallBack.handleMessage(msg);

            }catch (Throwable e){

            }
        }
        @Override
        public void onAdClicked(Ad ad) {
            try{
                if(m_bannerCallBack!=null)
                {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = 1;
                    msg.arg2 = 2;
                    msg.obj = ad;
                    m_bannerCallBack.handleMessage(msg);
                }

            }catch (Throwable e){

            }
        }
    };
    /**
     * Unlike the banner paths, each call gets its own listener bound to tmpCallBack and
     * tmpNativeAd, so concurrent native requests do not overwrite each other's callback.
     */
    public void showNativeByCallBack(AdInfos ad, final Handler.Callback tmpCallBack)
    {
        try {
            if (ad.m_AdPara.length() <= 0) {
                try {

                    Message msg = new Message();
                    msg.what = -1;
                    msg.arg1 = 1;
                    msg.arg2 = 1;
                    tmpCallBack.handleMessage(msg);
                } catch (Throwable e) {

                }
                return;
            }
            final NativeAd tmpNativeAd = new NativeAd(CoreMain.getContext(), ad.m_AdPara);
            tmpNativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad loadedAd, AdError adError) {
                    try {
                        Message msg = new Message();
                        msg.what = -1;
                        msg.arg1 = 1;
                        msg.arg2 = 1;
                        msg.obj = adError.getErrorMessage();   //错误信息
                        tmpCallBack.handleMessage(msg);

                    } catch (Throwable e) {

                    }
                }

                @Override
                public void onLoggingImpression(Ad loadedAd) {
                }

                @Override
                public void onAdLoaded(Ad loadedAd) {
                    try {
                        if (tmpNativeAd != null) {
                            tmpNativeAd.unregisterView();
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = 1;
                        msg.arg2 = 1;
                        // obj is the NativeAd itself, which the caller renders; arg2 1 marks the
                        // native kind.
                        msg.obj = tmpNativeAd;
                        tmpCallBack.handleMessage(msg);

                    } catch (Throwable e) {

                    }
                }

                @Override
                public void onAdClicked(Ad loadedAd) {
                    try {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.arg1 = 1;
                        msg.arg2 = 1;
                        msg.obj = tmpNativeAd;
                        tmpCallBack.handleMessage(msg);
                    } catch (Throwable e) {

                    }
                }
            });
            tmpNativeAd.loadAd();
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Inserts before the first entry whose val is greater or equal, which keeps the list
     * ascending. Example: vals [1, 3, 5] plus val 3 gives [1, 3(new), 3, 5]; val 9 matches nothing
     * and is appended.
     */
    public void addIntAdInfo(String id, int val)
    {
        FbAdInfo adinfo=new FbAdInfo();
        adinfo.id=id;
        adinfo.val=val;

        if(m_intAdList.size()>0)
        {
            boolean isInserted=false;
            for(int i=0;i<m_intAdList.size();i++)
            {
                if(val<=m_intAdList.get(i).val)
                {
                    isInserted=true;
                    m_intAdList.add(i, adinfo);
                    break;
                }
            }
            if(!isInserted)
            {
                m_intAdList.add(adinfo);
            }
        }
        else
        {
            m_intAdList.add(adinfo);
        }
    }

    /**
     * Same ordered insertion as addIntAdInfo, applied to the rewarded list; duplicate ids are not
     * filtered.
     */
    public void addRwAdInfo(String id, int val)
    {
        FbAdInfo adinfo=new FbAdInfo();
        adinfo.id=id;
        adinfo.val=val;

        if(m_rwAdList.size()>0)
        {
            boolean isInserted=false;
            for(int i=0;i<m_rwAdList.size();i++)
            {
                if(val<=m_rwAdList.get(i).val)
                {
                    isInserted=true;
                    m_rwAdList.add(i, adinfo);
                    break;
                }
            }
            if(!isInserted)
            {
                m_rwAdList.add(adinfo);
            }
        }
        else
        {
            m_rwAdList.add(adinfo);
        }
    }

    /**
     * Drops the cached interstitial reference without destroying it and restarts rotation at the
     * lowest-weight entry, so the next catchIntAd can start a fresh load.
     */
    public void clearIntAd(){
        m_intAd=null;
        m_intAdInd=0;
    }

    public void clearRwAd(){
        m_rwAd=null;
        m_rwAdInd=0;
    }

    /**
     * Picks a random start position. Math.random is in [0, 1), so a list of 4 yields 0 to 3 and an
     * empty list yields 0.
     */
    public void randIntInd()
    {
        m_intAdInd=(int) (m_intAdList.size()*Math.random());
    }

    public void randRwInd()
    {
        m_rwAdInd=(int)(m_rwAdList.size()*Math.random());

    }

    /**
     * Takes the entry at the current index and advances it, so repeated calls cycle through the
     * list. Example: with size 3, index 3 resets to 0, entry 0 is used and the index becomes 1.
     * Needs at least one entry, otherwise get throws IndexOutOfBoundsException.
     */
    public void catchIntAd(){

        if(m_intAdInd>=m_intAdList.size()){
            m_intAdInd=0;
        }

        FbAdInfo adinfo=m_intAdList.get(m_intAdInd);
        m_intAdInd++;

        CacheInterAdByInfo(adinfo);
    }

    /**
     * Rotates through the rewarded list the same way as catchIntAd, and likewise needs a non-empty
     * list.
     */
    public void catchRwAd(){

        if(m_rwAdInd>=m_rwAdList.size()){
            m_rwAdInd=0;
        }

        FbAdInfo adinfo=m_rwAdList.get(m_rwAdInd);
        m_rwAdInd++;

        CacheRewardAdByInfo(adinfo);
    }

    /**
     * Does nothing while an interstitial is already cached or loading. The id is stored in a field
     * that the posted task reads later, so the ad is built on the main thread with the most
     * recently set id.
     */
    private void CacheInterAdByInfo(FbAdInfo adinfo){
        try{
            if(m_intAd!=null){
                return;
            }
            this.m_intAdId=adinfo.id;
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // Checked again on the main thread because several tasks may be queued before
                    // the first one sets m_intAd.
                    if(m_intAd!=null){
                        return;
                    }
                    InterstitialAd interstitial=new InterstitialAd(CoreMain.getContext(),m_intAdId);
                    m_intVal=1;

                    interstitial.setAdListener(m_IntAdListener);
                    interstitial.loadAd();
                    // Stored right after loadAd, so isCatchIntAd stays false until the SDK reports
                    // the ad loaded, and further cache requests are refused in the meantime.
                    m_intAd=interstitial;
                    CoreMain.UseTools("请求Fb插屏", 1);
                }
            });
        }catch (Throwable e) {

        }

    }

    private void CacheRewardAdByInfo(FbAdInfo adinfo){
        try{
            if(m_rwAd!=null){
                return;
            }

            this.m_rwAdId=adinfo.id;
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // Rechecked on the main thread for the same reason as the interstitial task:
                    // several posts may be queued before the first one sets m_rwAd.
                    if(m_rwAd!=null){
                        return;
                    }
                    // Unlike the interstitial, the rewarded ad is built with CoreMain's activity
                    // rather than its context.
                    RewardedVideoAd rewardedAd=new RewardedVideoAd(CoreMain.getActivity(), m_rwAdId);

                    m_rwVal=1;
                    rewardedAd.setAdListener(m_RewardedVideoAdListener);
                    rewardedAd.loadAd();
                    m_rwAd=rewardedAd;
                    CoreMain.UseTools("请求Fb激励视频", 1);
                }
            });
        }catch (Throwable e) {

        }

    }

    /**
     * Shared by every interstitial load; reports to IntAdManager.m_callBack with what 1 for shown,
     * 2 for clicked, 3 for dismissed and -1 for failed.
     */
    private InterstitialAdListener m_IntAdListener=new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            //当插屏广告被展示时回调

            if(IntAdManager.m_callBack!=null){
                Message msg=new Message();
                msg.what=1;
                IntAdManager.m_callBack.handleMessage(msg);
            }
            CoreMain.UseTools("展示成功Fb插屏", 1);
            CoreMain.SetEvent("Fb Int", m_intAdId);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            try{
                ad.destroy();
            }catch (Throwable e) {
            }
            //当插屏广告消失时回调
            try{
                // m_intAd must be null before catchIntAd runs, since CacheInterAdByInfo skips
                // loading while it is non-null.
                m_intAd=null;
                catchIntAd();

                if(IntAdManager.m_callBack!=null){
                    Message msg=new Message();
                    msg.what=3;
                    IntAdManager.m_callBack.handleMessage(msg);
                }

            }catch (Throwable e) {

            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            //当广告出错时回调
            try{
                ad.destroy();
            }catch (Throwable e) {
            }

            try{
                // Clearing m_intAd lets the next catchIntAd call start a new load.
                m_intAd=null;
                catchIntError();

                if(IntAdManager.m_callBack!=null){
                    Message msg=new Message();
                    msg.what=-1;
                    IntAdManager.m_callBack.handleMessage(msg);
                }
                CoreMain.UseTools("填充失败Fb插屏", 1);
            }catch (Throwable e) {

            }

        }

        @Override
        public void onAdLoaded(Ad ad) {
            //当广告加载完毕时回调
            CoreMain.UseTools("填充成功Fb插屏", 1);
        }

        @Override
        public void onAdClicked(Ad ad) {
            try{
                if(IntAdManager.m_callBack!=null){
                    Message msg=new Message();
                    msg.what=2;
                    IntAdManager.m_callBack.handleMessage(msg);
                }

            }catch (Throwable e) {

            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

    };

    /**
     * Shared by every rewarded load; reports to RewordAdManager.m_callBack with what 2 on
     * completion, then 3 on close if the video completed or 4 if it was closed early.
     */
    private RewardedVideoAdListener m_RewardedVideoAdListener=new RewardedVideoAdListener() {
        // Reset on each load and set on completion, so the close message tells whether the video
        // was finished.
        private boolean isRewarded=false;

        @Override
        public void onRewardedVideoClosed() {
            try{
                // Destroys the ad that showRwAd moved here; if none was shown, the call fails
                // inside the try and is ignored.
                m_rwShownAd.destroy();
                m_rwShownAd=null;
            }catch (Throwable e) {
            }
            try{
                m_rwAd=null;
                if(RewordAdManager.m_callBack!=null){
                    Message msg=new Message();
                    if(isRewarded){
                        msg.what=3;
                    }else{
                        msg.what=4;
                    }
                    RewordAdManager.m_callBack.handleMessage(msg);
                }
                // Queues the next rewarded load from the rotation after the caller has been told
                // about the close.
                catchRwAd();
            }catch (Throwable e) {
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            try{
                ad.destroy();
            }catch (Throwable e) {

            }
            try{
                // Clearing the slot lets a later catchRwAd start a new load; no message goes to
                // RewordAdManager on failure.
                m_rwAd=null;
                catchRwError();
            }catch (Throwable e) {

            }

            CoreMain.UseTools("填充失败Fb激励视频", 1);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            isRewarded=false;
            CoreMain.UseTools("填充成功Fb激励视频", 1);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onRewardedVideoCompleted() {
            try{
                isRewarded=true;
                if(RewordAdManager.m_callBack!=null){
                    Message msg=new Message();
                    msg.what=2;
                    RewordAdManager.m_callBack.handleMessage(msg);
                }
                CoreMain.UseTools("展示完成Fb激励视频", 1);
                CoreMain.SetEvent("Fb Rw", m_rwAdId);
            }catch (Throwable e) {

            }
        }

    };

    /**
     * Moves the ad into m_rwShownAd and clears m_rwAd at once, so the close callback can destroy
     * the shown ad while a new one is cached.
     */
    public void showRwAd(){
        if(isCatchRwAd()){
            m_rwAd.show();
            m_rwShownAd=m_rwAd;
            m_rwAd=null;
            CoreMain.UseTools("展示Fb激励视频", 1);
        }
    }

    public void showIntAd(){
        if(isCatchIntAd())
        {
            try {
                m_intAd.show();

                try{
                    // ShowadActivity is started right after show; FLAG_ACTIVITY_NEW_TASK is needed
                    // because startActivity is called on a Context that need not be an Activity.
                    Intent intent = new Intent(CoreMain.getContext(), ShowadActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CoreMain.getContext().startActivity(intent);
                }catch (Throwable e) {
                    e.printStackTrace();
                }

                // Cleared right after show so isCatchIntAd turns false; the dismissed callback
                // later clears it again and queues the next load.
                m_intAd=null;
                CoreMain.UseTools("展示Fb插屏", 1);
            }catch (Throwable e)
            {

            }
        }
    }

    /**
     * True only when an interstitial exists and the SDK reports its content loaded; a request
     * still in flight returns false.
     */
    public boolean isCatchIntAd(){
        if(m_intAd!=null&&m_intAd.isAdLoaded()){
            return true;
        }
        return false;
    }

    public boolean isCatchRwAd(){
        if(m_rwAd!=null&&m_rwAd.isAdLoaded()){
            return true;
        }
        return false;
    }

    public void catchIntError()
    {
    }

    public void catchRwError()
    {
    }

}
