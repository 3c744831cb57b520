/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/** A button drawn as its normal image, with another for when it is pressed. */
public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normalImage, selectedImage;

	public static CCMenuItemImage item(String normal, String selected) { return item(normal, selected, null, null); }

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	protected CCMenuItemImage(String normal, String selected, Object target, String selector) {
		super(target, selector);
		normalImage = CCSprite.sprite(normal);
		selectedImage = CCSprite.sprite(selected);
		setContentSize(normalImage.getContentSize());
	}
}
