/*
 * Player sprite that rides wheels and flies between them. attachWheel parks it on a wheel in
 * BS_Stay, and each step then orbits it around the wheel centre as the wheel turns. Once launched,
 * step moves it by its velocity, adding gravity and cycling six animation frames in the two fly
 * states. jump takes the launch direction from the current rotation and allows one more in-air
 * jump from BS_Fly1, while selFireBoy launches at twice the speed. In flight the position is
 * clamped to a margin inside the window, and the overshoot is passed negated to
 * PlayLayer.playerOutMove, so the world scrolls instead of the player leaving the screen.
 */
package com.white.junglesurfersrun;

import org.black.junglesurfersrun.R;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class PlayerSprite extends CCSprite {
	/**
	 * Player radius in logical units; added to the wheel radius, it gives the orbit distance.
	 */
	public final int m_nRadius = 44;
	/**
	 * Launch speed and gravity are both 440 logical units, scaled per axis to screen pixels when
	 * the sprite is created, so Macros must already hold the screen scale.
	 */
	public final int VO = (int)Macros.LOGICAL_TO_REAL_X(440);
	public final int G  = (int)Macros.LOGICAL_TO_REAL_Y(440);
	/**
	 * Margin kept between a flying player and each window edge.
	 */
	public final int OUT_DELTA = (int)Macros.LOGICAL_TO_REAL_X(80);
	
	/**
	 * Counts fly steps; divided by 10 and taken mod 6, it picks one of the six boy frames.
	 */
	int								m_nAniFrameNum = 0;
	private PlayLayer				m_parent = null;
	public  boolean					isCollideBox;
	public  boolean					isRealFly;
	public  CGPoint					m_ptOrigin;
	public	CGPoint					m_ptVelocity;
	public  ActorSprite				m_currentActor;
	public 	BOY_STATE				m_ksState;
	/**
	 * Shared by all instances. initialize must run once before startAnimate, and a second call
	 * would add the six frames again.
	 */
	private static CCAnimation		m_anim = CCAnimation.animation("Player");
	public 	float					m_ftStayTimeCounter;
	public	float					m_wheelScaleK;
	public 	boolean					isEndDown;
	
	public static void initialize() {
		for (int i = 0; i < 6; ++i) {
			m_anim.addFrame(String.format("boy (%d).png", i+1));
		}
	}
	
	public static PlayerSprite sprite(PlayLayer parent) {
		return new PlayerSprite(parent);
	}
	
	public PlayerSprite(PlayLayer parent) {
		super("boy (1).png");
		m_parent = parent;
		m_nAniFrameNum = 0;
		isEndDown = false;
	}
	
	public void startAnimate() {
		runAction(CCAnimate.action(0.5f, m_anim, false));
	}
	
	/**
	 * Stores the wheel centre as the orbit origin, resets the state to BS_Stay, and places the
	 * player to the right of the wheel at wheel radius plus player radius. Clearing isEndDown
	 * turns edge clamping in step back on.
	 */
	public void attachWheel(WheelSprite sprtWheel) {
		m_currentActor = sprtWheel;
		m_ksState = BOY_STATE.BS_Stay;
		
		m_ptOrigin = sprtWheel.getPosition();
		m_wheelScaleK = sprtWheel.m_ftScale;
		isEndDown = false;
		
		sprtWheel.isHomeWheel = true;
		
		setPosition(CGPoint.ccpAdd(sprtWheel.getPosition(), Macros.LOGICAL_TO_REAL(CGPoint.ccp(
				sprtWheel.getRadius() + m_nRadius, 0))));
	}
	
	public void step(float ftInterval) {
		// BS_Die freezes the sprite in place; BS_Cannon hides it and skips all movement.
		if (m_ksState == BOY_STATE.BS_Die)
			return;
		if (m_ksState == BOY_STATE.BS_Cannon) {
			setVisible(false);
			return;
		}
		if (m_ksState == BOY_STATE.BS_Stay) {
			
			// The dizzy voice plays once for every 4 s spent on a wheel, then the counter starts
			// over.
			m_ftStayTimeCounter += ftInterval;
			if (m_ftStayTimeCounter > 4.0f) {
				SoundManager.sharedSoundManager().playEffect(R.raw.voice_sodizzy);
				m_ftStayTimeCounter = 0.f;
			}
			
			WheelSprite sprtWheel = (WheelSprite)m_currentActor;
			
			// Rotation grows by the wheel's rotation speed times the step time; with the default
			// of 80 that is 80 degrees per second.
			setRotation(getRotation() + ftInterval * sprtWheel.m_ftRotateSpeed);
			
			// Cocos rotation is clockwise in degrees, so it is negated and converted to radians. A
			// rotation of 90 gives alpha -pi/2, which puts the player straight below the centre.
			float ftAlpha = -getRotation() / 180f * (float)Math.PI;
			// The orbit radius uses the Y scale for both axes.
			float rRadius  = Macros.LOGICAL_TO_REAL_Y(sprtWheel.getRadius() + m_nRadius);
			// Switches back to the first frame, so a frame left over from flight does not stay on
			// while riding.
			setTexture(CCTextureCache.sharedTextureCache().addImage("boy (1).png"));
			setPosition(CGPoint.ccpAdd(m_ptOrigin, CGPoint.ccp(MathUtils.cos(ftAlpha) * rRadius, 
					MathUtils.sin(ftAlpha) * rRadius)));
			return;
		}
		// While isCollideBox is set, nothing moves at all, not even under gravity.
		if (isCollideBox) {
			return;
		}
		
		if (m_ksState == BOY_STATE.BS_Fly1 || m_ksState == BOY_STATE.BS_Fly2) {
			// Gravity only acts in the two fly states, so BS_Fire keeps a constant velocity.
			m_ptVelocity = CGPoint.ccp(m_ptVelocity.x, m_ptVelocity.y - G * ftInterval);
			
			m_nAniFrameNum ++;
			// Example: at step 25, 25/10 = 2 and 2 % 6 = 2, which gives frame boy (3).png.
			String aniName = String.format("boy (%d).png", m_nAniFrameNum / 10 % 6 + 1);
			setTexture(CCTextureCache.sharedTextureCache().addImage(aniName));
		}
		
		CGPoint ptOldPos = getPosition();
		CGPoint ptNewPos = CGPoint.ccpAdd(ptOldPos, CGPoint.ccpMult(m_ptVelocity, ftInterval));
		
		// Turns the sprite to face its velocity. The atan2 angle is negated for cocos' clockwise
		// rotation and shifted by -90, so moving straight up (90 degrees) gives a rotation of
		// -180.
		setRotation(-MathUtils.atan2(m_ptVelocity.y, m_ptVelocity.x) * 180.f / (float)Math.PI - 90);
		
		setPosition(ptNewPos);
		
		// With isEndDown set, the player may leave the screen freely and no scrolling is
		// requested.
		if (isEndDown) {
			return;
		}
		
		CGPoint ptDelta = CGPoint.zero();
		
		// Clamps into the band OUT_DELTA inside each edge and records the overshoot. For example,
		// if OUT_DELTA were 80 px and x ended at 60, ptDelta.x would be -20 and x would be held at
		// 80.
		if (ptNewPos.y > Macros.m_szWindow.height - OUT_DELTA) {
			ptDelta.y = ptNewPos.y - (Macros.m_szWindow.height - OUT_DELTA);
			ptNewPos.y = Macros.m_szWindow.height - OUT_DELTA;
		} else if (getPosition().y < OUT_DELTA) {
			ptDelta.y = ptNewPos.y - (OUT_DELTA);
			ptNewPos.y = OUT_DELTA;
		}
		
		if (ptNewPos.x < OUT_DELTA) {
			ptDelta.x = ptNewPos.x - OUT_DELTA;
			ptNewPos.x = OUT_DELTA;
		} else if (ptNewPos.x > Macros.m_szWindow.width - OUT_DELTA) {
			ptDelta.x = ptNewPos.x - (Macros.m_szWindow.width - OUT_DELTA);
			ptNewPos.x = Macros.m_szWindow.width - OUT_DELTA;
		}
		
		setRotation(-MathUtils.atan2(m_ptVelocity.y, m_ptVelocity.x) * 180.f / (float)Math.PI - 90);
		
		setPosition(ptNewPos);
		
		if (ptDelta.x != 0 || ptDelta.y != 0) {
			// The overshoot is negated, so a player who pushes 20 px past the left margin asks the
			// parent to shift the world 20 px right.
			m_parent.playerOutMove(CGPoint.ccpMult(ptDelta, -1));
		}
		
	}

	/**
	 * Only BS_Stay and BS_Fly1 react; in any other state the call only resets the frame counter.
	 */
	public void jump() {
		m_nAniFrameNum = 0;
		switch (m_ksState) {
		case BS_Stay:{
			m_ftStayTimeCounter = 0f;
			
			if (!GameDoc.m_bEffectMute) {
				SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
			}
			m_ksState = BOY_STATE.BS_Fly1; 
			// Launches outward along the orbit radius, the same direction step uses to place the
			// player on the wheel, at speed VO.
			float alpha = -getRotation() / 180f * (float)Math.PI;
			m_ptVelocity = CGPoint.ccp(VO * MathUtils.cos(alpha), VO *
					MathUtils.sin(alpha));
			startAnimate();
			}
			break;
			
		case BS_Fly1:
			if (!GameDoc.m_bEffectMute) {
				SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
			}
			m_ksState = BOY_STATE.BS_Fly2;
			// The truncated rotation, between -360 and 360, picks the second-jump direction. From
			// -135 to -45 the heading is kept, values just outside are clamped to -135 or -45, and
			// all three relaunch at VO. For example, a rotation of -30 is clamped to -45 and
			// launches at 45 degrees, up and to the right.
			float realAlpha = ((int)getRotation()) % 360;
			if (realAlpha > -135 && realAlpha < -45) {
				setRotation(getRotation());
				float alpha = -getRotation() / 180f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * 
						MathUtils.sin(alpha));
			} else if (realAlpha > -180 && realAlpha <= -135) {
				setRotation(-135);
				float alpha = -getRotation() / 180f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * 
						MathUtils.sin(alpha));
			} else if (realAlpha >= -45 && realAlpha < 0) {
				setRotation(-45);
				float alpha = -getRotation() / 180f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * 
						MathUtils.sin(alpha));
			} else {
				setRotation(getRotation());
				// Outside those ranges the speed is kept and only the vertical component is
				// reversed.
				m_ptVelocity = CGPoint.make(m_ptVelocity.x, -m_ptVelocity.y);
			}
			break;
		}
	}

	/**
	 * Launches at twice VO along the current rotation, shows the sprite again after BS_Cannon hid
	 * it, and marks the current actor active.
	 */
	public void selFireBoy() {
		if (!GameDoc.m_bEffectMute) {
			SoundManager._sharedSoundManager.playEffect(R.raw.cannon1);
		}
		m_ksState = BOY_STATE.BS_Fire;
		float alpha = -getRotation() / 180f * (float)Math.PI;
		m_ptVelocity = CGPoint.make(VO * 2 * MathUtils.cos(alpha), VO * 2 * 	
				MathUtils.sin(alpha));
		setVisible(true);
		
		m_currentActor.isActive = true;
	}

	/**
	 * Axis-aligned box centred on the position, sized by content size times scale; rotation is
	 * ignored.
	 */
	public CGRect rect() {
		CGSize s =  getContentSize();
		return CGRect.make(-s.width * getScaleX() / 2.0f + getPosition().x, -s.height * getScaleY() / 2.0f + getPosition().y,
			s.width * getScaleX(), s.height * getScaleY());
	}
}
