/*
 * Follows a game across levels and restarts: clearing a board, clearing the last level, running
 * out of time, leaving and relaunching, and sending scores to the leaderboard. Boards are set by
 * hand and pairs joined by tapping both cells; dialogs are awaited by type and their text read
 * back, and saved scores are read from the score table through SqliteDao.
 */
package com.ixrano.onet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.board.Board;
import app.board.LevelState;
import app.database.ScoreRecord;
import app.database.ScoreTableSchema;
import app.database.SqliteDao;
import app.dialog.CompletedDialog;
import app.dialog.GameOverDialog;
import app.dialog.PauseDialog;
import app.dialog.PlayDialog;
import app.dialog.WinDialog;

public class LevelFlowTest extends GameTestBase {

	/** Plays a board of two pairs and joins the first: 10 points, one pair left. */
	private void playOnePairOfTwo() {
		launchAndPlay();
		// Kind 0 at 0,0 and 0,1, kind 1 at 8,0 and 8,1: the first pair joins at once, the second
		// is left on the board.
		setBoard("00", "", "", "", "", "", "", "", "11");
		tapCell(0, 0);
		tapCell(0, 1);
		idle(1000);
	}

	private void clearLastPair() {
		// One adjacent pair, so a single join empties the board.
		setBoard("00");
		tapCell(0, 0);
		tapCell(0, 1);
	}

	@Test
	public void clearedBoardLeadsToNextLevel() {
		launchAndPlay();
		clearLastPair();

		awaitDialog(CompletedDialog.class);
		// The level has already moved to 2 when the completion dialog shows.
		assertEquals(2, LevelState.level);
		// Time reads as mm:ss below ten seconds.
		assertTrue(text(R.id.textView_time).matches("00:0\\d"));
		assertTrue(text(R.id.textView_bonus).startsWith("+4"));
		click(R.id.btnNext);
		awaitDialog(PlayDialog.class);
		assertEquals("Level 2", text(R.id.textView_level));
		click(R.id.btnPlay);
		awaitBoard();
		assertTrue(header(game.scene).contains("Level 2|"));
		// The new level fills the grid to its last cell, 8,15.
		assertTrue(Board.grid[8][15] != -1);
	}

	@Test
	public void lastLevelClearedWinsAndStartsOver() {
		launchAndPlay();
		// Level 61 counts as the last: its completion button reads OK and leads to WinDialog.
		LevelState.level = 61;
		clearLastPair();

		awaitDialog(CompletedDialog.class);
		assertEquals("OK", ((android.widget.Button) dialog().findViewById(R.id.btnNext)).getText().toString());
		click(R.id.btnNext);
		assertTrue(dialog() instanceof WinDialog);
		click(R.id.btnOk);
		awaitBoard();
		// After the win the game starts over at level 1 with score 0.
		assertEquals(1, LevelState.level);
		assertEquals(0, game.score);
	}

	@Test
	public void timeOutKeepsBestScoreAndReplayRetriesTheLevel() {
		playOnePairOfTwo();

		game.timeBar.setStopped(true);
		game.timeBar.setTotalTime(1);
		// Stopped, set to one unit of time and restarted, the timer runs out almost at once.
		game.timeBar.startStopwatch(false);
		awaitDialog(GameOverDialog.class);
		// Score 10 from the one joined pair, at level 1.
		assertEquals("10", text(R.id.textScore));
		assertEquals("1", text(R.id.textLevel));
		// query(null) returns every row; the single record holds that score.
		List<ScoreRecord> scores = new SqliteDao<ScoreRecord>(game, new ScoreTableSchema(), ScoreRecord.class).query(null);
		assertEquals(1, scores.size());
		assertEquals(10, scores.get(0).getScore());

		// OK retries the level from score 0.
		click(R.id.btnOk);
		awaitBoard();
		assertEquals(0, game.score);
		assertEquals(1, LevelState.level);
	}

	@Test
	public void leavingSavesAndNextStartResumesThere() {
		playOnePairOfTwo();
		int[][] board = Arrays.stream(Board.grid).map(int[]::clone).toArray(int[][]::new);

		controller.pause().stop();
		// Read after stopping, since stopping must keep the remaining time fixed.
		int time = game.timeBar.getRemainingTime();
		// Statics go back to their first values as in a new process, so board and header below
		// must come from saved state.
		resetProcess();
		launch();

		assertTrue(dialog() instanceof PauseDialog);
		assertTrue(Arrays.deepEquals(board, Board.grid));
		// 3 moves, level 1, score 10, as when left.
		assertTrue(header(game.scene).startsWith("3|Level 1|10|"));
		dialog().findViewById(R.id.btnResume).performClick();
		// Resume continues from the saved time, within one unit.
		assertEquals(time, game.timeBar.getRemainingTime(), 1);
	}

	@Test
	public void leaderboardSignsInAndSendsUnsentScores() {
		launchAndPlay();
		game.score = 120;
		// The 120 is stored with is_sent 0 until sent.
		game.saveBestScore();

		game.showLeaderboard();
		idle(0);
		String board = game.getString(R.string.leaderboard_high_score);
		SqliteDao<ScoreRecord> scores = new SqliteDao<ScoreRecord>(game, new ScoreTableSchema(), ScoreRecord.class);
		long end = System.currentTimeMillis() + 5000;
		// Sending runs off the main thread, so the test polls for up to 5 seconds until no row has
		// is_sent 0.
		while (!scores.query("is_sent = 0").isEmpty() && System.currentTimeMillis() < end) {
			SystemClock.sleep(20);
		}
		assertTrue(scores.query("is_sent = 0").isEmpty());
		assertTrue(Games.Leaderboards.getSubmittedScores(board).contains(120L));
		Intent leaderboard = shadowOf(game).getNextStartedActivityForResult().intent;
		// The leaderboard screen opens for the board the score went to.
		assertEquals(board, leaderboard.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}
}
