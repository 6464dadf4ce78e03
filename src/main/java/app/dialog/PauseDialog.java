/*
 * Pause screen with a single resume button and a banner ad; the back key cannot close it. Resume
 * dismisses the dialog, then reloads saved state when the dialog was built with level 0. For any
 * other level it clears the paused flag in GamePrefs and starts play. Two spacer views are sized
 * from GameConfig, and the ad view is destroyed when the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixrano.onet.GamePrefs;
import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.config.GameConfig;

public class PauseDialog extends Dialog implements View.OnClickListener {
	private MainGame game;
	private AdView adView;
	private int level;

	public PauseDialog(Context context, int level) {
		super(context);
		// Window features must be requested before setContentView, so the bare window is set up
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setCancelable(false); // disable dialog when press back
		this.game = (MainGame) context;
		this.level = level;
		setContentView(R.layout.dialog_pause);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);
		// The same spacer size sets view1's height and view2's width.
		View view = findViewById(R.id.view1);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = GameConfig.PAUSE_SPACER_SIZE;
		view.setLayoutParams(lp);

		View view2 = findViewById(R.id.view2);
		ViewGroup.LayoutParams lp2 = view2.getLayoutParams();
		lp2.width = GameConfig.PAUSE_SPACER_SIZE;
		view2.setLayoutParams(lp2);
		ImageButton btnResume = (ImageButton) findViewById(R.id.btnResume);
		btnResume.setOnClickListener(this);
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

		// The ad view is destroyed on cancel as well as on dismiss.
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

	@Override
	public void onClick(View v) {
		Menu.getSoundEffects().onMenuAction();
		switch (v.getId()) {
			case R.id.btnResume:
				dismiss();
				// Level 0 calls applySavedState(false). Any other value clears the stored paused
				// flag before startPlay(true), so the saved state no longer reads as paused.
				if (this.level == 0) {
					game.applySavedState(false);
				} else {
					new GamePrefs(game).setPaused(false);
					game.startPlay(true);
				}
				break;
			default:
				break;
		}
	}
}
