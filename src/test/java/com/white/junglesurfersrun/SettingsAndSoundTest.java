/*
 * Checks that the menu shows the saved best score and that the music and sound buttons mute and
 * restore the title music and effects. It also checks that saveUserInfo keeps the higher of the
 * saved and new values, for score and combo separately.
 */
package com.white.junglesurfersrun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.black.junglesurfersrun.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndSoundTest {
	@Test
	public void menuShowsTheSavedBestScore() {
		Game.start();
		GameSetting.putValue("TOTAL_SCORE", 4200);
		Game.idle(2);
		assertEquals("4200", ((MenuLayer)Game.layer()).m_lblScore.getString());
	}

	@Test
	public void musicButtonMutesAndRestoresTheTitleMusic() {
		// Robolectric's MediaPlayer needs media info for a resource before it can be created and
		// played.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://org.black.junglesurfersrun/" + R.raw.a_titleloop),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		Game.menu();
		assertTrue(SoundManager._sharedSoundManager.m_music.isPlaying());
		Game.tapRatio(0.07f, 0.32f);
		assertTrue(GameDoc.m_bSoundMute);
		// Muting releases the player rather than pausing it.
		assertNull(SoundManager._sharedSoundManager.m_music);
		Game.tapRatio(0.07f, 0.32f);
		assertTrue(SoundManager._sharedSoundManager.m_music.isPlaying());
	}

	@Test
	public void soundButtonMutesAndRestoresEffects() {
		Game.menu();
		Game.tapRatio(0.11f, 0.16f);
		assertTrue(GameDoc.m_bEffectMute);
		ShadowSoundPool pool = shadowOf(SoundManager._sharedSoundManager.m_soundPool);
		// Muted effects never reach the pool.
		SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
		assertFalse(pool.wasResourcePlayed(R.raw.jump3));
		Game.tapRatio(0.11f, 0.16f);
		SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
		assertTrue(pool.wasResourcePlayed(R.raw.jump3));

		SoundManager.release();
		// After release, playEffect must build a new pool rather than use the freed one; the test
		// passes if this doesn't throw.
		SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
	}

	@Test
	public void saveUserInfoKeepsTheHigherValues() {
		Game.start();
		GameDoc.m_nTotalScore = 500;
		GameDoc.m_nTotalCombo = 3;
		GameDoc.saveUserInfo();
		GameDoc.m_nTotalScore = 300;
		GameDoc.m_nTotalCombo = 5;
		// 300 is below 500, so the score stays; 5 beats 3, so the combo rises.
		GameDoc.saveUserInfo();
		assertEquals(500, GameSetting.getIntValue("TOTAL_SCORE", 0));
		assertEquals(5, GameSetting.getIntValue("TOTAL_COMBO", 0));
	}
}
