/*
 * Shows the ad library's splash screen with the splash drawable and a fully transparent
 * background, then opens StarsMainActivity and finishes itself.
 */
package jp.co.zenrerix.hunter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.finder.ij.h.ADShow;
import com.shijun.android.xqzzjh.R;

public class SplashActivity extends com.finder.ij.h.splash.SplashActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("==========", "ffee");
		super.onCreate(savedInstanceState);
		ADShow.setDebug(false);
		ADShow.setNativeVersion(this, 2.0f);
	}

	@Override
	protected boolean showLogo() {
		return true;
	}
	@Override
	protected Drawable getLogoDrawable() {
		return null;
	}
	
	@Override
	protected Drawable getSplashDrawable() {
		return getResources().getDrawable(R.drawable.splash);
	}
	
	/**
	 * Runs whether or not the ad failed; calling finish removes the splash from the back stack, so
	 * pressing back never returns to it.
	 */
	@Override
	protected void gotoActivity(boolean isAdError) {
		startActivity(new Intent(this, StarsMainActivity.class));
		finish();
	}
	
	@Override
	protected int getBackgroundColor() {
		//背景色
		return Color.parseColor("#00ffffff");
	}
	
}
