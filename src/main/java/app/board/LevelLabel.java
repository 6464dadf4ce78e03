/*
 * Draws the "Level N" text in the header from the shared LevelState.level. loadFont must run
 * before attachLabel, and setLabelX must come before it for the x offset to apply. attachLabel
 * restores the saved level when the preferences mark the game paused.
 */
package app.board;

import android.graphics.Color;
import android.graphics.Typeface;

import app.config.GameConfig;

import com.ixrano.onet.GamePrefs;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;

public class LevelLabel extends BaseLayer {
  private Text label;
  private Font font;
  private int fontSize = 18;
  private int labelWidth = 0;
  private int labelX = 0;
 
  public void attachLabel(Scene scene) {
    this.scene = scene;
    // The placeholder sets the initial size; 30 is the character capacity that later setText calls
    // can fill.
    label = new Text(labelX, 0, font, "Level 15", 30,
        game.getVertexBufferObjectManager());
    
    label.setPosition(label.getX(), (GameConfig.headerHeight - label.getHeight()) / 2);
    
    // Remembers label width
    labelWidth = (int) (labelX + label.getWidth() + 5);
    
    // If the game was paused and not resumed, restore the saved level number
    GamePrefs gamePrefs = new GamePrefs(game);
    if (gamePrefs.isPaused()){
    	LevelState.level = gamePrefs.getLevel();
    }

    updateLabel();
    
    this.scene.attachChild(label);
  }
  
  public void loadFont() {
    fontSize *= GameConfig.getScaleFactor();
    font = FontFactory.create(game.getFontManager(),
        game.getTextureManager(), 1024, 512,
        Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize,
        true, Color.WHITE);
    font.load();
  }
  
  public void updateLabel() {
    label.setText(new StringBuilder().append("Level ").append(
        LevelState.level).toString());
  }
  
  public void setLabelX(int labelX){
      this.labelX = labelX;
  }
  
  /**
   * Adds a scaled 20-pixel gap, so a labelWidth of 185 at scale 1.5 gives 215.
   */
  public int getLabelRight(){
    return (int) (labelWidth + 20 * GameConfig.getScaleFactor());
  }
}
