// Stand-in for AndEngine's TextureManager: textures need no manager here, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
