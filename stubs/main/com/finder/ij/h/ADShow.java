/* Stand-in for the ad SDK (an ad service that no registry serves): it serves a plain ad, one solid
 * coloured shape, every time. Loading is asynchronous: each load is posted to the main looper. */
package com.finder.ij.h;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class ADShow {

	private static final ADShow instance = new ADShow();

	public static ADShow getInstance() {
		return instance;
	}

	public static void setDebug(boolean debug) {
	}

	public static void setNativeVersion(Context context, float version) {
	}

	private static void post(Runnable load) {
		new Handler(Looper.getMainLooper()).post(load);
	}

	private static View plainAd(Context context, int color) {
		View ad = new View(context);
		ad.setBackgroundColor(color);
		return ad;
	}

	private static ViewGroup.LayoutParams sizeDp(Context context, int width, int height) {
		float density = context.getResources().getDisplayMetrics().density;
		return new ViewGroup.LayoutParams((int) (width * density), (int) (height * density));
	}

	public ADReward addRewardVideo(Activity activity, boolean option, String position, ADRewardListener listener) {
		return new ADReward(listener);
	}

	public ADInterstitial addInterstitial(Context context, boolean option, ADListener listener) {
		return new ADInterstitial(context, listener);
	}

	public ADBanner addBanner(Activity activity, ViewGroup container, boolean option, ADListener listener) {
		return new ADBanner(container, listener);
	}

	public static class ADReward {
		private final ADRewardListener listener;

		ADReward(ADRewardListener listener) {
			this.listener = listener;
		}

		/** Loads the video and, when show is true, plays it to its end and closes it. */
		public void loadAd(final boolean show) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onSuccess();
					if (show) {
						listener.onReward();
						listener.onClose();
					}
				}
			});
		}
	}

	public static class ADInterstitial {
		private final ADListener listener;
		private final Dialog dialog;

		ADInterstitial(Context context, ADListener listener) {
			this.listener = listener;
			dialog = new Dialog(context);
			dialog.setContentView(plainAd(context, Color.rgb(0x30, 0xA0, 0x50)), sizeDp(context, 300, 250));
			loadAd();
		}

		public void loadAd() {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onSuccess();
				}
			});
		}

		public void show() {
			dialog.show();
		}

		public void closeAd() {
			dialog.dismiss();
			listener.onClose();
		}
	}

	public static class ADBanner {
		private final ViewGroup container;
		private final ADListener listener;
		private View banner;
		/** Kept as settings: refresh period in seconds, and whether a close button is shown. */
		public int refresh;
		public boolean showClose = true;

		ADBanner(ViewGroup container, ADListener listener) {
			this.container = container;
			this.listener = listener;
		}

		public void setRefresh(int seconds) {
			refresh = seconds;
		}

		public void setShowClose(boolean showClose) {
			this.showClose = showClose;
		}

		public void loadAd() {
			post(new Runnable() {
				@Override
				public void run() {
					removeBanner();
					Context context = container.getContext();
					banner = plainAd(context, Color.rgb(0xD0, 0x40, 0x90));
					container.addView(banner, sizeDp(context, 320, 50));
					listener.onSuccess();
				}
			});
		}

		public void removeBanner() {
			container.removeView(banner);
			banner = null;
		}
	}
}
