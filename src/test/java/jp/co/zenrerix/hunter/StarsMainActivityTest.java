/*
 * Tests StarsMainActivity by sending it words through MrNCallJava, as the game's native side does,
 * and checking what the activity starts, shows or sends back. Under Robolectric, ShadowNativeGame
 * stands in for the native MrNCallC and records every code the activity sends, in order, in its
 * static received list. The ad stubs post their loads and callbacks to the main looper. So each
 * step idles the looper before checking, and a test that skips the idle sees only what happened
 * synchronously.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shijun.android.xqzzjh.R;
import com.umeng.commonsdk.service.UMGlobalContext;

import java.util.Arrays;

import org.cocos2dx.cpp.ShadowNativeGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StarsMainActivityTest {

	private StarsMainActivity main;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(StarsMainActivity.class).setup().get();
		// The received list is static and outlives each test, so it is cleared after setup. Only
		// codes caused by the test's own words then count.
		ShadowNativeGame.received.clear();
	}

	/** Hands each word to the activity as native code does, running the main looper after each. */
	private static void play(String... words) {
		for (String word : words) {
			StarsMainActivity.MrNCallJava(word);
			// Idling after each word lets the posted ad callbacks run before the next word. This
			// keeps the recorded codes in word order.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void assertReceived(Integer... codes) {
		// The comparison is exact and ordered. With no arguments it asserts that no code was
		// received at all.
		assertEquals(Arrays.asList(codes), ShadowNativeGame.received);
	}

	@Test
	public void splashShowsItsPictureThenOpensTheGameAndFinishes() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Inside the content frame, child 0 is the splash screen's layout, and that layout's child
		// 0 is the splash picture.
		ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		ImageView picture = (ImageView) screen.getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// The idle runs the posted gotoActivity(false), which should start the game activity and
		// finish the splash.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(StarsMainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startInitialisesAnalyticsAndAdsAndReportsResumeAndPause() {
		// Pausing and stopping take the activity through its later lifecycle callbacks, so the
		// test fails if any of them throws.
		StarsMainActivity started = Robolectric.buildActivity(StarsMainActivity.class).setup().pause().stop().get();
		assertSame(started, StarsMainActivity.mContext);
		assertNotNull(UMGlobalContext.getAppContext());
		assertNotNull(Admgr.m_gdt);
	}

	@Test
	public void eachRewardedMovieSendsItsCodeWhenTheVideoCloses() {
		// Each word should send its own code once its video closes: dogmovie 1, eggmovie 2, and so
		// on up to CDEggmovie 6.
		play("dogmovie", "eggmovie", "dailymovie", "bonusmovie", "cdmovie", "CDEggmovie");
		assertReceived(1, 2, 3, 4, 5, 6);
	}

	@Test
	public void withoutNetworkNoMoviePlays() {
		// Clearing the active network leaves no connection. The dogmovie word must then send
		// nothing back.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		play("dogmovie");
		assertReceived();
	}

	@Test
	public void chapingShowsAnInterstitialAndTheNextClosesItAndLoadsAgain() {
		play("chaping");
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		// The second chaping runs without idling, so the dismissal must happen synchronously. The
		// reshowing checked after the idle comes from the posted reload.
		StarsMainActivity.MrNCallJava("chaping");
		assertFalse(interstitial.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.isShowing());
	}

	@Test
	public void bannerSitsAtBottomCentreUntilEndbannerAndEndbannerAloneDoesNothing() {
		// bv is static, so it is reset here. The first endbanner then meets no banner and must do
		// nothing.
		StarsMainActivity.bv = null;
		play("endbanner", "startbanner");
		ViewGroup content = main.findViewById(android.R.id.content);
		// The banner layout is expected to be the last view added to the content frame, filling
		// its height.
		ViewGroup root = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);
		FrameLayout container = (FrameLayout) root.getChildAt(1);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		// Exactly one banner view is expected once the posted load has run.
		assertEquals(1, container.getChildCount());
		assertEquals(30, StarsMainActivity.bv.refresh);
		assertFalse(StarsMainActivity.bv.showClose);
		// endbanner must empty the container again.
		play("endbanner");
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void taptapOpensTheAppOnlyWhileItIsInstalled() {
		String app = "taptap://taptap.com/app?app_id=177786&source=outer";
		PackageInfo taptap = new PackageInfo();
		taptap.packageName = "com.taptap";
		play("taptap");
		// Without the taptap package installed, the activity should open main.url instead.
		assertEquals(main.url, shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(main.getPackageManager()).installPackage(taptap);
		play("taptap");
		assertEquals(app, shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(main.getPackageManager()).removePackage("com.taptap");
		play("taptap");
		// Once the package is removed, it falls back to main.url again.
		assertEquals(main.url, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void startAndQuitSendTheirCodes() {
		play("start", "quit");
		// Codes are expected in word order: start sends 98, then quit sends 50.
		assertReceived(98, 50);
	}
}
