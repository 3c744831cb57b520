/*
 * Builds and runs the play field: six random wheels with an item in each gap, and the boy starting
 * on the first wheel. Each frame, tick spins the wheels and moves any actor that has left the
 * screen on the left forward by m_ftStripWidth, so the strip repeats. It then steps the boy and,
 * while he flies, reacts to the first thing he touches: a wheel he lands on, a cannon that fires
 * him, a box that drops him, or fruit that scores. Score, combo and best combo live here;
 * GameLayer shows them and ends the round.
 */
package com.white.junglesurfersrun;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

/** The boy on a strip of wheels with fruit, cannons and boxes between them; the strip repeats. */
public class PlayLayer extends CCLayer {
	/**
	 * The loop makes this many wheels, then runs once more to close the gap back to the first
	 * wheel.
	 */
	static final int WHEEL_COUNT = 6;
	/* Logical: the first wheel's x, heights of wheel centres, space between two rims. */
	static final float START_X = 200, WHEEL_LOW = 180, WHEEL_HIGH = 480, GAP_MIN = 160, GAP_MAX = 280;
	/** Logical height in the world below every actor: a boy under it is lost. */
	static final float BOTTOM_LEVEL = -100;

	private GameLayer				m_game;
	/**
	 * Every wheel and item in the order made; index 0 is the start wheel, which the last strip
	 * pass reads back.
	 */
	ArrayList<ActorSprite>			m_aryActors = new ArrayList<ActorSprite>();
	PlayerSprite					m_player;
	/** An actor leaving on the left comes back this far right. */
	float							m_ftStripWidth;
	/** How far the world has moved up since the start. */
	float							m_ftScrollY;
	/**
	 * m_nCombo counts fruit over a run of landings, each with fruit since the one before;
	 * m_nMaxCombo is its highest value this round.
	 */
	int								m_nScore, m_nCombo, m_nMaxCombo;
	/**
	 * Set by catchFruit and cleared by each landing; a landing that finds it false resets the
	 * combo.
	 */
	private boolean					m_bFruitCaught;
	/**
	 * Kept for the delayed fireBoy and fireStage3 calls, which take no argument.
	 */
	private CannonSprite			m_cannon;

	public PlayLayer(GameLayer game) {
		m_game = game;

		float ftX = 0, ftY = 0, ftR = 0;	// the last wheel's centre and radius
		// Runs WHEEL_COUNT + 1 times: passes 0 to 5 make wheels, and the last pass reuses wheel 0
		// to size the closing gap and the strip width.
		for (int i = 0; i <= WHEEL_COUNT; i++) {
			int nType = (int)MathUtils.random(3);
			WheelSprite sprtWheel = (i < WHEEL_COUNT) ? WheelSprite.sprite(nType) : (WheelSprite)m_aryActors.get(0);
			float ftNewR = Macros.LOGICAL_TO_REAL_X(sprtWheel.getRadius());
			float ftNewX = Macros.LOGICAL_TO_REAL_X(START_X);
			// Centre heights are random from WHEEL_LOW to WHEEL_HIGH; the last pass keeps wheel
			// 0's height, so the closing item is placed against the right wheel.
			float ftNewY = (i < WHEEL_COUNT) ? Macros.LOGICAL_TO_REAL_Y(WHEEL_LOW + MathUtils.random(WHEEL_HIGH - WHEEL_LOW))
					: sprtWheel.getPosition().y;
			if (i > 0) {
				float ftGap = Macros.LOGICAL_TO_REAL_X(GAP_MIN + MathUtils.random(GAP_MAX - GAP_MIN));
				// The rim-to-rim gap is random from GAP_MIN to GAP_MAX. At scale 1, a centre of
				// 200 with radius 60, a gap of 200 and a new radius of 80 give x = 200 + 60 + 200
				// + 80 = 540.
				ftNewX = ftX + ftR + ftGap + ftNewR;
				// The item sits in the middle of the gap, placed from the higher of the two
				// centres.
				addItem(ftX + ftR + ftGap / 2, Math.max(ftY, ftNewY));
			}
			// The last pass adds nothing; the strip width becomes the distance from wheel 0 to
			// where a seventh wheel would stand, so an actor moved by it keeps its place in the
			// next copy of the strip.
			if (i < WHEEL_COUNT)
				addActor(sprtWheel, typeOf(ActorSprite.Type.Wheel_Wood, nType), ftNewX, ftNewY);
			else
				m_ftStripWidth = ftNewX - sprtWheel.getPosition().x;
			ftX = ftNewX; ftY = ftNewY; ftR = ftNewR;
		}

		m_player = PlayerSprite.sprite(this);
		addChild(m_player);
		// He starts on wheel 0, the first actor added.
		m_player.attachWheel((WheelSprite)m_aryActors.get(0));

		schedule("tick");
	}

	private static ActorSprite.Type typeOf(ActorSprite.Type first, int nType) {
		// Takes the constant nType places after first, so each family's Type constants must stay
		// next to each other in sprite-type order; the tests pair sprite(1) with Wheel_Stone and
		// sprite(2) with Wheel_Iron.
		return ActorSprite.Type.values()[first.ordinal() + nType];
	}

	/** A box, a cannon or a fruit in the gap at x; ftTop is the higher wheel's centre. */
	private void addItem(float x, float ftTop) {
		// Out of 20: below 3 gives a box (15%), 3 to below 6 a cannon (15%), and the rest fruit
		// (70%).
		float ftKind = MathUtils.random(20);
		if (ftKind < 3) {
			addActor(BoxSprite.sprite(), ActorSprite.Type.Box, x, ftTop + Macros.LOGICAL_TO_REAL_Y(60));
		} else if (ftKind < 6) {
			// Rotation -30 to -60: the barrel points up and ahead.
			addActor(CannonSprite.sprite(-30 - MathUtils.random(30)), ActorSprite.Type.Cannon, x, ftTop - Macros.LOGICAL_TO_REAL_Y(150));
		} else {
			int nType = (int)MathUtils.random(3);
			addActor(FruitSprite.sprite(nType), typeOf(ActorSprite.Type.Coin_Yellow, nType), x, ftTop + Macros.LOGICAL_TO_REAL_Y(140));
		}
	}

	void addActor(ActorSprite actor, ActorSprite.Type type, float x, float y) {
		// tick switches on m_Type, so every actor needs one before it is listed.
		actor.m_Type = type;
		actor.setPosition(x, y);
		addChild(actor);
		// Being in m_aryActors is what makes an actor scroll, wrap and collide; addChild only
		// draws it.
		m_aryActors.add(actor);
	}

	public void tick(float ftInterval) {
		for (ActorSprite actor : m_aryActors) {
			// Wheels turn by m_ftRotateSpeed for each second of frame time.
			if (actor instanceof WheelSprite)
				actor.setRotation(actor.getRotation() + ftInterval * ((WheelSprite)actor).m_ftRotateSpeed);
			CGRect rect = actor.rect();
			// Only when the whole box is past the left edge does the actor jump a strip width
			// forward. It also gets its first image back and becomes active, so caught fruit and
			// broken boxes return on the next lap; an actor at x -200 ends up at m_ftStripWidth -
			// 200.
			if (rect.origin.x + rect.size.width < 0) {
				actor.setPosition(actor.getPosition().x + m_ftStripWidth, actor.getPosition().y);
				actor.restoreOriginImage();
				actor.isActive = true;
			}
		}

		// He moves before any check, so the collisions below use his new place.
		m_player.step(ftInterval);

		// Standing, inside a cannon or dead, there is nothing for him to hit.
		switch (m_player.m_ksState) {
		case BS_Stay:
		case BS_Cannon:
		case BS_Die:
			return;
		default:
			break;
		}
		CGRect rcPlayer = m_player.rect();
		// Once he is falling for good, only leaving the bottom of the screen matters. That ends
		// the round just once, because BS_Die makes the switch above return from then on.
		if (m_player.isEndDown) {
			if (rcPlayer.origin.y + rcPlayer.size.height < 0) {
				m_player.m_ksState = BOY_STATE.BS_Die;
				m_game.gameOver();
			}
			return;
		}
		// No collisions while a box holds him; fallFromBox ends this.
		if (m_player.isCollideBox)
			return;
		// Removing the scroll makes BOTTOM_LEVEL a height in the world rather than on screen;
		// below it he is set to fall out.
		if (m_player.getPosition().y - m_ftScrollY < Macros.LOGICAL_TO_REAL_Y(BOTTOM_LEVEL)) {
			m_player.isEndDown = true;
			return;
		}

		// He counts as flying only once clear of the actor he left, so he can't land straight back
		// on it; a boy fired from a cannon becomes an ordinary first flight at that point.
		if (!m_player.isRealFly && !CGRect.intersects(rcPlayer, m_player.m_currentActor.rect())) {
			m_player.isRealFly = true;
			if (m_player.m_ksState == BOY_STATE.BS_Fire)
				m_player.m_ksState = BOY_STATE.BS_Fly1;
		}

		// At most one hit per frame, the first match in list order; inactive actors are skipped,
		// and so is his own actor until he is clear of it.
		for (ActorSprite actor : m_aryActors) {
			if (!actor.isActive || (actor == m_player.m_currentActor && !m_player.isRealFly)
					|| !CGRect.intersects(rcPlayer, actor.rect()))
				continue;
			switch (actor.m_Type) {
			case Wheel_Wood:
			case Wheel_Stone:
			case Wheel_Iron:
				landOn((WheelSprite)actor);
				break;
			case Cannon:
				enterCannon((CannonSprite)actor);
				break;
			case Box:
				hitBox(actor);
				break;
			default:
				// Any Type not listed above is treated as fruit.
				catchFruit(actor);
				break;
			}
			return;
		}
	}

	/** Moves the world by ptDelta, so that the screen follows the boy. */
	public void playerOutMove(CGPoint ptDelta) {
		// Inactive actors move too, so the strip keeps its shape.
		for (ActorSprite actor : m_aryActors)
			actor.setPosition(CGPoint.ccpAdd(actor.getPosition(), ptDelta));
		// Only the y part is summed; it is taken off in the bottom check in tick.
		m_ftScrollY += ptDelta.y;
	}

	private void landOn(WheelSprite sprtWheel) {
		// A landing with no fruit since the last one ends the combo.
		if (!m_bFruitCaught)
			m_nCombo = 0;
		m_bFruitCaught = false;

		// The wheel he leaves loses its home mark; PlayLayerTest shows the new wheel marked after
		// attachWheel.
		m_player.m_currentActor.isHomeWheel = false;
		// He stays where he touched the wheel.
		CGPoint ptDelta = CGPoint.ccpSub(m_player.getPosition(), sprtWheel.getPosition());
		// atan2 gives the angle from the wheel's centre to the boy in radians, which becomes
		// degrees with the sign flipped; a boy straight above the centre gives π/2, so a rotation
		// of -90.
		m_player.setRotation(-MathUtils.atan2(ptDelta.y, ptDelta.x) * 180f / (float)Math.PI);
		m_player.attachWheel(sprtWheel);
		m_player.isRealFly = false;
		m_game.showScore();
	}

	private void enterCannon(CannonSprite sprtCannon) {
		m_cannon = sprtCannon;
		// Made inactive so the cannon isn't hit again while he is inside.
		sprtCannon.isActive = false;
		m_player.m_currentActor = sprtCannon;
		m_player.m_ksState = BOY_STATE.BS_Cannon;
		m_player.isRealFly = false;
		m_player.setPosition(sprtCannon.getPosition());

		// Each stage's duration sets the delay, so fireBoy runs as stage 1 ends and fireStage3 as
		// stage 2 ends. The calls are named by string, so renaming those methods breaks them
		// without a compile error.
		CCIntervalAction stage = sprtCannon.startAnimate(1);
		runAction(CCSequence.actions(CCDelayTime.action(stage.getDuration()), CCCallFunc.action(this, "fireBoy")));
	}

	public void fireBoy() {
		// He leaves along the barrel; for -45 the cannon test expects equal x and y speeds.
		m_player.setRotation(m_cannon.getRotation());
		m_player.selFireBoy();

		CCIntervalAction stage = m_cannon.startAnimate(2);
		runAction(CCSequence.actions(CCDelayTime.action(stage.getDuration()), CCCallFunc.action(this, "fireStage3")));
	}

	public void fireStage3() {
		m_cannon.startAnimate(3);
	}

	private void hitBox(ActorSprite sprtBox) {
		sprtBox.isActive = false;
		m_player.isCollideBox = true;
		// The box plays its animation, then hides, then fallFromBox runs; until then isCollideBox
		// stops tick from checking anything else.
		sprtBox.runAction(CCSequence.actions(sprtBox.startAnimate(), CCCallFunc.action(sprtBox, "setUnvisible"),
				CCCallFunc.action(this, "fallFromBox")));
	}

	public void fallFromBox() {
		m_player.isCollideBox = false;
		m_player.isEndDown = true;
		// He drops from rest, and isEndDown leaves tick only the check for leaving the screen.
		m_player.m_ksState = BOY_STATE.BS_Fly2;
		m_player.m_ptVelocity = CGPoint.zero();
	}

	private void catchFruit(ActorSprite sprtFruit) {
		sprtFruit.isActive = false;
		sprtFruit.runAction(CCSequence.actions(sprtFruit.startAnimate(), CCCallFunc.action(sprtFruit, "setUnvisible")));

		// 100 times one more than the fruit's place after Coin_Yellow: Coin_Yellow gives 100, and
		// Coin_Red, two places on, gives 300.
		m_nScore += 100 * (sprtFruit.m_Type.ordinal() - ActorSprite.Type.Coin_Yellow.ordinal() + 1);
		// The combo rises first, so the best combo includes this catch.
		m_nMaxCombo = Math.max(m_nMaxCombo, ++m_nCombo);
		m_bFruitCaught = true;
		m_game.showScore();
	}
}
