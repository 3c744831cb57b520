/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private Object target;
	private String selector;

	protected CCMenuItem(Object target, String selector) { this.target = target; this.selector = selector; }

	/** Calls target.selector(this). */
	public void activate() {
		// This stub has no enabled check; cocos2d skips disabled items.
		if (target != null) CCCallFunc.perform(target, selector, Object.class, this);
	}
}
