/*
 * Builds one round's screen: a background, the PlayLayer that runs the world, and score and combo
 * labels on top. Any touch goes to the boy's jump. PlayLayer calls showScore when points or the
 * combo change, and calls gameOver when the boy is lost. gameOver turns touches off, hands the
 * results to GameDoc.saveUserInfo and lays a GameOverLayer over the round. That layer's buttons
 * start a new GameLayer, open the achievement layer over it, or fade back to the menu.
 */
package com.white.junglesurfersrun;

import android.view.MotionEvent;

import org.black.junglesurfersrun.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

/** One game: the play field with the score and combo over it; a touch anywhere makes the boy jump. */
public class GameLayer extends CCLayer {
	/**
	 * Made in the constructor; the labels and the game-over screen read its m_nScore, m_nCombo and
	 * m_nMaxCombo fields.
	 */
	PlayLayer	m_playLayer;
	CCLabel		m_lblScore;
	CCLabel		m_lblCombo;

	public GameLayer() {
		CCSprite sprtBackground = CCSprite.sprite("back1.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);

		// Added after the background so the world draws over it, and before the labels so they
		// stay on top.
		m_playLayer = new PlayLayer(this);
		addChild(m_playLayer);

		m_lblScore = Macros.MAKE_LABEL("", "gilsanub.ttf", 36, ccColor3B.ccWHITE);
		Macros.LOCATE_NODE(this, m_lblScore, 160, 730);
		m_lblCombo = Macros.MAKE_LABEL("", "gilsanub.ttf", 36, ccColor3B.ccWHITE);
		Macros.LOCATE_NODE(this, m_lblCombo, 860, 730);
		// Fills both labels at once, as they were made empty; this reads m_playLayer, so it must
		// come after that is built.
		showScore();

		setIsTouchEnabled(true);
		NaughtyBoy.app.setHideAdView(false);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Every touch, wherever it lands, goes to the boy, and it is always reported as handled.
		m_playLayer.m_player.jump();
		return true;
	}

	void showScore() {
		m_lblScore.setString("Score: " + m_playLayer.m_nScore);
		m_lblCombo.setString("Combo: " + m_playLayer.m_nCombo);
	}

	/** The boy has died: keeps the best score and combo and shows the game-over screen. */
	void gameOver() {
		// Keeps taps from reaching the dead boy while the game-over screen is up.
		setIsTouchEnabled(false);

		// The best combo of the round is saved, not the current one; saveUserInfo keeps a stored
		// value when the new one is lower, so a saved 500 and a round of 700 leave 700.
		GameDoc.m_nTotalScore = m_playLayer.m_nScore;
		GameDoc.m_nTotalCombo = m_playLayer.m_nMaxCombo;
		GameDoc.saveUserInfo();

		NaughtyBoy.app.showInterstitialAds();
		// Added last, so it draws over the play field and the labels.
		addChild(new GameOverLayer());
	}

	/**
	 * Inner class, so its labels and buttons can read the finished round through m_playLayer and
	 * cover or replace the enclosing GameLayer.
	 */
	public class GameOverLayer extends CCLayer {
		private CCMenu m_menu;

		public GameOverLayer() {
			CCSprite sprtBlackPaddle = CCSprite.sprite("blackpaddle.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBlackPaddle);

			Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Score: " + m_playLayer.m_nScore, "gilsanub.ttf", 48, ccColor3B.ccWHITE), 512, 500);
			Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Combo: " + m_playLayer.m_nMaxCombo, "gilsanub.ttf", 48, ccColor3B.ccWHITE), 512, 420);

			CCMenuItemImage btnPlay = CCMenuItemImage.item("play_nor.png", "play_sel.png", this, "onPlay");
			Macros.LOCATE_NODE(btnPlay, 312, 250);
			CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png", this, "onAchive");
			Macros.LOCATE_NODE(btnAchive, 512, 250);
			CCMenuItemImage btnMenu = CCMenuItemImage.item("close.png", "close.png", this, "onMenu");
			Macros.LOCATE_NODE(btnMenu, 712, 250);

			m_menu = CCMenu.menu(btnPlay, btnAchive, btnMenu);
			// With the menu at the origin, each button's LOCATE_NODE position counts from the
			// layer's bottom left.
			m_menu.setPosition(0, 0);
			addChild(m_menu);
		}

		public void onPlay(Object sender) {
			SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
			// A whole new GameLayer means a new PlayLayer with new random wheels and a zero score.
			Macros.REPLACE_LAYER(GameLayer.this, new GameLayer());
		}

		public void onAchive(Object sender) {
			SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
			// Added to the GameLayer rather than to this layer, so hiding this one does not hide
			// it; by GameOverTest, closing it shows this layer again.
			GameLayer.this.addChild(new AchiveLayer(true, this));
			setIsActive(false);
		}

		public void onMenu(Object sender) {
			SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
			Macros.REPLACE_LAYER_WITH_FADE(GameLayer.this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
		}

		/**
		 * Hides the layer and switches its menu's touches together, so hidden buttons can't be
		 * pressed.
		 */
		public void setIsActive(boolean bActive) {
			setVisible(bActive);
			m_menu.setIsTouchEnabled(bActive);
		}
	}
}
