/*
 * Builds the title menu: a splash background, a title sprite that sways sideways forever, a
 * drop-shadowed best-score readout, and a menu with play, achievement, music and sound-effect
 * buttons. The constructor lays everything out and starts the title music. Each button handler is
 * bound by method name and plays a click. It then either swaps this layer for another scene layer,
 * or flips a mute flag in GameDoc and passes the new value to SoundManager. The toggle buttons
 * take their starting index from those same GameDoc flags, so their icons match the flags as they
 * stand when the menu is built.
 */
package com.white.junglesurfersrun;

import org.black.junglesurfersrun.R;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class MenuLayer extends CCLayer {
	
	/**
	 * Score label pair. The shadow copy is added first and offset by (+4, -4) from the white copy,
	 * so the white text sits on a dark offset.
	 */
	CCLabel	m_lblScoreShadow = null;
	CCLabel	m_lblScore = null;
	
	public MenuLayer()
	{
		// The title loop goes through playSound, while the button clicks below go through
		// playEffect.
		SoundManager.sharedSoundManager().playSound(R.raw.a_titleloop);
		
		CCSprite	sprtBackground = new CCSprite( "splash.png" );
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		
		CCSprite	sprtTitle = new CCSprite("title.png");
		Macros.LOCATE_NODE_RATIO(this, sprtTitle, 0.45f, 0.7f);
		// Each cycle moves the title 20 logical units right over 0.5 s and then back by the same
		// amount, so it returns to its start and the loop never drifts.
		sprtTitle.runAction(CCRepeatForever.action(CCSequence.actions(CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(20, 0))),
				CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(-20, 0))))));
		
		// Each caption is drawn twice: a dark grey copy offset by (+4, -4) first, then the white
		// copy on top, giving a drop shadow.
		Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Your Best", "gilsanub.ttf", 36, ccColor3B.ccc3(63, 63, 63)), 404, 140);
		Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccc3(63, 63, 63)), 404, 108);
		Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Your Best", "gilsanub.ttf", 36, ccColor3B.ccWHITE), 400, 144);
		Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccWHITE), 400, 112);
		
		// The best score falls back to 0 when no TOTAL_SCORE has been stored.
		int nBestScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
		
		m_lblScoreShadow = Macros.MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccc3(63, 63, 63));
		// Anchored at the left edge and vertical middle, so a longer score grows rightward from
		// its x position instead of spreading both ways.
		m_lblScoreShadow.setAnchorPoint(0, 0.5f);
		Macros.LOCATE_NODE(this, m_lblScoreShadow, 532, 120);
		
		m_lblScore = Macros.MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccWHITE);
		m_lblScore.setAnchorPoint(0, 0.5f);
		Macros.LOCATE_NODE(this, m_lblScore, 528, 124);
		
		// The last argument names the handler that the menu item calls by reflection; renaming
		// onPlay without changing this string breaks the button.
		CCMenuItemImage	btnPlay = CCMenuItemImage.item("play_nor.png", "play_sel.png", this, "onPlay");
		Macros.LOCATE_NODE_RATIO(btnPlay, 0.87f, 0.11f);
		
		CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png", this, "onAchive");
		Macros.LOCATE_NODE_RATIO(btnAchive, 0.05f, 0.48f);
		
		// Index 0 shows the normal icon, and index 1 swaps the normal and selected images, so the
		// button looks pressed while muted.
		CCMenuItemToggle	btnSound = CCMenuItemToggle.item(this, "onSound", 
				CCMenuItemImage.item("music_nor.png", "music_sel.png"), 
				CCMenuItemImage.item("music_sel.png", "music_nor.png"));
		Macros.LOCATE_NODE_RATIO(btnSound, 0.07f, 0.32f);
		// A muted flag maps to index 1, so the toggle opens in the right state.
		btnSound.setSelectedIndex(GameDoc.m_bSoundMute ? 1 : 0);
		
		CCMenuItemToggle	btnEffect = CCMenuItemToggle.item(this, "onEffect", 
				CCMenuItemImage.item("sound_nor.png", "sound_sel.png"), 
				CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
		Macros.LOCATE_NODE_RATIO(btnEffect, 0.11f, 0.16f);
		btnEffect.setSelectedIndex(GameDoc.m_bEffectMute ? 1 : 0);
		
		CCMenu menu = CCMenu.menu(btnPlay, btnAchive, btnSound, btnEffect);
		// With the menu at the origin, the item positions set above act as layer coordinates.
		menu.setPosition(0, 0);
		addChild(menu);
		
		// Hides the banner ad while the menu is on screen.
		NaughtyBoy.app.setHideAdView(true);
	}
	
	public void onPlay(Object obj)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		Macros.REPLACE_LAYER(this, new GameLayer());
	}
	
	public void onAchive(Object obj)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		// AchiveLayer is opened with false and null; what they mean is decided in that class.
		Macros.REPLACE_LAYER(this, new AchiveLayer(false, null));
	}
	
	public void onSound(Object obj)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		// The global flag flips first, then the new value goes to SoundManager, so GameDoc and the
		// player stay in step. CCMenuItemToggle changes its own index on the tap.
		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
		SoundManager.sharedSoundManager().setMute(GameDoc.m_bSoundMute);
	}
	
	public void onEffect(Object obj)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		// Same flip-then-apply order as onSound, applied to effects instead of music.
		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
		SoundManager.sharedSoundManager().setEffectMute(GameDoc.m_bEffectMute);
	}

}
