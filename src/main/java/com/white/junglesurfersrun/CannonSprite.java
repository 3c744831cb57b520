/*
 * Cannon sprite created at a given rotation, which picks one of three frame sequences by stage and
 * runs that sequence on itself.
 */
package com.white.junglesurfersrun;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.project.Common.Macros;

public class CannonSprite extends ActorSprite
{
	private static CCAnimation m_anim1	= CCAnimation.animation("Cannon1");
	private static CCAnimation m_anim2	= CCAnimation.animation("Cannon2");
	private static CCAnimation m_anim3	= CCAnimation.animation("Cannon3");
	
	public static float CANNON_ALPHA_0 = 15.819f;
	public static float CANNON_R = Macros.LOGICAL_TO_REAL_Y(25);

	
	public static void initialize()
	{
		int i;
		for(i = 0; i < 3; i++)
			m_anim1.addFrame(String.format("cannon (%d).png", i+1));
		// Stage 2 starts at frame 3, so "cannon (3).png" both ends stage 1 and begins stage 2;
		// stage 3 uses frames 6 to 9.
		for(i = 2; i < 5; i++)
			m_anim2.addFrame(String.format("cannon (%d).png", i+1));
		for(i = 5; i < 9; i++)
			m_anim3.addFrame(String.format("cannon (%d).png", i+1));
		
	}
	
	public float m_ftAlpha;
	
	public static CannonSprite sprite(float ftAlpha)
	{
		CannonSprite sprtCannon = new CannonSprite();
		sprtCannon.setRotation(ftAlpha);
		sprtCannon.m_ftAlpha = ftAlpha;
		return sprtCannon;
	}
	
	public CannonSprite()
	{
		super("cannon (1).png");
		// Rotation pivots about a point 27.6% across the width, not about the center.
		setAnchorPoint(0.276f, 0.5f);
	}
	
	/**
	 * Unlike the other sprites' startAnimate, this one already runs the action and then returns
	 * it. Stage 1 lasts 0.3 s and stages 2 and 3 last 0.1 s; any other stage returns an unstarted
	 * zero delay.
	 */
	public CCIntervalAction startAnimate(int nStage)
	{
		switch(nStage)
		{
		case 1:
			return (CCIntervalAction)runAction(CCAnimate.action(0.3f, m_anim1, false));
		case 2:
			return (CCIntervalAction)runAction(CCAnimate.action(0.1f, m_anim2, false));
		case 3:
			return (CCIntervalAction)runAction(CCAnimate.action(0.1f, m_anim3, false));
		default:
			return super.startAnimate();
		}
	}
}
