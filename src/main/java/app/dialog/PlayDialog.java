/*
 * Shown before a level starts: it displays the level number and the time limit from LevelState.
 * Its Play button starts or restarts the game through MainGame and then closes the dialog. A
 * banner ad is requested on creation and destroyed whenever the dialog is cancelled or dismissed.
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

import app.board.LevelState;
import app.view.CompatUtils;
import app.util.FileUtils;
import app.config.GameConfig;

public class PlayDialog extends Dialog {
	MainGame game;

	private AdView adView;

	/**
	 * action picks the Play action: 0 advances, any other value restarts.
	 */
	public PlayDialog(Context context, final int action) {
		super(context);
		CompatUtils.setupTransparentDialog(this);
		// The context must be a MainGame, because it is cast here.
		this.game = (MainGame) context;
		setContentView(R.layout.dialog_play);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);

		Typeface font = Typeface.createFromAsset(game.getResources()
				.getAssets(), "RAVIE.TTF");

		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);

		txtHeader.setTypeface(font);

		Button btnPlay = (Button) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Menu.getSoundEffects().onMenuAction();
				if (action == 0) {
					game.startPlay(false);
				} else {
					game.restartGame();
				}
				// The dialog closes only after the game call returns.
				PlayDialog.this.dismiss();
			}
		});

		TextView txtLevel = (TextView) findViewById(R.id.textView_level);
		// The label is built once from LevelState.level at construction; level 7 shows "Level 7".
		txtLevel.setText(FileUtils.newBuilder("Level ").append(
				String.valueOf(LevelState.level)).toString());

		TextView txtTime = (TextView) findViewById(R.id.textView_time);

		// The time shown is the same limit that CompletedDialog later subtracts the elapsed time
		// from.
		txtTime.setText(CompatUtils.formatDuration(LevelState.computeTimeLimit()));

		adView = (AdView) findViewById(R.id.adView);
		// Requests a banner ad with a fixed set of test devices; loading is skipped if the layout
		// has no ad view.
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

		// Destroying the ad in both listeners covers closing with back as well as with the button.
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
