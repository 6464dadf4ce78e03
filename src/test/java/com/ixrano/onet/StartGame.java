package com.ixrano.onet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import app.board.Board;

/**
 * The start command's host: runs the launcher activity, lets it open the game and prints what the
 * player sees once the board is built. Left out of the test run; `mvn -q test -Dtest=StartGame`.
 */
public class StartGame extends GameTestBase {

	@Test
	public void start() {
		launch();
		StringBuilder screen = new StringBuilder("\n=== Onet Connect: what the player sees ===\n");
		screen.append("Header (moves | level | score): ").append(header(game.scene)).append('\n');
		screen.append("Board (tile kinds, . is empty):\n");
		for (int[] row : Board.grid) {
			for (int cell : row) {
				screen.append(cell < 0 ? " ." : String.format("%2s", Integer.toString(cell, 36)));
			}
			screen.append('\n');
		}
		screen.append("Open dialog: ").append(dialog().getClass().getSimpleName()).append('\n');
		texts(dialog().getWindow().getDecorView(), screen);
		System.out.println(screen);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.isShown()) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
