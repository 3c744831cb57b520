/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** An action that lasts a given time; update(t) applies it at t from 0 to 1. */
public class CCIntervalAction extends CCAction {
	protected final float duration;
	protected float elapsed;

	protected CCIntervalAction(float duration) { this.duration = duration; }

	public float getDuration() { return duration; }

	@Override
	public void start(CCNode node) { super.start(node); elapsed = 0; }

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	@Override
	public boolean isDone() { return elapsed >= duration; }

	public void update(float t) { }

	public CCIntervalAction copy() { return new CCIntervalAction(duration); }
}
