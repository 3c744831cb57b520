/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows an animation's frames on a sprite, each for the given delay. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final float delay;
	private final boolean restoreOriginalFrame;
	private CCTexture2D originalFrame;

	public static CCAnimate action(float delay, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(delay, animation, restoreOriginalFrame);
	}

	protected CCAnimate(float delay, CCAnimation animation, boolean restoreOriginalFrame) {
		super(delay * animation.frames().size());
		this.delay = delay;
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	@Override
	public void start(CCNode node) { super.start(node); originalFrame = ((CCSprite) node).getTexture(); }

	@Override
	public void update(float t) {
		List<CCTexture2D> frames = animation.frames();
		CCSprite sprite = (CCSprite) target;
		// This stub restores the frame on reaching the end, while cocos2d restores it in stop(),
		// so also when the action is stopped early.
		if (t >= 1 && restoreOriginalFrame) sprite.setTexture(originalFrame);
		else if (!frames.isEmpty()) sprite.setTexture(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
	}

	@Override
	public CCAnimate copy() { return new CCAnimate(delay, animation, restoreOriginalFrame); }
}
