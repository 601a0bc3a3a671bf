/* Stand-in for the ad SDK's splash screen (an ad service that no registry serves): it builds the
 * screen from the subclass's colour, splash picture and logo, and when its plain splash ad ends it
 * calls gotoActivity(false). */
package com.finder.ij.h.splash;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.setBackgroundColor(getBackgroundColor());
		ImageView splash = new ImageView(this);
		splash.setImageDrawable(getSplashDrawable());
		screen.addView(splash, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (showLogo() && getLogoDrawable() != null) {
			ImageView logo = new ImageView(this);
			logo.setImageDrawable(getLogoDrawable());
			screen.addView(logo);
		}
		setContentView(screen);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				gotoActivity(false);
			}
		});
	}

	protected abstract boolean showLogo();

	protected abstract Drawable getLogoDrawable();

	protected abstract Drawable getSplashDrawable();

	protected abstract void gotoActivity(boolean isAdError);

	protected abstract int getBackgroundColor();
}
