/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {
	public static CCDelayTime action(float t) { return new CCDelayTime(t); }

	protected CCDelayTime(float t) { super(t); }

	@Override
	public CCDelayTime copy() { return new CCDelayTime(duration); }
}
