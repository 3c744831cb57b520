/*
 * Keeps one shared SoundManager. Music plays through a looping MediaPlayer made afresh at each
 * start, and effects play through a SoundPool made on first use, with each sound id loaded once
 * per pool. release frees both players; playEffect then builds a new pool, and initialize makes a
 * new manager that restarts the music the old one held.
 */
package com.white.junglesurfersrun;

import java.util.HashMap;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

/** Music as a looping MediaPlayer and effects through a SoundPool, each silent while muted in GameDoc. */
public class SoundManager {
	public static SoundManager _sharedSoundManager;

	public static SoundManager sharedSoundManager() {
		return _sharedSoundManager;
	}

	/** Starts again the music that was playing before a release. */
	public static void initialize() {
		// Carries the music id over to the new instance; 0, on the first start, means no music.
		int nMusicResId = _sharedSoundManager == null ? 0 : _sharedSoundManager.m_nMusicResId;
		_sharedSoundManager = new SoundManager(NaughtyBoy.app);
		_sharedSoundManager.playSound(nMusicResId);
	}

	/** Frees the players; later calls start them again where needed. */
	public static void release() {
		if (_sharedSoundManager != null)
			_sharedSoundManager.releasePlayers();
	}

	private final Context m_context;
	private final HashMap<Integer, Integer> m_effectIds = new HashMap<Integer, Integer>();
	SoundPool m_soundPool;
	MediaPlayer m_music;
	private int m_nMusicResId;

	private SoundManager(Context context) {
		m_context = context;
	}

	public void playSound(int resId) {
		stopMusic();
		m_nMusicResId = resId;
		if (!GameDoc.m_bSoundMute)
			startMusic();
	}

	public void playEffect(int resId) {
		if (GameDoc.m_bEffectMute)
			return;
		if (m_soundPool == null) {
			// A new pool gives new sound ids, so the cached ids go with the old pool.
			m_soundPool = new SoundPool.Builder().setMaxStreams(4).build();
			m_effectIds.clear();
		}
		Integer soundId = m_effectIds.get(resId);
		if (soundId == null) {
			// SoundPool loads asynchronously, so the first play of a new effect may come before it
			// is ready.
			soundId = m_soundPool.load(m_context, resId, 1);
			m_effectIds.put(resId, soundId);
		}
		m_soundPool.play(soundId, 1, 1, 1, 0, 1);
	}

	/**
	 * The stored id is kept while muted, so unmuting starts the same track again from its
	 * beginning.
	 */
	public void setMute(boolean bMute) {
		stopMusic();
		if (!bMute)
			startMusic();
	}

	public void setEffectMute(boolean bMute) {
		// Only pauses effects already playing; the mute itself is GameDoc.m_bEffectMute, which
		// playEffect checks.
		if (bMute && m_soundPool != null)
			m_soundPool.autoPause();
	}

	private void startMusic() {
		if (m_nMusicResId == 0)
			return;
		m_music = MediaPlayer.create(m_context, m_nMusicResId);
		if (m_music != null) {
			m_music.setLooping(true);
			m_music.start();
		}
	}

	private void stopMusic() {
		if (m_music != null) {
			// A released player can't be used again, and startMusic always makes a new one.
			m_music.release();
			m_music = null;
		}
	}

	private void releasePlayers() {
		stopMusic();
		if (m_soundPool != null) {
			m_soundPool.release();
			m_soundPool = null;
		}
	}
}
