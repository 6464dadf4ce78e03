// Stand-in for AndEngine's TextureOptions: names the filtering; nothing is filtered here.
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
