package app.config;

import android.content.Intent;

import com.ixrano.onet.MainGame;
import com.ixrano.onet.R;

import java.util.Random;

import org.andengine.entity.scene.Scene;

public class RandomUtil {
	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Offers the game to other apps through the system's share chooser.
	 */
	public static void shareGame(MainGame game, Scene scene) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, game.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + game.getPackageName());
		game.startActivity(Intent.createChooser(intent, game.getString(R.string.app_name)));
	}
}
