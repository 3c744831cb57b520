/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

/** A line of text in a font from the assets. */
public class CCLabel extends CCNode {
	private String text;
	private ccColor3B color = ccColor3B.ccWHITE;
	private final Typeface typeface;

	public static CCLabel makeLabel(String text, String fontName, float fontSize) { return new CCLabel(text, fontName, fontSize); }

	protected CCLabel(String text, String fontName, float fontSize) {
		this.text = text;
		typeface = Typeface.createFromAsset(CCDirector.sharedDirector().context.getAssets(), fontName);
	}

	public void setString(String s) { text = s; }
	public String getString() { return text; }
	public void setColor(ccColor3B c) { color = c; }
}
