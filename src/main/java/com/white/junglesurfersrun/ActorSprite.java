/*
 * Base sprite for game objects, carrying a type, an active flag and a home-wheel flag, plus hooks
 * that subclasses override for animation and image restore.
 */
package com.white.junglesurfersrun;

import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;

public class ActorSprite extends CCSprite
{
	public enum Type
	{
		Cannon,
		
		Wheel_Wood,
		Wheel_Stone,
		Wheel_Iron,
		
		Coin_Yellow,
		Coin_Blue,
		Coin_Red,
		
		Box
	};
	
	public boolean isActive;
	public Type m_Type;
	public boolean isHomeWheel;
	
	public ActorSprite(String filePath)
	{
		super(filePath);
		Macros.CORRECT_SCALE(this);
		
		isActive = true;
		isHomeWheel = false;
	}
	
	/**
	 * The default is a zero-length delay, so callers always get an action to run.
	 */
	public CCIntervalAction startAnimate()
	{
		return CCDelayTime.action(0);
	}
	
	public void setUnvisible()
	{
		isActive = false;
		isHomeWheel = false;
		
		this.setVisible(false);

	}
	public void restoreOriginImage()
	{
	}
	/**
	 * Returns a box centered on the position and scaled per axis. For example, content 40x20 at
	 * scale 2 and position (100,50) gives origin (60,30) and size 80x40.
	 */
	public CGRect rect()
	{
		CGSize size = getContentSize();
		return CGRect.make(-size.width*getScaleX()/2 + getPosition().x, -size.height*getScaleY()/2 + getPosition().y, size.width * getScaleX(), size.height * getScaleY());
	}
	
}
