package jp.co.zenrerix.hunter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start under Robolectric, its host here: launches SplashActivity, follows it into
 * StarsMainActivity, then hands each word of -Dplay to MrNCallJava as native code would.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(SplashActivity.class);
		// The splash posts its start of StarsMainActivity; idling first runs it, and that intent
		// launches the activity.
		Robolectric.buildActivity(StarsMainActivity.class, idleAndStarted()).setup();
		idleAndStarted();
		// Without -Dplay this gives one empty word, and that word is still passed on.
		for (String word : System.getProperty("play", "").trim().split("\\s+")) {
			System.out.println("> " + word);
			StarsMainActivity.MrNCallJava(word);
			idleAndStarted();
		}
	}

	/** Runs the main looper, prints each activity started since, and returns the last. */
	private static Intent idleAndStarted() {
		// Posted work runs first, so the activities it starts are listed too.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent, last = null;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("activity started: " + intent.toUri(0));
			last = intent;
		}
		return last;
	}
}
