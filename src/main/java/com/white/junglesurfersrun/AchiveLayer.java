/*
 * Shows a three-page achievements panel: toggle buttons switch pages, and four shared check marks
 * show which stored score and combo thresholds are met. The constructor builds all sprites and one
 * menu, then shows page 0. Each page button goes through onSelectPage to setActivePage, which
 * rereads TOTAL_SCORE and TOTAL_COMBO from GameSetting on every switch. With m_bOpacity set, the
 * layer acts as an overlay that hands control back to its GameOverLayer on close; otherwise
 * closing fades to a new MenuLayer.
 */
package com.white.junglesurfersrun;

import org.black.junglesurfersrun.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class AchiveLayer extends CCLayer 
{
	/**
	 * Indexed by page number 0 to 2; m_btnPages uses the same index, and each button also stores
	 * it as its tag.
	 */
	CCSprite [] m_sprtPages			= new CCSprite[3];
	CCMenuItemToggle []	m_btnPages	= new CCMenuItemToggle[3];
	CCSprite [] m_sprtChecks		= new CCSprite[4];
	
	private int m_nPage				= 0;
	private boolean m_bOpacity		= false;
	private CCMenu	m_menu			= null;
	GameLayer.GameOverLayer m_parent	= null;
	
	public AchiveLayer(boolean bOpacity, GameLayer.GameOverLayer parent)
	{
		m_bOpacity = bOpacity;
		m_parent = parent;
		
		/* Background */
		if(!m_bOpacity)
		{
			// Only full-screen mode draws a background; an overlay lets the parent show behind the
			// black paddle.
			CCSprite sprtBackground = CCSprite.sprite("back1.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		}
		CCSprite sprtBlackPaddle = CCSprite.sprite("blackpaddle.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBlackPaddle);
		
		/* Achivement Panel */
		CCSprite sprtAchivementBack = CCSprite.sprite("achivement_back.png");
		Macros.LOCATE_NODE_RATIO(this, sprtAchivementBack, 0.5f, 0.5f);
		
		/* Pages & Checks */
		int i;
		for(i = 0; i < 3; i++)
		{
			m_sprtPages[i] = CCSprite.sprite(String.format("achivement_page%d.png", i+1));
			Macros.LOCATE_NODE_RATIO(this, m_sprtPages[i], 0.5f, 0.5f);
			m_sprtPages[i].setVisible(false);
			
			m_btnPages[i] = CCMenuItemToggle.item(this, "onSelectPage",
					CCMenuItemImage.item(String.format("achive_%d-def.png", i+1), String.format("achive_%d-def.png", i+1)),
					CCMenuItemImage.item(String.format("achive_%d-sel.png", i+1), String.format("achive_%d-sel.png", i+1)));
			Macros.LOCATE_NODE_RATIO(m_btnPages[i], 0.35f + i*0.15f, 0.11f);
			m_btnPages[i].setTag(i);
			m_btnPages[i].setSelectedIndex(0);
		}
		
		for(i = 0; i < 4; i++)
		{
			m_sprtChecks[i] = CCSprite.sprite("achive_check.png");
			// Rows step down 88 units from y 420, giving 420, 332, 244 and 156.
			Macros.LOCATE_NODE(this, m_sprtChecks[i], 760, 420 - i * 88);
		}
		
		/* Close Button */
		CCMenuItemImage btnClose = CCMenuItemImage.item("close.png", "close.png", this, "onClose");
		Macros.LOCATE_NODE(btnClose, 746, 569);
		
		m_menu = CCMenu.menu(m_btnPages);
		m_menu.addChild(btnClose);
		// CCMenu defaults to the screen center; moving it to the origin makes the item positions
		// absolute layer coordinates.
		m_menu.setPosition(0, 0);
		this.addChild(m_menu);
		
		/* Initialize */
		m_nPage = 0;
		// This works on the first call because m_nPage is already 0, so the old page hidden is the
		// same one then shown.
		setActivePage(m_nPage);
		
		/* Hide AdView */
		NaughtyBoy.app.setHideAdView(true);
	}
	
	/**
	 * nPage must be 0 to 2. Example: page 1 with TOTAL_SCORE 160000 and TOTAL_COMBO 60 shows
	 * checks 0 and 2 and hides checks 1 and 3.
	 */
	public void setActivePage(int nPage)
	{
		m_sprtPages[m_nPage].setVisible(false);
		m_btnPages[m_nPage].setSelectedIndex(0);
		
        m_nPage = nPage;
        
		m_sprtPages[m_nPage].setVisible(true);
		// Forcing index 1 last leaves the chosen button selected, whatever state the toggle
		// switched itself to when tapped.
		m_btnPages[m_nPage].setSelectedIndex(1);
		
		int nTotalScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
		int nTotalCombo = GameSetting.getIntValue("TOTAL_COMBO", 0);
		
		switch(m_nPage)
		{
		case 0:
			m_sprtChecks[0].setVisible(nTotalScore >= 5000);
			m_sprtChecks[1].setVisible(nTotalScore >= 10000);
			m_sprtChecks[2].setVisible(nTotalScore >= 30000);
			m_sprtChecks[3].setVisible(nTotalScore >= 50000);
			break;
		case 1:
			m_sprtChecks[0].setVisible(nTotalScore >= 150000);
			m_sprtChecks[1].setVisible(nTotalScore >= 200000);
			m_sprtChecks[2].setVisible(nTotalCombo >= 50);
			m_sprtChecks[3].setVisible(nTotalCombo >= 100);
			break;
		case 2:
			m_sprtChecks[0].setVisible(nTotalCombo >= 500);
			m_sprtChecks[1].setVisible(nTotalCombo >= 1000);
			m_sprtChecks[2].setVisible(false);
			m_sprtChecks[3].setVisible(false);
			break;
		}
	}
	
	public void onSelectPage(Object sender)
	{
	 	SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		CCMenuItemToggle button = (CCMenuItemToggle)sender;
		setActivePage(button.getTag());
	}
	
	public void onClose(Object sender)
	{
	 	SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		if(m_bOpacity)
		{
			setIsActive(false);
			if(m_parent != null)
				m_parent.setIsActive(true);
		}
		else
			Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
	}
	
	public void setIsActive(boolean bActive)
	{
		setVisible(bActive);
		// Disabling menu touches keeps a hidden overlay's buttons from reacting.
		m_menu.setIsTouchEnabled(bActive);
	}
}
