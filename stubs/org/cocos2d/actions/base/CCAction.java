/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something a node does over the frames: started on it, then stepped until done. */
public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode node) { target = node; }
	public abstract void step(float dt);
	public abstract boolean isDone();
}
