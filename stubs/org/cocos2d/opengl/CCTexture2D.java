/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

/** An image of the assets; only its size is kept. */
public class CCTexture2D {
	private final CGSize size;

	public CCTexture2D(Context context, String file) {
		try (InputStream in = context.getAssets().open(file)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) throw new IOException("not an image");
			size = CGSize.make(bitmap.getWidth(), bitmap.getHeight());
			bitmap.recycle();
		} catch (IOException e) {
			throw new IllegalArgumentException("image " + file, e);
		}
	}

	public CGSize getContentSize() { return CGSize.make(size.width, size.height); }
}
