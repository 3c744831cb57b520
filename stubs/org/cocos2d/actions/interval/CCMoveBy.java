/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCIntervalAction {
	private final CGPoint delta;
	private CGPoint startPosition;

	public static CCMoveBy action(float t, CGPoint delta) { return new CCMoveBy(t, delta); }

	protected CCMoveBy(float t, CGPoint delta) { super(t); this.delta = delta; }

	@Override
	public void start(CCNode node) { super.start(node); startPosition = node.getPosition(); }

	@Override
	public void update(float t) { target.setPosition(CGPoint.ccpAdd(startPosition, CGPoint.ccpMult(delta, t))); }

	@Override
	public CCMoveBy copy() { return new CCMoveBy(duration, delta); }
}
