/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Calls target.selector() once, taking no time. */
public class CCCallFunc extends CCIntervalAction {
	private final Object target;
	private final String selector;

	public static CCCallFunc action(Object target, String selector) { return new CCCallFunc(target, selector); }

	protected CCCallFunc(Object target, String selector) {
		super(0);
		this.target = target;
		this.selector = selector;
	}

	@Override
	public void update(float t) { perform(target, selector, null, null); }

	@Override
	public CCCallFunc copy() { return new CCCallFunc(target, selector); }

	/** Calls the public method target.selector(arg) of the given parameter type, or target.selector() without one. */
	public static void perform(Object target, String selector, Class<?> type, Object arg) {
		try {
			if (type == null) target.getClass().getMethod(selector).invoke(target);
			else target.getClass().getMethod(selector, type).invoke(target, arg);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
