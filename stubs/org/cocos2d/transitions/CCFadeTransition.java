/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

/** A scene that fades through a colour for the given time, then runs the next scene. */
public class CCFadeTransition extends CCScene {
	private final CCScene inScene;

	public static CCFadeTransition transition(float t, CCScene scene, ccColor3B color) { return new CCFadeTransition(t, scene); }

	protected CCFadeTransition(float t, CCScene scene) {
		inScene = scene;
		runAction(CCSequence.actions(CCDelayTime.action(t), CCCallFunc.action(this, "finish")));
	}

	public void finish() { CCDirector.sharedDirector().replaceScene(inScene); }
}
