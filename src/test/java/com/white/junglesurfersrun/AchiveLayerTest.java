/*
 * Saves a best score of 12000 and a combo of 60, opens achievements from the menu, and checks the
 * page tabs and check marks. The tab at the bottom centre switches to page 1, and the close button
 * goes back to the menu.
 */
package com.white.junglesurfersrun;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchiveLayerTest {
	@Test
	public void pagesCheckTheSavedGoalsAndCloseToTheMenu() {
		Game.start();
		GameSetting.putValue("TOTAL_SCORE", 12000);
		GameSetting.putValue("TOTAL_COMBO", 60);
		Game.idle(2);
		Game.tapRatio(0.05f, 0.48f);
		AchiveLayer achive = (AchiveLayer)Game.layer();
		assertPage(achive, 0, true, true, false, false);

		Game.tapRatio(0.5f, 0.11f);
		assertPage(achive, 1, false, false, true, false);

		Game.tap(746, 569);
		Game.idle(1);
		assertTrue(Game.layer() instanceof MenuLayer);
	}

	/**
	 * Only page nPage is visible and only its tab is selected; checks gives the four check marks
	 * in order.
	 */
	private static void assertPage(AchiveLayer achive, int nPage, boolean... checks) {
		for (int i = 0; i < 3; i++) {
			assertEquals(i == nPage, achive.m_sprtPages[i].getVisible());
			assertEquals(i == nPage ? 1 : 0, achive.m_btnPages[i].getSelectedIndex());
		}
		for (int i = 0; i < 4; i++)
			assertEquals(checks[i], achive.m_sprtChecks[i].getVisible());
	}
}
