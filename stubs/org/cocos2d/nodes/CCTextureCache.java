/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

/** Images from the app's assets, each loaded once until removeAllTextures. */
public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() { return shared; }

	public CCTexture2D addImage(String file) {
		return textures.computeIfAbsent(file, f -> new CCTexture2D(CCDirector.sharedDirector().context, f));
	}

	public void removeAllTextures() { textures.clear(); }
}
