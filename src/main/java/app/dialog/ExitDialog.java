/*
 * Asks the player to confirm leaving the game. One click handler serves both buttons: it plays the
 * menu sound, then either just closes the dialog or closes it and calls exitGame.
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

public class ExitDialog extends Dialog implements View.OnClickListener {
	Button yesButton, noButton;
	MainGame game;

	public ExitDialog(Context context) {
		super(context);
		CompatUtils.setupTransparentDialog(this);
		// The context must be the MainGame activity, because it is cast here.
		game = (MainGame) context;
		setContentView(R.layout.dialog_exit);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = GameConfig.DIALOG_WIDTH;
		params.height = GameConfig.DIALOG_HEIGHT;
		getWindow().setAttributes(params);
		Typeface font = Typeface.createFromAsset(game.getResources()
				.getAssets(), "RAVIE.TTF");

		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setTypeface(font);

		yesButton = (Button) findViewById(R.id.yes);
		yesButton.setOnClickListener(this);

		noButton = (Button) findViewById(R.id.no);
		noButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Menu.getSoundEffects().onMenuAction();
		// Dispatches on view id: no only dismisses, yes dismisses before calling exitGame, and any
		// other id does nothing.
		switch (v.getId()) {
			case R.id.no:
				dismiss();
				break;

			case R.id.yes:
				this.dismiss();
				game.exitGame();
				break;

			default:
				break;
		}
	}
}
