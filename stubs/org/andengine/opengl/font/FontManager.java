// Stand-in for AndEngine's FontManager: fonts need no manager here, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
