package com.white.junglesurfersrun;

public class GameDoc 
{
	/* Instance */
	private static GameDoc _sharedDoc = new GameDoc();
	public static GameDoc sharedDoc()
	{
		return _sharedDoc;
	}
	
	/* Static values */
	public static boolean m_bSoundMute	= false;
	public static boolean m_bEffectMute	= false;
	
	public static int m_nTotalScore = 0;
	public static int m_nTotalCombo = 0;
		
	private static boolean m_bAnimationsLoaded = false;
	
	/**
	 * Called at every start. The sprite initializers append frames to shared animations, so
	 * they run only the first time.
	 */
	public static void initialize()
	{
		/* Game settings */
		GameSetting.initialize();
		
		/* Sound */
		SoundManager.initialize();
		
		/* Animation initialize */
		if (m_bAnimationsLoaded)
			return;
		m_bAnimationsLoaded = true;
		CannonSprite.initialize();
		FruitSprite.initialize();
		BoxSprite.initialize();
		PlayerSprite.initialize();
	}
	
	public static void uninitialize()
	{
		SoundManager.release();
	}
	
	public static void saveUserInfo()
	{
		// Writes only when the value is strictly higher, so stored totals never decrease.
		if(m_nTotalScore > GameSetting.getIntValue("TOTAL_SCORE", 0))
			GameSetting.putValue("TOTAL_SCORE", m_nTotalScore);
		if(m_nTotalCombo > GameSetting.getIntValue("TOTAL_COMBO", 0))
			GameSetting.putValue("TOTAL_COMBO", m_nTotalCombo);
	}
}
