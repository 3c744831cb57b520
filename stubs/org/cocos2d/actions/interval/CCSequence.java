/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; those that take no time run in the same frame. */
public class CCSequence extends CCIntervalAction {
	private final CCIntervalAction[] actions;
	private int current;

	public static CCSequence actions(CCIntervalAction... actions) { return new CCSequence(actions); }

	protected CCSequence(CCIntervalAction... actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(CCIntervalAction[] actions) {
		float t = 0;
		for (CCIntervalAction a : actions) t += a.getDuration();
		return t;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	@Override
	public void step(float dt) {
		while (current < actions.length) {
			actions[current].step(dt);
			if (!actions[current].isDone()) return;
			// This stub drops the time left over; cocos2d splits the sequence's progress among its
			// actions, so that time carries into the next one.
			dt = 0;
			if (++current < actions.length) actions[current].start(target);
		}
	}

	@Override
	public boolean isDone() { return current >= actions.length; }

	@Override
	public CCSequence copy() {
		CCIntervalAction[] copies = new CCIntervalAction[actions.length];
		for (int i = 0; i < copies.length; i++) copies[i] = actions[i].copy();
		return new CCSequence(copies);
	}
}
