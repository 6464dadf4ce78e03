/*
 * Startup activity that loads the saved music, sound and theme settings into GameConfig, logs an
 * "app_open" event, and measures the screen to set layout scales and tile size. It then opens
 * MainGame.
 */
package com.ixrano.onet;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import audio.SoundEffects;
import app.config.GameConfig;

public class Menu extends MyApp {

    GamePrefs prefs;

    public static SoundEffects	soundEffects;

    /** Returns the shared SoundEffects instance, creating it on first use. **/

    public static SoundEffects getSoundEffects()
    {
        if(soundEffects == null){
            soundEffects = new SoundEffects();
        }

        return soundEffects;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        prefs = new GamePrefs(this);
        // An unset key defaults to on for both music and sound.
        GameConfig.musicOn = prefs.prefs.getBoolean("isMusic", true);
        GameConfig.soundOn = prefs.prefs.getBoolean("isSound", true);
        Log.i("Pikachu", "getIsSound = " + GameConfig.soundOn);

        // With no saved theme the mode is 5, which gives a themePath of "item/theme5/".
        GameConfig.mode = prefs.prefs.getInt("THEMES", 5);
        GameConfig.themePath = "item/theme" + GameConfig.mode + "/";

        AppEventsLogger.newLogger(this).logEvent("app_open");
        // Always replaces any instance getSoundEffects created earlier, so each launch starts with a new
        // SoundEffects.
        soundEffects = new SoundEffects();

        //Init Game Size
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        GameConfig.screenWidth = display.widthPixels;
        GameConfig.screenHeight = display.heightPixels;
        // Scales are relative to an 800x480 reference, e.g. a 1600x960 screen gives 2.0 on both
        // axes.
        GameConfig.scaleX = GameConfig.screenWidth / 800.0F;
        GameConfig.scaleY = GameConfig.screenHeight / 480.0F;
        // Tile size is 48 times GameConfig.getDensity(), truncated to int, e.g. 2.0 gives 96.
        GameConfig.tileSize = (int) (48 * GameConfig.getDensity());

        startActivity(new Intent(Menu.this, MainGame.class));

    }

}
