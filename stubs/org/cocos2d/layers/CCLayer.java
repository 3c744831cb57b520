/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean touchEnabled;

	public void setIsTouchEnabled(boolean enabled) { touchEnabled = enabled; }
	public boolean isTouchEnabled() { return touchEnabled; }

	/** A touch-down in the engine's coordinates; true when the layer takes it. */
	public boolean ccTouchesBegan(MotionEvent event) { return false; }
}
