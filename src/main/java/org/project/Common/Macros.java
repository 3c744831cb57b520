/*
 * Converts positions from the 1024x768 logical screen to pixels. INIT_SIZE_SCALE stores the real
 * window size and one scale per axis, and every LOGICAL_TO_REAL and LOCATE_NODE call multiplies by
 * them; before it runs, the scale is 1. The ratio helpers place by fractions of the real window
 * instead. The REPLACE helpers put a layer in a new scene for the director.
 */
package org.project.Common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/** The game is laid out on a logical 1024x768 landscape screen; these place its nodes on the real one. */
public class Macros {
	public static final float LOGICAL_WIDTH = 1024;
	public static final float LOGICAL_HEIGHT = 768;

	public static CGSize m_szWindow = CGSize.make(LOGICAL_WIDTH, LOGICAL_HEIGHT);
	public static float m_ftScaleX = 1;
	public static float m_ftScaleY = 1;

	public static void INIT_SIZE_SCALE(DisplayMetrics metrics) {
		m_szWindow = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		// The axes scale separately, so a 1280x720 screen gives 1.25 in x and 0.9375 in y, and the
		// aspect ratio is not kept.
		m_ftScaleX = m_szWindow.width / LOGICAL_WIDTH;
		m_ftScaleY = m_szWindow.height / LOGICAL_HEIGHT;
	}

	public static float LOGICAL_TO_REAL_X(float x) {
		return x * m_ftScaleX;
	}

	public static float LOGICAL_TO_REAL_Y(float y) {
		return y * m_ftScaleY;
	}

	public static CGPoint LOGICAL_TO_REAL(CGPoint pt) {
		return CGPoint.make(LOGICAL_TO_REAL_X(pt.x), LOGICAL_TO_REAL_Y(pt.y));
	}

	/**
	 * Stretches a node by the same two factors, for images drawn at the logical size.
	 */
	public static void CORRECT_SCALE(CCNode node) {
		node.setScaleX(m_ftScaleX);
		node.setScaleY(m_ftScaleY);
	}

	public static void LOCATE_NODE(CCNode parent, CCNode node, float x, float y) {
		LOCATE_NODE(node, x, y);
		parent.addChild(node);
	}

	/**
	 * On 1280x720, logical (512, 250) lands at (640, 234.375).
	 */
	public static void LOCATE_NODE(CCNode node, float x, float y) {
		node.setPosition(LOGICAL_TO_REAL(CGPoint.make(x, y)));
	}

	public static void LOCATE_NODE_RATIO(CCNode parent, CCNode node, float xRatio, float yRatio) {
		LOCATE_NODE_RATIO(node, xRatio, yRatio);
		parent.addChild(node);
	}

	/**
	 * Fractions of the real window need no scaling: 0.5, 0.5 is the centre on any screen.
	 */
	public static void LOCATE_NODE_RATIO(CCNode node, float xRatio, float yRatio) {
		node.setPosition(m_szWindow.width * xRatio, m_szWindow.height * yRatio);
	}

	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node) {
		LOCATE_NODE_RATIO(parent, node, 0.5f, 0.5f);
	}

	public static CCLabel MAKE_LABEL(String text, String font, float size, ccColor3B color) {
		CCLabel label = CCLabel.makeLabel(text, font, size);
		label.setColor(color);
		return label;
	}

	/**
	 * The new layer becomes the only child of a new scene that replaces the running one; the tests
	 * find it as that scene's first child.
	 */
	public static void REPLACE_LAYER(CCNode current, CCNode layer) {
		CCDirector.sharedDirector().replaceScene(sceneOf(layer));
	}

	public static void REPLACE_LAYER_WITH_FADE(CCNode current, CCNode layer, float duration, ccColor3B color) {
		// The same, but the switch fades through the given colour over duration seconds.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(duration, sceneOf(layer), color));
	}

	private static CCScene sceneOf(CCNode layer) {
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		return scene;
	}
}
