/*
 * Shows a centered, animated loading label on an AndEngine scene. loadResources must run first,
 * since attachLoadingText builds its Text from the font that loadResources creates.
 * attachLoadingText then places the label and starts a LoadingDotsTask thread, startAnimation
 * shows the label again with a fresh thread, and hideLoading hides it and sets loadingDone so the
 * running task leaves its loop. loadingDone and dotsTask are volatile because the dots thread
 * reads them while the scene thread changes them.
 */
package app.board;

import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import app.config.GameConfig;

public class LoadingScene extends BaseLayer{
    private int fontSize = 50;
    private Font font;
    private BitmapTextureAtlas textureAtlas;
    Text loadingText;

    volatile boolean loadingDone = false;
    /**
     * The dots task started last; an older one ends after its current sleep.
     */
    volatile LoadingDotsTask dotsTask;

    public void loadResources(){
        this.textureAtlas = new BitmapTextureAtlas(this.game.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.font = new Font(this.game.getFontManager(), this.textureAtlas, Typeface.createFromAsset(game.getAssets(), "font/BrushScriptStd.otf"), this.fontSize, true, Color.WHITE);
        this.textureAtlas.load();
        this.font.load();
    }

    public void startAnimation(){
        this.loadingText.setVisible(true);
        // Each call starts a new dots thread, which takes over from any still running.
        this.loadingDone = false;
        (new Thread(this.dotsTask = new LoadingDotsTask(this))).start();
    }

    public void attachLoadingText(Scene scene){
        this.scene = scene;
        // The font was already built at the unscaled size, so the scaled value here only feeds the
        // vertical position below.
        this.fontSize *= GameConfig.getScaleFactor();
        // Puts the label's top half a font size above mid-screen, e.g. screenHeight 800 and
        // fontSize 50 give y = 400 - 25 = 375.
        int y = GameConfig.screenHeight / 2 - fontSize / 2 ;
        // The initial text gives the width used for horizontal centering; the capacity of 30
        // characters covers every frame.
        this.loadingText = new Text(0, y, this.font, "Loading...", 30, game.getVertexBufferObjectManager());
        this.loadingText.setPosition(GameConfig.screenWidth / 2 - this.loadingText.getWidth() / 2, y);
        this.scene.attachChild(this.loadingText);

        // Starts a dots thread, which takes over from any still running.
        this.loadingDone = false;
        (new Thread(this.dotsTask = new LoadingDotsTask(this))).start();
    }

    /**
     * loadingDone ends the dots loop at its next check; startAnimation and attachLoadingText clear
     * it again.
     */
    public void hideLoading(){
        this.loadingText.setVisible(false);
        this.loadingDone = true;
    }

}
