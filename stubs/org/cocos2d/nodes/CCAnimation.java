/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final List<CCTexture2D> frames = new ArrayList<>();

	/**
	 * The name is ignored in this stub; cocos2d keeps it.
	 */
	public static CCAnimation animation(String name) { return new CCAnimation(); }

	public void addFrame(String file) { frames.add(CCTextureCache.sharedTextureCache().addImage(file)); }
	public List<CCTexture2D> frames() { return frames; }
}
