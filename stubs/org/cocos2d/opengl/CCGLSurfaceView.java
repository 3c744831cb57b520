/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

/** The engine's view: a plain view that hands its touches to the director. */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) { super(context); }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCDirector.sharedDirector().onTouch(event);
		return true;
	}
}
