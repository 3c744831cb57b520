/*
 * Box sprite that plays a shared four-frame star animation and can return to its box image.
 */
package com.white.junglesurfersrun;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCTextureCache;

public class BoxSprite extends ActorSprite
{
	private static CCAnimation m_anim	= CCAnimation.animation("Box");
	
	/**
	 * Frames are appended on each call, so this must run once; a second call would double the
	 * animation.
	 */
	public static void initialize()
	{
		int i;
		for(i = 0; i < 4; i++)
			m_anim.addFrame(String.format("star_ani%d.png", i+1));
	}
	
	public static BoxSprite sprite()
	{
		return new BoxSprite("box.png");
	}

	public BoxSprite(String filePath)
	{
		super(filePath);
	}
	
	public CCIntervalAction startAnimate()
	{
		// Copying gives each box its own action instance over the shared animation.
		return CCAnimate.action(0.1f, m_anim, true).copy();
	}
	
	public void restoreOriginImage()
	{
		setTexture(CCTextureCache.sharedTextureCache().addImage("box.png"));
		setVisible(true);
	}
}
