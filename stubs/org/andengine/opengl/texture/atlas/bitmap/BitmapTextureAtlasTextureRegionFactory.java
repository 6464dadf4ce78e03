// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an asset on an atlas
// and sizes the region from the real asset file.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int x, int y) {
		BitmapFactory.Options size = readSize(context, assetPath);
		atlas.place(assetPath, x, y, size.outWidth, size.outHeight);
		return new TextureRegion(atlas, x, y, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, assetPath);
		atlas.place(assetPath, x, y, size.outWidth, size.outHeight);
		return new TiledTextureRegion(atlas, x, y, size.outWidth, size.outHeight, columns, rows);
	}

	/** Reads the image's size only; a missing or undecodable asset fails as loading it would. */
	private static BitmapFactory.Options readSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + assetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Cannot decode asset " + assetPath);
		}
		return options;
	}
}
