/*
 * Stores game settings and progress in the private "MyPrefs" shared preferences, using one editor,
 * created in the constructor, for every write. Each setter puts one key and calls commit, which
 * writes synchronously before returning. The music, sound and theme setters also copy the value
 * into GameConfig's static fields, so the running game matches what is stored. Getters read
 * straight from prefs and supply defaults for keys never written.
 */
package com.ixrano.onet;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.config.GameConfig;

public class GamePrefs {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Menu reads the isMusic, isSound and THEMES keys as literal strings, so changing these values
     * would make startup read keys other than the ones the setters write.
     */
    static final String PAUSE_GAME = "pause_game";
    static final String IS_MUSIC = "isMusic";
    static final String IS_SOUND = "isSound";
    static final String THEMES = "THEMES";
    static final String SAVE_ITEM = "save_item";
    static final String SCORE = "score";
    static final String SCORE_LEVEL = "score_level";
    static final String TIME = "time";
    static final String NUM_LOAD_AD = "num_load_ad";
    static final String LEVEL = "level";

    public GamePrefs(Context context) {
        prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // Update when game pause/resume
    public void setPaused(boolean isPause) {
        editor.putBoolean(PAUSE_GAME, isPause);
        editor.commit();
    }

    public void setMusic(boolean isMusic) {
        GameConfig.musicOn = isMusic;
        editor.putBoolean(IS_MUSIC, isMusic);
        editor.commit();
    }

    public void setSound(boolean isSound) {
        GameConfig.soundOn = isSound;
        editor.putBoolean(IS_SOUND, isSound);
        editor.commit();
        Log.i("Pikachu", "updateIsSound = " + isSound);
    }

    public String getSaveItem() {
        return prefs.getString(SAVE_ITEM, "");
    }

    public void setSaveItem(String str) {
        editor.putString(SAVE_ITEM, str);
        editor.commit();
    }

    public void setThemes(int themes) {
        GameConfig.mode = themes;
        editor.putInt(THEMES, themes);
        editor.commit();
    }

    public int getScore() {
        return prefs.getInt(SCORE, 0);
    }

    /**
     * Parses the SCORE_LEVEL string as a JSON object whose keys are level numbers and whose values
     * are ints, e.g. {"3":120} gives 3 mapped to 120; an unset key falls back to "{}" and so to an
     * empty map.
     */
    public Map<Integer, Integer> getScoreLevels() {
        Map<Integer, Integer> scores = new HashMap<>();
        try {
            String strScoreLevels = prefs.getString(SCORE_LEVEL, new JSONObject().toString());
            JSONObject json = new JSONObject(strScoreLevels);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Integer value = (Integer) json.get(key);
                scores.put(Integer.valueOf(key), value);
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric key or a value that is not an Integer, ends the
            // loop, and the entries added before it are still returned.
            e.printStackTrace();
        }
        return scores;
    }

    public int getTime() {
        return prefs.getInt(TIME, 0);
    }

    public boolean isPaused() {
        return prefs.getBoolean(PAUSE_GAME, false);
    }

    public void setNumLoadAd(int value) {
        // A count that has reached Integer.MAX_VALUE - 1 is stored as 1, the same value
        // getNumLoadAd returns when nothing is stored yet.
        if (value == Integer.MAX_VALUE -1) {
            value = 1;
        }
        editor.putInt(NUM_LOAD_AD, value);
        editor.commit();
    }

    public int getNumLoadAd() {
        return prefs.getInt(NUM_LOAD_AD, 1);
    }

    public int getLevel() {
        return prefs.getInt(LEVEL, 1);
    }
}
