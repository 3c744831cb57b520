/*
 * Tests collisions by placing an actor where the boy is and letting one frame pass. Two jumps then
 * a landing move his home to the new wheel. Fruit scores, and a landing without fruit resets the
 * combo. A cannon holds and fires him. A box stops him until he falls and the round ends. An actor
 * past the left edge wraps forward.
 */
package com.white.junglesurfersrun;

import static org.junit.Assert.*;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLayerTest {
	/** Puts an actor of the strip where the boy is. */
	private static <T extends ActorSprite> T meet(PlayLayer play, T actor, ActorSprite.Type type) {
		// Through addActor it joins m_aryActors, so the next tick tests it like any actor of the
		// strip.
		play.addActor(actor, type, play.m_player.getPosition().x, play.m_player.getPosition().y);
		Game.idle(0.05f);
		return actor;
	}

	@Test
	public void playJumpsTwiceAndLandsOnAnotherWheel() {
		PlayLayer play = Game.play();
		PlayerSprite boy = play.m_player;
		ActorSprite home = boy.m_currentActor;
		assertEquals(BOY_STATE.BS_Stay, boy.m_ksState);
		assertEquals(BOY_STATE.BS_Fly1, Game.fly(play).m_ksState);
		// A second tap while flying gives the second flight state.
		Game.tap(500, 300);
		assertEquals(BOY_STATE.BS_Fly2, boy.m_ksState);

		WheelSprite wheel = meet(play, WheelSprite.sprite(0), ActorSprite.Type.Wheel_Wood);
		assertEquals(BOY_STATE.BS_Stay, boy.m_ksState);
		assertSame(wheel, boy.m_currentActor);
		assertTrue(wheel.isHomeWheel);
		assertFalse(home.isHomeWheel);
	}

	@Test
	public void fruitScoresAndTheComboDropsOnALandingWithoutFruit() {
		PlayLayer play = Game.play();
		Game.fly(play);
		FruitSprite fruit = meet(play, FruitSprite.sprite(2), ActorSprite.Type.Coin_Red);
		// Coin_Red is two places after Coin_Yellow, so 100 * 3.
		assertEquals(300, play.m_nScore);
		assertEquals(1, play.m_nCombo);
		Game.idle(0.5f);
		assertFalse(fruit.getVisible());

		// This landing follows a fruit, so the combo stays at 1.
		meet(play, WheelSprite.sprite(1), ActorSprite.Type.Wheel_Stone);
		assertEquals(1, play.m_nCombo);
		Game.tap(500, 300);
		// The new flight catches no fruit, so the next landing resets the combo while the best
		// stays at 1.
		Game.idle(0.2f);
		meet(play, WheelSprite.sprite(2), ActorSprite.Type.Wheel_Iron);
		assertEquals(BOY_STATE.BS_Stay, play.m_player.m_ksState);
		assertEquals(0, play.m_nCombo);
		assertEquals(1, play.m_nMaxCombo);
	}

	@Test
	public void cannonCatchesTheBoyAndFiresHimAlongItsBarrel() {
		PlayLayer play = Game.play();
		PlayerSprite boy = Game.fly(play);
		CannonSprite cannon = meet(play, CannonSprite.sprite(-45), ActorSprite.Type.Cannon);
		assertEquals(BOY_STATE.BS_Cannon, boy.m_ksState);
		assertFalse(cannon.isActive);
		// 0.8 s into cannon stage 1 he is hidden; 0.1 s later he has been fired.
		Game.idle(0.8f);
		assertFalse(boy.getVisible());

		Game.idle(0.1f);
		assertEquals(BOY_STATE.BS_Fire, boy.m_ksState);
		assertTrue(boy.getVisible() && cannon.isActive);
		assertTrue(boy.m_ptVelocity.x > 0);
		// A rotation of -45 gives equal x and y speeds, within 1.
		assertEquals(boy.m_ptVelocity.x, boy.m_ptVelocity.y, 1);
		Game.idle(0.3f);
		assertEquals(BOY_STATE.BS_Fly1, boy.m_ksState);
	}

	@Test
	public void boxStopsTheBoyThenHeFallsAndTheGameEnds() {
		PlayLayer play = Game.play();
		PlayerSprite boy = Game.fly(play);
		BoxSprite box = meet(play, BoxSprite.sprite(), ActorSprite.Type.Box);
		assertTrue(boy.isCollideBox);
		CGPoint pt = boy.getPosition();
		Game.idle(0.3f);
		// While the box holds him, his height doesn't change.
		assertEquals(pt.y, boy.getPosition().y, 0.01f);

		Game.idle(0.2f);
		assertFalse(box.getVisible());
		assertTrue(boy.isEndDown);
		// With nothing below him, he drops off the screen and dies.
		Game.idle(3);
		assertEquals(BOY_STATE.BS_Die, boy.m_ksState);
		assertTrue(lastChild(play) instanceof GameLayer.GameOverLayer);
	}

	@Test
	public void actorOffTheLeftComesBackAtTheRightRestored() {
		PlayLayer play = Game.play();
		FruitSprite fruit = FruitSprite.sprite(0);
		play.addActor(fruit, ActorSprite.Type.Coin_Yellow, -200, 300);
		fruit.setUnvisible();
		Game.idle(0.05f);
		// One strip width forward from -200.
		assertEquals(play.m_ftStripWidth - 200, fruit.getPosition().x, 0.01f);
		assertTrue(fruit.isActive && fruit.getVisible());
	}

	/**
	 * The GameLayer's newest child, where gameOver and onAchive add their layers.
	 */
	static Object lastChild(PlayLayer play) {
		return play.getParent().getChildren().get(play.getParent().getChildren().size() - 1);
	}
}
