/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

/** Runs the scene: ticks it from the main looper about 60 times a second and hands it touches. */
public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private static final long FRAME_MS = 16;

	Context context;
	private View view;
	private Handler handler;
	private CCScene runningScene;
	private boolean paused;
	private long lastTick;
	private final Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			handler.postDelayed(this, FRAME_MS);
			if (runningScene != null) ((CCNode) runningScene).tick(dt);
		}
	};

	public static CCDirector sharedDirector() { return shared; }

	public void attachInView(View v) {
		view = v;
		context = v.getContext();
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * This does nothing in this stub; cocos2d draws a frame-rate display.
	 */
	public void setDisplayFPS(boolean display) { }

	public void runWithScene(CCScene scene) { runningScene = scene; startTicks(); }
	/**
	 * The scene is swapped at once, with no onEnter or onExit calls, unlike cocos2d.
	 */
	public void replaceScene(CCScene scene) { runningScene = scene; }
	public CCScene getRunningScene() { return runningScene; }

	public void pause() { paused = true; handler.removeCallbacks(tick); }
	public void resume() { paused = false; startTicks(); }

	private void startTicks() {
		handler.removeCallbacks(tick);
		if (paused) return;
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, FRAME_MS);
	}

	/** Hands a touch-down, with y turned upwards, to the front-most visible touch-enabled layer that takes it. */
	public void onTouch(MotionEvent event) {
		// Only touch-downs pass here; cocos2d also delivers moves, ends and cancels to layers.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN || runningScene == null) return;
		MotionEvent gl = MotionEvent.obtain(event);
		gl.setLocation(event.getX(), view.getHeight() - event.getY());
		dispatch(runningScene, gl);
		gl.recycle();
	}

	private static boolean dispatch(CCNode node, MotionEvent event) {
		if (!node.getVisible()) return false;
		List<CCNode> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--)
			if (dispatch(children.get(i), event)) return true;
		return node instanceof CCLayer && ((CCLayer) node).isTouchEnabled() && ((CCLayer) node).ccTouchesBegan(event);
	}
}
