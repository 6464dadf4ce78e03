package app.board;

import android.graphics.Color;
import android.graphics.Typeface;

import app.config.GameConfig;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.util.modifier.IModifier;

/**
 * This class displays messages that move up and then disappear
 */
public class FadingMessage extends BaseLayer {
  /**
   * The default font
   **/
  private Font font;
  
  /**
   * Scaled in place by loadFont, which must run before showMessage.
   */
  private int fontSize = 30;
  
  /**
   * Load fonts
   */
  public void loadFont() {
    fontSize *= GameConfig.getScaleFactor();
    font = FontFactory.create(game.getFontManager(),
        game.getTextureManager(), 1024, 512,
        Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true,
        Color.GREEN);
    font.load();
  }
  
  /**
   * Shows a message that goes up then disappears
   * 
   * @param message the text to show
   */
  public void showMessage(String message) {
    // Any exception here is swallowed and the message is simply not shown.
    try {
      // Message position
      float x = 0, y = GameConfig.screenHeight / 2 - fontSize / 2;
      
      // Created at x = 0 because the width is only known after construction; it is centred on the
      // next lines.
      final Text text = new Text(x, y, font, message, game
          .getVertexBufferObjectManager());
      
      x = (int) (GameConfig.screenWidth / 2 - text.getWidth() / 2);
      
      text.setPosition(x, y);
      
      scene.attachChild(text);
      
      // The moving effect
      final MoveModifier mod = new MoveModifier(2.0f, x, x, y, -100);
      
      // Remove the text when it moves away
      text.registerEntityModifier(new SequenceEntityModifier(
          new IEntityModifier.IEntityModifierListener() {
            // Detaching is posted to the update thread instead of running inside the modifier
            // callback.
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier,
                IEntity pItem) {
              // The text has disappeared from view, remove it from the
              // scene entirely on the Update Thread.
              engine.runOnUpdateThread(new RemoveTextRunnable(FadingMessage.this, text));
            }
            
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier,
                IEntity pItem) {
            }
          }, mod));
      
    } catch (Exception ex) {
    }
  }
}
