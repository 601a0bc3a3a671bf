/* Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): its content view is
 * a FrameLayout of one solid colour in place of the game's surface. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cocos2d-x puts its GL game surface here; this stub shows a plain colour.
		FrameLayout surface = new FrameLayout(this);
		surface.setBackgroundColor(Color.rgb(0x20, 0x40, 0x80));
		setContentView(surface);
	}
}
