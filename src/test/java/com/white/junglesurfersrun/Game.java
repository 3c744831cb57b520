package com.white.junglesurfersrun;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.project.Common.Macros;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts NaughtyBoy under Robolectric and drives it: the clock, touches, the running layer. */
class Game {
	static ActivityController<NaughtyBoy> start() {
		GameDoc.m_bSoundMute = false;
		GameDoc.m_bEffectMute = false;
		return Robolectric.buildActivity(NaughtyBoy.class).setup();
	}

	static MenuLayer menu() {
		start();
		idle(2);
		return (MenuLayer)layer();
	}

	static PlayLayer play() {
		menu();
		tapRatio(0.87f, 0.11f);
		return ((GameLayer)layer()).m_playLayer;
	}

	/** Makes every actor inactive and the boy jump off his wheel. */
	static PlayerSprite fly(PlayLayer play) {
		for (ActorSprite actor : play.m_aryActors)
			actor.isActive = false;
		tap(500, 300);
		idle(0.05f);
		return play.m_player;
	}

	/** Sends the boy down with nothing to catch him, until he dies. */
	static void fall(PlayLayer play) {
		fly(play).m_ptVelocity = CGPoint.ccp(0, -400);
		idle(4);
	}

	static void idle(float ftSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(ftSeconds * 1000)));
	}

	static CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** Touches at fractions of the screen, from the bottom left. */
	static void tapRatio(float xRatio, float yRatio) {
		tap(xRatio * Macros.LOGICAL_WIDTH, yRatio * Macros.LOGICAL_HEIGHT);
	}

	/** Touches at a logical point, from the bottom left. */
	static void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, Macros.LOGICAL_TO_REAL_X(x),
				Macros.m_szWindow.height - Macros.LOGICAL_TO_REAL_Y(y), 0);
		NaughtyBoy.app.m_glSurfaceView.dispatchTouchEvent(event);
		event.recycle();
	}
}
