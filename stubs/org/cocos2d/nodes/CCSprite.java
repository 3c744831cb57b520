/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public static CCSprite sprite(String file) { return new CCSprite(file); }

	public CCSprite(String file) {
		texture = CCTextureCache.sharedTextureCache().addImage(file);
		setContentSize(texture.getContentSize());
	}

	public void setTexture(CCTexture2D t) { texture = t; }
	public CCTexture2D getTexture() { return texture; }
}
