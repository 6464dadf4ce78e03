/*
 * Confirms restarting the level. Yes plays the menu sound, closes the dialog, rolls the level back
 * with false and restarts; no only plays the sound and closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixrano.onet.MainGame;
import com.ixrano.onet.Menu;
import com.ixrano.onet.R;

import app.view.CompatUtils;
import app.config.GameConfig;

public class RenewDialog extends Dialog {
	MainGame game;

	public RenewDialog(Context context) {
		super(context);
		CompatUtils.setupTransparentDialog(this);
		game = (MainGame) context;
		setContentView(R.layout.dialog_renew);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);
		Typeface font = Typeface.createFromAsset(game.getResources()
				.getAssets(), "RAVIE.TTF");

		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setTypeface(font);

		Button yes = (Button) findViewById(R.id.yes);
		yes.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Menu.getSoundEffects().onMenuAction();
				// This calls the dialog's own dismiss from inside the anonymous listener.
				dismiss();
				// Same steps as the game-over replay, but with false passed to rollbackLevel.
				game.rollbackLevel(false);
				game.restartGame();
			}
		});

		Button no = (Button) findViewById(R.id.no);
		no.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Menu.getSoundEffects().onMenuAction();
				dismiss();
			}
		});
	}
}
