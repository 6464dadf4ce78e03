/*
 * Shown after a level is cleared: it displays the elapsed time, adds a bonus to the game score and
 * to the per-level score, saves, and starts loading an interstitial ad. Its one button leads
 * either to the win dialog or to the next play dialog. A banner ad loads on creation and is
 * destroyed when the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.board.LevelState;
import app.view.CompatUtils;
import app.config.GameConfig;

public class CompletedDialog extends Dialog {
	MainGame game;
	private AdView adView;

	public CompletedDialog(Context context, int time) {
		super(context);
		CompatUtils.setupTransparentDialog(this);
		// The context must be the MainGame activity, because it is cast here.
		game = (MainGame) context;
		setContentView(R.layout.dialog_completed);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);
		Typeface font = Typeface.createFromAsset(game.getResources()
				.getAssets(), "RAVIE.TTF");

		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setTypeface(font);

		TextView txtTime = (TextView) findViewById(R.id.textView_time);
		txtTime.setText(CompatUtils.formatDuration(time));

		TextView txtBonus = (TextView) findViewById(R.id.textView_bonus);
		// The bonus is the time left under the limit plus ten per level: a limit of 300, time 120
		// and level 5 give 180 + 50 = 230. It goes negative if time exceeds the limit.
		int timeBonus = LevelState.computeTimeLimit() - time;
		int levelBonus = LevelState.level * 10;
		int bonus = timeBonus + levelBonus;
		game.score += bonus;
		// Adds the bonus to this level's stored score when an entry already exists.
		if (game.levelScores.containsKey(LevelState.level)) {
			game.levelScores.put(LevelState.level, game.levelScores.get(LevelState.level) + bonus);
		} else {
			game.levelScores.put(LevelState.level, 0);
		}
		// The score is saved during construction, before any button press.
		game.saveGame(false);
		game.loadInterstitialAd();
		txtBonus.setText("+" + bonus);

		Button btnNext = (Button) findViewById(R.id.btnNext);

		// Above level 61 the button reads OK, leads to the win dialog, and the best score is
		// saved.
		if (LevelState.level > 61) {
			btnNext.setText(game.getResources().getString(R.string.btn_title_ok));
			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Menu.getSoundEffects().onMenuAction();
					CompletedDialog.this.dismiss();
					// The win dialog is posted rather than shown at once, so it opens after this
					// click and dismissal are handled.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							new WinDialog(context).show();
						}
					}, 0);
				}
			});
			game.saveBestScore();
		} else {
			btnNext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Menu.getSoundEffects().onMenuAction();
					// Opens the play dialog with action 1, which PlayDialog treats as restart,
					// then closes this one.
					game.showPlayDialog(1);
					CompletedDialog.this.dismiss();
				}
			});
		}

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

		// The banner ad is released whether the dialog is cancelled or dismissed.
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
