package com.white.junglesurfersrun;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.project.Common.Macros;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts NaughtyBoy under Robolectric and drives it: the clock, touches, the running layer. */
class Game
{
	static ActivityController<NaughtyBoy> start()
	{
		GameDoc.m_bSoundMute = false;
		GameDoc.m_bEffectMute = false;
		return Robolectric.buildActivity(NaughtyBoy.class).setup();
	}
	
	/** Starts the game and waits for the menu. */
	static MenuLayer menu()
	{
		start();
		idle(2);
		return (MenuLayer)layer();
	}
	
	static void idle(float ftSeconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(ftSeconds * 1000)));
	}
	
	/** The layer that the running scene holds. */
	static CCNode layer()
	{
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}
	
	/** Touches the screen at fractions of its width and height, counted from the bottom left. */
	static void tapRatio(float xRatio, float yRatio)
	{
		tap(xRatio * Macros.LOGICAL_WIDTH, yRatio * Macros.LOGICAL_HEIGHT);
	}
	
	/** Touches the screen at a logical point, counted from the bottom left. */
	static void tap(float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, Macros.LOGICAL_TO_REAL_X(x),
				Macros.m_szWindow.height - Macros.LOGICAL_TO_REAL_Y(y), 0);
		NaughtyBoy.app.m_glSurfaceView.dispatchTouchEvent(event);
		event.recycle();
	}
}
