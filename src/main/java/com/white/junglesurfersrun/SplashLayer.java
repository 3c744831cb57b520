/*
 * Shows the splash image for 1 s with the banner hidden, then fades through black over 0.3 s into
 * a new MenuLayer.
 */
package com.white.junglesurfersrun;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class SplashLayer extends CCLayer {

	public SplashLayer()
	{
		CCSprite	sprtBack = CCSprite.sprite( "splash.png" );
		Macros.LOCATE_NODE_CENTER(this, sprtBack);
		
		// callEnd is looked up by name, so renaming it breaks the hand-off.
		runAction(CCSequence.actions(CCDelayTime.action(1.f), CCCallFunc.action(this, "callEnd")));
		
		NaughtyBoy.app.setHideAdView(true);
	}
	
	public void callEnd()
	{		
		Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
	}
}
