/*
 * Shows the game's running score in the header. loadFont must run before attachScoreText, which
 * builds the Text from that font. When GamePrefs reports a paused game, attachScoreText also
 * restores the total and per-level scores from it. addScore adds to both the total and the current
 * level's entry in game.levelScores, then redraws.
 */
package app.board;

import android.graphics.Color;
import android.graphics.Typeface;

import com.ixrano.onet.GamePrefs;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;

import app.config.GameConfig;

public class ScoreScene extends BaseLayer {
    private Font font;
    private int fontSize = 30;
    private Text scoreText;

    private int textX = 0;

    public void loadFont() {
        fontSize *= GameConfig.getScaleFactor();
        this.font = FontFactory.create(game.getFontManager(), game.getTextureManager(), 1024, 512, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true, Color.GREEN);
        this.font.load();
    }

    public void refreshScoreText(){
        String curScore = String.valueOf(game.score);
        // Zero shows as "000"; other values are not padded, e.g. 5 shows as "5".
        if(game.score == 0){
            curScore = "000";
        }
        this.scoreText.setText(curScore);
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public void attachScoreText(Scene scene){
        this.scene = scene;
        // The placeholder "0000000" gives the text a height for centering before it is cleared;
        // capacity is 30 characters.
        this.scoreText = new Text(this.textX, 0, this.font, "0000000", 30, game.getVertexBufferObjectManager());
        // Centers the text vertically in the header, e.g. headerHeight 100 and a text height of 40
        // give y = 30.
        this.scoreText.setPosition(this.scoreText.getX(), (GameConfig.headerHeight - scoreText.getHeight()) / 2);
        this.scoreText.setText("");

        final GamePrefs gamePrefs = new GamePrefs(game);
        if (gamePrefs.isPaused()) {
            game.score = gamePrefs.getScore();
            game.levelScores = gamePrefs.getScoreLevels();
        }
        this.refreshScoreText();
        this.scene.attachChild(this.scoreText);
    }

    public void addScore(int add){
        game.score += add;
        // Keyed by LevelState.level; the first score in a level creates its entry, later ones add
        // to it.
        if(game.levelScores.containsKey(LevelState.level)){
            game.levelScores.put(LevelState.level, game.levelScores.get(LevelState.level) + add);
        }else{
            game.levelScores.put(LevelState.level, add);
        }
        this.refreshScoreText();
    }
}
