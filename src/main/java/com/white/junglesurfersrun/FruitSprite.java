/*
 * Fruit sprite in three kinds, each with its own image; kinds 1 and 2 share one looping animation
 * and kind 3 has its own. The kind chosen at creation is stored in m_type, which
 * restoreOriginImage and startAnimate both switch on.
 */
package com.white.junglesurfersrun;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCTextureCache;

public class FruitSprite extends ActorSprite
{
	/**
	 * Inside this class, Type means this enum, hiding ActorSprite.Type.
	 */
	public enum Type
	{
		Type_1,
		Type_2,
		Type_3
	};
	
	private static CCAnimation m_anim = CCAnimation.animation("fruit");
	private static CCAnimation m_anim3 = CCAnimation.animation("fruit3");
	
	public static void initialize()
	{
		int i;
		for(i = 0; i < 3; i++)
			m_anim.addFrame(String.format("fruit_ani%d.png", i+1));
		for(i = 0; i < 3; i++)
			m_anim3.addFrame(String.format("fruit3_ani%d.png", i+1));
	}
	
	private Type m_type;
	
	public static FruitSprite sprite(Type type)
	{
		FruitSprite	sprtfruit = null;
			
		// A null type throws at this switch, as Java does for any switch on a null enum.
		switch(type)
		{
		case Type_1:
			sprtfruit = new FruitSprite("fruit1.png");
			break;
		case Type_2:
			sprtfruit = new FruitSprite("fruit2.png");
			break;
		case Type_3:
			sprtfruit = new FruitSprite("fruit3.png");
			break;
		default:
			break;
		}
		
		sprtfruit.m_type = type;
		
		return sprtfruit;
	}
	
	public static FruitSprite sprite(int nType)
	{
		// nType is an ordinal from 0 to 2; for example, 2 gives Type_3 and fruit3.png.
		return sprite(Type.values()[nType]);
	}

	public FruitSprite(String filePath)
	{
		super(filePath);
	}
	
	/**
	 * Resets the texture to the kind's still image and shows the sprite again after setUnvisible
	 * or an animation.
	 */
	public void restoreOriginImage()
	{
		switch(m_type)
		{
		case Type_1:
			setTexture(CCTextureCache.sharedTextureCache().addImage("fruit1.png"));
			break;
		case Type_2:
			setTexture(CCTextureCache.sharedTextureCache().addImage("fruit2.png"));
			break;
		case Type_3:
			setTexture(CCTextureCache.sharedTextureCache().addImage("fruit3.png"));
			break;
		default:
			break;
		}
		
		setVisible(true);
	}
	
	public CCIntervalAction startAnimate()
	{
		switch(m_type)
		{
		case Type_1:
		case Type_2:
			return CCAnimate.action(0.1f, m_anim, true).copy();
		case Type_3:
			return CCAnimate.action(0.1f, m_anim3, true).copy();
		default:
			return CCAnimate.action(0.1f, m_anim, true).copy();
		}
	}
}
