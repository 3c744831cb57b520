/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;

	public static CCRepeatForever action(CCIntervalAction action) { return new CCRepeatForever(action); }

	protected CCRepeatForever(CCIntervalAction action) { other = action; }

	@Override
	public void start(CCNode node) { super.start(node); other.start(node); }

	@Override
	public void step(float dt) {
		other.step(dt);
		// The inner action restarts here without the frame time left over, unlike cocos2d, whose
		// CCRepeatForever steps the new run by that remainder.
		if (other.isDone()) other.start(target);
	}

	@Override
	public boolean isDone() { return false; }
}
