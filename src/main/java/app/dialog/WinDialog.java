/*
 * Shows the end-of-level dialog with the player's score and a banner ad, taking both the score and
 * the game actions from the MainGame it is built on. Pressing OK plays the menu sound, dismisses
 * the dialog, calls rollbackLevel with false and then restarts the game, in that order. The ad
 * view is destroyed on cancel and again on dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.config.GameConfig;
import app.util.FileUtils;
import app.view.CompatUtils;

public class WinDialog extends Dialog {
    MainGame game;
    private AdView adView;

    public WinDialog(final Context context) {
        super(context);
        CompatUtils.setupTransparentDialog(this);
        // The context is cast to MainGame, so any other Context throws ClassCastException here.
        game = (MainGame) context;
        setContentView(R.layout.dialog_win);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = GameConfig.DIALOG_WIDTH;
        lp.height = GameConfig.DIALOG_HEIGHT;
        getWindow().setAttributes(lp);

        Typeface font = Typeface.createFromAsset(game.getResources().getAssets(), "RAVIE.TTF");
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setTypeface(font);

        final Button okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Menu.getSoundEffects().onMenuAction();
                // Dismissing first closes the dialog before the level is rolled back and the game
                // restarted.
                WinDialog.this.dismiss();
                game.rollbackLevel(false);
                game.restartGame();
            }
        });

        final TextView txtScore = (TextView) findViewById(R.id.txtScore);
        // The score is read once and turned into text by appending it to an empty builder, so
        // later score changes do not update this view.
        txtScore.setText(FileUtils.newBuilder("").append(game.score).toString());
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("DBE036C8A741D4F4636BEFC3D3082667").addTestDevice("D550420A844A65C4B5A31AD68C07890D").addTestDevice("8D249F535FF4AA0754968636C84B8F3A").addTestDevice("E8D9676DC3FA9E1CC4E79D5380F93830").addTestDevice("5340D331AC7D2B25A124280C2660244C").build();

        if (adView != null) {
            adView.loadAd(adRequest);
        }


        // Unlike settings, this listener does not call dismiss; Dialog dismisses itself after a
        // cancel, so the dismiss listener below also runs.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                if (adView != null) {
                    adView.destroy();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        });
    }
}
