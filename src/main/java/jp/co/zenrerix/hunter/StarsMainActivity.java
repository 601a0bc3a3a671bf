/*
 * Main game activity on the Cocos2d-x base. It turns string commands from game code into ads,
 * analytics and a store link, and reports results back through the native MrNCallC. onCreate
 * stores this instance in statics and builds the ad manager, so the static helpers only work after
 * it has run. Video flags record a reward code and request the rewarded video, and that code goes
 * to native code when the video closes. Banner and interstitial flags post their view work to the
 * UI thread.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADListener;
import com.finder.ij.h.ADShow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

public class StarsMainActivity extends Cocos2dxActivity{

	
	
	public static Activity activity;
	public static StarsMainActivity mContext;
	static ADShow.ADBanner bv;													//广点通的banner实例
	/**
	 * Starts at 0 and keeps the code of the last video flag accepted by AppMovie until another one
	 * is accepted.
	 */
	public static int RewardNum = 0;
	ADShow.ADInterstitial iad;
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}


	@Override
	protected void onStop() {
		super.onStop();
		
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before Admgr.instance(), which reads this field to initialize GDT; in the
		// other order the ad setup would get null.
		activity = this;	
		UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
		Admgr.instance();
		mContext = this;
				
		
	}
		
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}	

	@Override
	protected void onPause() {
		// Analytics session tracking follows the activity lifecycle; the pause and resume calls
		// stay paired.
		MobclickAgent.onPause(this);
		super.onPause();
		
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();	
		
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	/**
	 * A Handler built without a looper binds to the thread constructing the activity, the main
	 * thread; any message, whatever it holds, shows an interstitial there.
	 */
	Handler  interstitialHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			Log.d("Mr.N", "-------------------TEST---START");	

			ShowInterstitial();
		}
	};
	
	
	
	
	
	
	/**
	 * Catches and prints any exception, so a failed ad request cannot crash the caller.
	 */
	private static void ShowInterstitial(){
		try {
			getInterstitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static ADShow.ADInterstitial mInterstitial;

	/**
	 * The first call creates the interstitial with a listener that shows it as soon as it loads.
	 * Later calls close the current ad and reload the same object, so only one interstitial object
	 * is kept. If creation throws, null is returned and the next call tries again.
	 */
	private static ADShow.ADInterstitial getInterstitial() throws Exception {
		ADListener mADInterstitialListener = new ADListener() {
			@Override
			public void onError(ADError arg0) {
				Log.w("Intertitial", "Intertitial onError============="+arg0);
			}
			@Override
			public void onSuccess() {
				Log.w("Intertitial", "Intertitial onSuccess=============");
				mInterstitial.show();
			}

			@Override
			public void onClose() {
				Log.w("Intertitial", "Intertitial onClose=============");
			}
		};
		if (mInterstitial != null){
			try {
				mInterstitial.closeAd();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mInterstitial == null) {
			try {
				mInterstitial = ADShow.getInstance().addInterstitial(mContext, false, mADInterstitialListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mInterstitial.loadAd();
		}
		return mInterstitial;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Converts dip to pixels using the screen density; at density 2.0, 10 dip gives 20 px, and the
	 * int cast drops any fraction.
	 */
	private int dip2px(Context context, float dipValue)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources()
				.getDisplayMetrics());
	}
	private static FrameLayout rootLayout;// 默认的容器(内容放置于此)
	private static FrameLayout bannerLayout;// Banner容器

	private static FrameLayout.LayoutParams rootParams;
	private static FrameLayout.LayoutParams bannerParams;
	private static ImageView imageView;
	private static int mwidth;																	//屏幕宽-像素
	private static int mheight;																	//屏幕高-像素
	private static float mdensity;																//屏幕密度
	private static int mdensityDpi;																//屏幕像素密度
	/**
	 * Adds a new full-screen layer over the content, holding a stretched ImageView and a
	 * bottom-centered banner holder. Each call adds another layer. It must run on the UI thread
	 * before any banner loads, because getBanner places ads in bannerLayout.
	 */
	public static void F_InitBannerGDT(int width, int height){
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm); 			
    	mwidth = dm.widthPixels;
    	mheight = dm.heightPixels;
    	mdensityDpi = dm.densityDpi;
    	mdensity =dm.density;

		rootParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		rootParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		rootLayout = new FrameLayout(mContext);
		mContext.addContentView(rootLayout, rootParams);
		
		imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		rootLayout.addView(imageView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));

		bannerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		bannerLayout = new FrameLayout(mContext);
		rootLayout.addView(bannerLayout, bannerParams);
	}
	
	public static void F_showBanner_GDT(){
		try {
			mContext.getBanner().loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes any earlier banner before adding a new one to bannerLayout, so at most one banner
	 * made here is live at a time.
	 */
	private ADShow.ADBanner getBanner() throws Exception {
		if (bv != null) {
			try {
				bv.removeBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			bv = ADShow.getInstance().addBanner(this, bannerLayout,
					true, new ADListener() {
						@Override
						public void onClose() {

						}

						@Override
						public void onError(ADError arg0) {

						}

						@Override
						public void onSuccess() {

						}
					});
			bv.setRefresh(30);
			bv.setShowClose(false);
		return bv;
	}
	
	
	
	
	/**
	 * Each flag is tested in its own if rather than else-if; a null flag throws on the first
	 * equals.
	 */
	public static void AppMovie(String flag)
	{
		
		
		// Video flags proceed only with a network; offline, the call is ignored and RewardNum
		// keeps its old value. The codes are dogmovie 1, eggmovie 2, dailymovie 3, bonusmovie 4,
		// cdmovie 5 and CDEggmovie 6, and all of them request the same type 101 video. For
		// example, "eggmovie" online sets RewardNum to 2; when the video closes, onClose calls
		// MrNReward, which passes 2 to MrNCallC.
		if(flag.equals("dogmovie")){
			if(isNetworkConnected(activity)){
				RewardNum = 1;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}	
		
		if (flag.equals("eggmovie")) {
			if(isNetworkConnected(activity)){
				RewardNum = 2;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}
		
		if (flag.equals("dailymovie")) {
			if(isNetworkConnected(activity)){
				RewardNum = 3;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}
		

		if (flag.equals("bonusmovie")) {
			if(isNetworkConnected(activity)){
				RewardNum = 4;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}
		
		if (flag.equals("cdmovie")) {
			if(isNetworkConnected(activity)){
				RewardNum = 5;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}
		
		if (flag.equals("CDEggmovie")) {
			if(isNetworkConnected(activity)){
				RewardNum = 6;
				Admgr.m_gdt.Show_GGT( 101 , 2 );
			}
		}
		
		
		// Ad views have to be touched on the UI thread, so banner and interstitial work is posted
		// there.
		if (flag.equals("chaping")) {
			mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	ShowInterstitial();
                }
            });
		}
		
		if (flag.equals("startbanner")) {
			mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	F_InitBannerGDT(0,0);
                	F_showBanner_GDT();
                }
            });
		}
		
		if (flag.equals("endbanner")) {
			mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	// Does nothing if no banner was started first, because bv is still null.
                	if (bv != null) {
                		bv.removeBanner();
                	}
                }
            });
		}
		
		// The cast holds because onCreate sets activity to this instance.
		if (flag.equals("taptap")) {
			((StarsMainActivity) activity)._DoCallTaptap();
		}
		
		// "start" and "quit" skip the network check and the ad path and send their fixed codes
		// straight to native code.
		if (flag.equals("start")) {
			Log.d("Mr.N", "-------------------start");	
			MrNCallC(98);
		}
		if (flag.equals("quit")) {
			MrNCallC(50);
		}
		
	}
	
	public static void MrNCallJava(String flag)
	{
		AppMovie(flag);
	}
	
	String url = "https://d.taptap.com/taptap/dispatch?uri=%2Fapp%3Fapp_id%3D177786%26style%3D0%26source%3Douter%257Ctaptap";

	/**
	 * Opens the app page through the installed client's deep link; otherwise it falls back to
	 * opening the web address in a browser.
	 */
	private void _DoCallTaptap() {
		if (taptapInstalled()) {
			openTaptapApp();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}	
	
	final String appId = "177786";
	boolean TapTapInstalled = false;

	/**
	 * The flag follows each look-up: it goes back to false once the app is no longer installed.
	 */
	private boolean taptapInstalled(){
		// Looks the package up by name with flags 0; NameNotFoundException is how the
		// not-installed case shows up.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					"com.taptap", 0);
			if (null != packageInfo) {
				TapTapInstalled = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			TapTapInstalled = false;
			e.printStackTrace();
		}
		return TapTapInstalled;
	}		
	
	private void openTaptapApp(){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.com/app?app_id="
						+ appId + "&source=outer"));
				startActivity(intent);
	}	
	
	/**
	 * Called from GDT when the reward video closes; it sends whatever code the last accepted video
	 * flag stored.
	 */
	public static void MrNReward(){
		MrNCallC(RewardNum);
	}
		
	/**
	 * Returns false for a null context or when there is no active network; otherwise returns
	 * whether the active network is available.
	 */
	public static boolean isNetworkConnected(Context context) {
	    if (context != null) {
	        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
	        if (mNetworkInfo != null) {
	            return mNetworkInfo.isAvailable();
	        }
	    }
	    return false;
	}
	
	/**
	 * Declared native, so it is bound through JNI; it is this class's only path back into game
	 * code.
	 */
	public static native void MrNCallC(int code);
	
}
