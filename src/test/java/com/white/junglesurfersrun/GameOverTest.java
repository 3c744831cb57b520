/*
 * Ends a round with a saved best of 500 and a score of 700, then checks the saved best and that no
 * interstitial warning was logged. It then tries each button: achievements hides the layer until
 * closed, play starts a new GameLayer, and close reaches a menu showing 700.
 */
package com.white.junglesurfersrun;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void gameOverKeepsTheBestAndItsButtonsWork() {
		PlayLayer play = Game.play();
		GameSetting.putValue("TOTAL_SCORE", 500);
		play.m_nScore = 700;
		Game.fall(play);
		GameLayer game = (GameLayer)Game.layer();
		GameLayer.GameOverLayer over = (GameLayer.GameOverLayer)PlayLayerTest.lastChild(play);
		assertTrue(play.m_player.isEndDown);
		assertEquals(700, GameSetting.getIntValue("TOTAL_SCORE", 0));
		// The stub InterstitialAd logs under "Ads" only when show() finds no loaded ad.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());

		Game.tap(512, 250);
		assertFalse(over.getVisible());
		assertTrue(PlayLayerTest.lastChild(play) instanceof AchiveLayer);
		Game.tap(746, 569);
		assertTrue(over.getVisible());

		Game.tap(312, 250);
		assertNotSame(game, Game.layer());

		Game.fall(((GameLayer)Game.layer()).m_playLayer);
		Game.tap(712, 250);
		Game.idle(1);
		assertEquals("700", ((MenuLayer)Game.layer()).m_lblScore.getString());
	}
}
