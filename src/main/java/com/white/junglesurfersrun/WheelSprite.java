/*
 * Wheel actor in three image variants, each given a random size factor that scales both the sprite
 * and its radius.
 */
package com.white.junglesurfersrun;

import org.project.Common.MathUtils;

public class WheelSprite extends ActorSprite {
	
	public float m_ftRotateSpeed = 80;
	public int   m_nRadius = 76;
	/**
	 * Set once per wheel before the constructor body runs, so the scaling there already sees it.
	 */
	public float m_ftScale = MathUtils.random(1.0f) + 1.0f;
	
	public enum Type {
		Type_1,
		Type_2,
		Type_3
	}
	
	public static WheelSprite sprite(int nType) {
		// Maps 0, 1 and 2 to Type_1 through Type_3; any other index throws
		// ArrayIndexOutOfBoundsException.
		return sprite(Type.values()[nType]);
	}
	
	public static WheelSprite sprite(Type type) {
		WheelSprite sprtWheel = null;
		switch (type) {
		case Type_1:
			sprtWheel = new WheelSprite("wheel1.png");
			break;
			
		case Type_2:
			sprtWheel = new WheelSprite("wheel2.png");
			break;
			
		case Type_3:
			sprtWheel = new WheelSprite("wheel3.png");
			break;
		}
		return sprtWheel;
	}
	
	public WheelSprite(String filePath)
	{
		super(filePath);
		// Multiplies onto whatever scale the base constructor set, so a base scale of 1.5 with a
		// factor of 1.2 gives 1.8 on both axes.
		float	ftScale = getScaleY();
		setScaleX(m_ftScale * ftScale);
		setScaleY(m_ftScale * ftScale);
	}
	
	public float getRadius()
	{
		// Logical radius: 76 times the size factor, for example 76 × 1.5 = 114.
		return m_nRadius * m_ftScale;
	}
}
