/* Stand-in for the game's native code (the Cocos2d-x C++ side, not built here): under Robolectric it
 * answers StarsMainActivity's native MrNCallC, prints each code it receives and keeps them in order. */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenrerix.hunter.StarsMainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(StarsMainActivity.class)
public class ShadowNativeGame extends ShadowActivity {

	public static final List<Integer> received = new ArrayList<>();

	@Implementation
	protected static void MrNCallC(int code) {
		System.out.println("native code received: " + code);
		received.add(code);
	}
}
