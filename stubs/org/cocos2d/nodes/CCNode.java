/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/** A node of the scene tree; the director runs its actions and its schedule once a frame. */
public class CCNode {
	private final List<CCNode> children = new ArrayList<>();
	private final List<CCAction> actions = new ArrayList<>();
	private CCNode parent;
	/**
	 * This stub keeps only one selector, so a new schedule call replaces it; cocos2d keeps
	 * several.
	 */
	private String scheduled;
	private CGPoint position = CGPoint.zero();
	private CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	private CGSize contentSize = CGSize.make(0, 0);
	private float rotation, scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private int tag;

	public void addChild(CCNode child) { children.add(child); child.parent = this; }
	public List<CCNode> getChildren() { return children; }
	public CCNode getParent() { return parent; }

	public void setPosition(CGPoint p) { setPosition(p.x, p.y); }
	public void setPosition(float x, float y) { position = CGPoint.ccp(x, y); }
	public CGPoint getPosition() { return CGPoint.ccp(position.x, position.y); }
	public void setAnchorPoint(float x, float y) { anchorPoint = CGPoint.ccp(x, y); }
	public CGPoint getAnchorPoint() { return CGPoint.ccp(anchorPoint.x, anchorPoint.y); }
	public void setContentSize(CGSize s) { contentSize = CGSize.make(s.width, s.height); }
	public CGSize getContentSize() { return CGSize.make(contentSize.width, contentSize.height); }
	public void setRotation(float r) { rotation = r; }
	public float getRotation() { return rotation; }
	public void setScaleX(float s) { scaleX = s; }
	public float getScaleX() { return scaleX; }
	public void setScaleY(float s) { scaleY = s; }
	public float getScaleY() { return scaleY; }
	public void setVisible(boolean v) { visible = v; }
	public boolean getVisible() { return visible; }
	public void setTag(int t) { tag = t; }
	public int getTag() { return tag; }

	public CCAction runAction(CCAction action) { action.start(this); actions.add(action); return action; }

	/** Calls this node's method selector(float dt) once a frame. */
	public void schedule(String selector) { scheduled = selector; }

	/** The position of a point of this node in the scene: its own and its parents' positions added. */
	public CGPoint convertToWorldSpace(float x, float y) {
		CGPoint p = CGPoint.ccp(x, y);
		// This stub adds positions only; cocos2d also applies each node's scale, rotation and
		// anchor.
		for (CCNode n = this; n != null; n = n.parent)
			p = CGPoint.ccpAdd(p, n.position);
		return p;
	}

	void tick(float dt) {
		for (CCAction a : new ArrayList<>(actions)) {
			a.step(dt);
			if (a.isDone()) actions.remove(a);
		}
		if (scheduled != null) CCCallFunc.perform(this, scheduled, float.class, dt);
		for (CCNode child : new ArrayList<>(children)) child.tick(dt);
	}
}
