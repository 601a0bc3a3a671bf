/*
 * Holds one rewarded-video ad that init registers against the activity, and loads it on the UI
 * thread when Show_GGT is given type 101. When that video closes, StarsMainActivity.MrNReward
 * reports the pending reward code to native code. init must run before Show_GGT, because mActivity
 * and rewardVideoAD_tuzi are null until then.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;

public class GDT {
	
	private ADShow.ADReward rewardVideoAD_baoshi;
	private ADShow.ADReward rewardVideoAD_tuzi;
	private ADShow.ADReward rewardVideoAD_yueliang;
	private ADShow.ADReward rewardVideoAD_xin;
	/**
	 * Set to the id passed to Show_GGT; AppMovie always passes 2.
	 */
	public static int ggid = 0;	
	static Activity mActivity;													//Activity_在init初始化赋值
	static Context mContext;													//Context_在init初始化赋值
	
	public void init(Activity mainActivity) {
		mActivity = mainActivity;
		mContext = mainActivity;
		// This is the only reward ad created here; it is not loaded until Show_GGT asks for type
		// 101.
		rewardVideoAD_tuzi = ADShow.getInstance ().addRewardVideo (mActivity, false, "shipin", new ADRewardListener () {
            @Override
            public void onError (ADError adError) {
            	Log.d("qygad", "**********gdtshipinonError"+adError);
            }

            @Override
            public void onSuccess () {
            	Log.d("qygad", "**********gdtshipinonSuccess");
            }

            @Override
            public void onClose () {
            	Log.d("qygad", "**********gdtshipinonClose");
            	Log.d("Mr.N", "-------------------onClose");
            	StarsMainActivity.MrNReward();
            }
            
            @Override
            public void onReward () {
                Log.d("qygad", "**********gdtshipinonReward");
            }

         
        });
	}
	

	
	/**
	 * Work is posted to the UI thread; only type 101 loads anything, and any other type falls
	 * through to the empty default.
	 */
	public void Show_GGT(final int nType, final int id){
		ggid = id;
		Log.d("qygad", "**********展示GDT广告");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				switch (nType) {
				
				case 101:
					Log.d("qygad", "**********展示GDT广告视频");
					System.out.println("-----------------------GDTshipin");
					rewardVideoAD_tuzi.loadAd(true);
					break;

			
				default:
					break;
				}										
			}
		});		
	}
}
