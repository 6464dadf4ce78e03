/*
 * Shown when a level is lost: it plays the game-over sound, shows the current score and level, and
 * offers a replay that rolls the level back and restarts. A banner ad loads on creation and is
 * destroyed when the dialog closes. Each construction increments the ad-load counter kept in
 * GamePrefs.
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
import com.ixrano.onet.GamePrefs;
import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.board.LevelState;
import app.view.CompatUtils;
import app.config.GameConfig;

public class GameOverDialog extends Dialog {
	private MainGame game;
	private AdView adView;

	public GameOverDialog(Context context) {
		super(context);
		CompatUtils.setupTransparentDialog(this);
		// The sound plays when the dialog is built, not when it is shown.
		Menu.getSoundEffects().onGameOver();
		setContentView(R.layout.dialog_gameover);
		this.game = (MainGame) context;
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);
		Typeface font = Typeface.createFromAsset(game.getResources()
				.getAssets(), "RAVIE.TTF");

		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setTypeface(font);

		TextView txtScore = (TextView) findViewById(R.id.textScore);
		// Score and level are read once at construction, so later changes do not appear.
		txtScore.setText("" + game.score);

		TextView txtLevel = (TextView) findViewById(R.id.textLevel);
		txtLevel.setText("" + LevelState.level);

		Button btnReplay = (Button) findViewById(R.id.btnOk);
		btnReplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Menu.getSoundEffects().onMenuAction();
				GameOverDialog.this.dismiss();
				// Dismisses first, then rolls back with true and restarts; RenewDialog uses the
				// same steps with false.
				game.rollbackLevel(true);
				game.restartGame();
			}
		});

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("DBE036C8A741D4F4636BEFC3D3082667")
				.addTestDevice("D550420A844A65C4B5A31AD68C07890D")
				.addTestDevice("8D249F535FF4AA0754968636C84B8F3A")
				.addTestDevice("E8D9676DC3FA9E1CC4E79D5380F93830")
				.addTestDevice("5340D331AC7D2B25A124280C2660244C").build();
		if (adView != null) {
			adView.loadAd(adRequest);
		}

		// The banner ad is released by whichever route closes the dialog.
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

		// The counter rises once per construction, even if the dialog is never shown.
		GamePrefs prefs = new GamePrefs(game);
		int numLoad = prefs.getNumLoadAd();
		prefs.setNumLoadAd(numLoad + 1);
	}
}
