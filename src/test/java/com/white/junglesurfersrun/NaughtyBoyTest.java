/*
 * Runs the activity through its lifecycle. The GL view comes first in the layout, the second view
 * is invisible, and the splash is running. The splash stays while paused and gives way to the menu
 * after resume; a stop and restart keep the menu. After destroy, the texture cache makes a new
 * texture for the same file.
 */
package com.white.junglesurfersrun;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NaughtyBoyTest {
	@Test
	public void splashFadesToMenuWhileTheDirectorRuns() {
		ActivityController<NaughtyBoy> controller = Game.start();
		ViewGroup layout = (ViewGroup)((ViewGroup)controller.get().findViewById(android.R.id.content)).getChildAt(0);
		assertSame(controller.get().m_glSurfaceView, layout.getChildAt(0));
		assertEquals(View.INVISIBLE, layout.getChildAt(1).getVisibility());
		assertTrue(Game.layer() instanceof SplashLayer);

		controller.pause();
		// Two seconds while paused must not move the splash on.
		Game.idle(2);
		assertTrue(Game.layer() instanceof SplashLayer);

		controller.resume();
		Game.idle(2);
		assertTrue(Game.layer() instanceof MenuLayer);
		assertEquals(View.INVISIBLE, layout.getChildAt(1).getVisibility());
		controller.pause().stop().start().resume();
		assertTrue(Game.layer() instanceof MenuLayer);

		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("splash.png");
		controller.pause().stop().destroy();
		// A different object shows the cache was emptied on destroy.
		assertNotSame(texture, CCTextureCache.sharedTextureCache().addImage("splash.png"));
	}
}
