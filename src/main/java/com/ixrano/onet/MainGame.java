/*
 * Runs a landscape tile-matching board game as an AndEngine activity. It wires each HUD and board
 * component to the engine and to itself, lays out and fills the board on a worker thread, and
 * shows every dialog through two Handlers keyed by message codes. Progress is shared through
 * static fields (LevelState.level, HintLayer.hintCount, MovesLayer.moves, Board.grid) and saved to
 * the "MyPrefs" preferences behind a "pause_game" flag, which the startup code reads to resume a
 * saved round. New best scores go to a SQLite table and to a Play Games leaderboard, and the
 * game-over path can show an interstitial ad before its dialog.
 */
package com.ixrano.onet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.a_2;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.board.Board;
import board.ExitButtonScene;
import app.board.FadingMessage;
import app.board.GameOver;
import board.HintButtonScene;
import app.board.HintLayer;
import app.board.LevelLabel;
import app.board.LevelState;
import app.board.LinePathLayer;
import app.board.LoadingScene;
import app.board.ModeToggleScene;
import app.board.MovesLayer;
import board.PauseButtonScene;
import board.RestartButtonScene;
import app.board.ScoreScene;
import board.ShuffleButtonScene;
import app.board.SoundToggleScene;
import app.board.TileManager;
import app.board.TimeBar;
import board.UndoButtonScene;

import app.database.ScoreRecord;
import app.database.ScoreTableSchema;
import app.database.SqliteDao;

import app.dialog.CompletedDialog;
import app.dialog.ExitDialog;
import app.dialog.GameOverDialog;
import app.dialog.PauseDialog;
import app.dialog.PlayDialog;
import app.dialog.RenewDialog;
import app.dialog.SettingsDialog;

import app.view.CompatUtils;

import audio.BackgroundMusic;

import app.config.GameConfig;
import config.SoundManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.json.JSONObject;

/**
 * Implements a_2.b_2 through the overrides a() and b() below, which decide whether a pending
 * leaderboard request is opened or dropped.
 */
public class MainGame extends BaseGameActivity implements a_2.b_2 {
	public TileManager tileManager;
	public LinePathLayer linePathLayer;
	public MovesLayer movesLayer;
	public HintLayer hintLayer;
	public TimeBar timeBar;
	public FadingMessage fadingMessage;
	/**
	 * Running total across all levels. rollbackLevel(true) takes a level's share back out of it,
	 * and saveGame stores it under "score".
	 */
	public int score = 0;
	// LEVEL //
	public Map<Integer, Integer> levelScores = new HashMap<Integer, Integer>();
	/**
	 * Cleared by startPlay and restartGame whenever a round starts or restarts.
	 */
	public boolean hasPendingAction = false;

	// ADS //
	InterstitialAd interstitialAd;
	private StartAppAd startAppAd;

	// MUSIC //
	public BackgroundMusic backgroundMusic;

	// SCENE //
	public Scene scene = null;

	private LoadingScene loadingScene;
	private UndoButtonScene undoButton;
	private RestartButtonScene restartButton;
	private ShuffleButtonScene shuffleButton;
	private PauseButtonScene pauseButton;
	private ModeToggleScene modeToggle;
	private ExitButtonScene exitButton;
	private SoundToggleScene soundToggle;
	private HintButtonScene hintButton;
	public ScoreScene scoreScene;
	public LevelLabel levelLabel;


	/**
	 * Set by showLeaderboard when sign-in must happen first. a() opens the leaderboard only while
	 * this is true, and both a() and b() clear it.
	 */
	private boolean pendingLeaderboard = false;

	/**
	 * Tells onResume whether to restart the countdown. onPause and onStop save it and restore it
	 * after stopping the timer, so the value from before the lifecycle pause is kept.
	 */
	public boolean isPaused = false;

	/**
	 * Passed to the a_2 constructor in getGamesHelper.
	 */
	protected int clientFlags = 1;
	/**
	 * Passed to gamesHelper.a(boolean) right after the helper is created.
	 */
	protected boolean signInWithoutPrompt = false;
	protected a_2 gamesHelper;

	// CAMERA //
	private Camera camera = null;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the full GameConfig screen size. RatioResolutionPolicy scales that
		// size to the device while keeping its aspect ratio.
		camera = new Camera(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		EngineOptions engineOptions = new EngineOptions(false, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
				GameConfig.screenWidth, GameConfig.screenHeight), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// A 1 ms interval lets touch events through with almost no throttling.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(1);
		return engineOptions;
	}

	/**
	 * Only the loading scene loads its resources here. Every other component just gets the engine
	 * and this activity; their textures and fonts load later on the initGameBoard thread.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		backgroundMusic = new BackgroundMusic();
		backgroundMusic.load(this);

		// The SoundManager singleton needs its engine, activity, camera and vertex buffer manager
		// set before init() is called.
		SoundManager.getInstance().engine = this.mEngine;
		SoundManager.getInstance().activity = this;
		SoundManager.getInstance().camera = this.camera;
		SoundManager.getInstance().vertexBufferObjectManager = this.getVertexBufferObjectManager();
		SoundManager.getInstance().init();

		// Raised before the board exists. It is raised again by startPlay and restartGame, and
		// GameOver.notifyReady is called once each board is ready.
		GameOver.loading = true;

		this.loadingScene = new LoadingScene();
		this.loadingScene.engine = this.mEngine;
		this.loadingScene.game = this;
		this.loadingScene.loadResources();

		this.pauseButton = new PauseButtonScene();
		this.pauseButton.engine = this.mEngine;
		this.pauseButton.game = this;

		this.hintButton = new HintButtonScene();
		this.hintButton.engine = this.mEngine;
		this.hintButton.game = this;

		this.soundToggle = new SoundToggleScene();
		this.soundToggle.engine = this.mEngine;
		this.soundToggle.game = this;

		this.exitButton = new ExitButtonScene();
		this.exitButton.engine = this.mEngine;
		this.exitButton.game = this;

		this.modeToggle = new ModeToggleScene();
		this.modeToggle.engine = this.mEngine;
		this.modeToggle.game = this;

		this.restartButton = new RestartButtonScene();
		this.restartButton.engine = this.mEngine;
		this.restartButton.game = this;

		this.undoButton = new UndoButtonScene();
		this.undoButton.engine = this.mEngine;
		this.undoButton.game = this;

		this.shuffleButton = new ShuffleButtonScene();
		this.shuffleButton.engine = this.mEngine;
		this.shuffleButton.game = this;

		this.movesLayer = new MovesLayer();
		this.movesLayer.engine = this.mEngine;
		this.movesLayer.game = this;
		// Moves come back from "remain_moves" only when a saved round is pending; otherwise the
		// count resets to GameConfig.defaultMoves.
		SharedPreferences preferences = this.movesLayer.game.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		if (preferences.getBoolean("pause_game", false)) {
			MovesLayer.moves = preferences.getInt("remain_moves", GameConfig.defaultMoves);
		} else {
			MovesLayer.moves = GameConfig.defaultMoves;
		}

		this.scoreScene = new ScoreScene();
		this.scoreScene.engine = this.mEngine;
		this.scoreScene.game = this;

		this.levelLabel = new LevelLabel();
		this.levelLabel.engine = this.mEngine;
		this.levelLabel.game = this;

		this.timeBar = new TimeBar();
		this.timeBar.engine = this.mEngine;
		this.timeBar.game = this;

		this.hintLayer = new HintLayer();
		this.hintLayer.engine = this.mEngine;
		this.hintLayer.game = this;

		// Unlike moves, hints are only overwritten when a saved round is pending. Without one,
		// HintLayer.hintCount keeps whatever static value it already holds.
		SharedPreferences preferences_hint = hintLayer.game.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		if (preferences_hint.getBoolean("pause_game", false)) {
			HintLayer.hintCount = preferences_hint.getInt("count_hint", GameConfig.defaultHints);
		}

		this.linePathLayer = new LinePathLayer();
		this.linePathLayer.engine = this.mEngine;
		this.linePathLayer.game = this;

		this.fadingMessage = new FadingMessage();
		this.fadingMessage.engine = this.mEngine;
		this.fadingMessage.game = this;

		this.tileManager = new TileManager(this, this.mEngine, this.camera);

		// Must come after all components exist, because the engine then goes on to onCreateScene,
		// which starts initGameBoard and uses them.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * msg.what is passed straight to PlayDialog as its action. initGameBoard sends 0 for a fresh
	 * game, and startPlay sends 1 when the board has no tiles left.
	 */
	Handler dialogHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			PlayDialog dialog = new PlayDialog(MainGame.this, msg.what);
			dialog.show();
		}
	};

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The scene shows only the loading text at first. initGameBoard runs after
		// onCreateSceneFinished and attaches everything else into this same scene object.
		scene = new Scene();
		this.loadingScene.attachLoadingText(scene);
		mEngine.setScene(scene);
		pOnCreateSceneCallback.onCreateSceneFinished(scene);

		initGameBoard();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("Pikachu", "onDestroy");
		// Ending the process drops all static game state, so the next launch rebuilds it from
		// preferences in onCreateResources and initGameBoard.
		System.exit(0);
	}

	@Override
	protected void onPause() {
		boolean backupPauseState = isPaused;
		// The timer is null until onCreateResources has run, so the check covers a pause that
		// comes before that.
		if (this.timeBar != null) {
			this.timeBar.setStopped(true);
			isPaused = backupPauseState;
		}

		try {
			if (backgroundMusic != null) {
				backgroundMusic.pause();
			}
		} catch (Exception e) {
			Log.e("Pikachu", "Play onDestroy " + e.toString());
		}

		Log.i("Pikachu", "onPause, isPause: " + isPaused);
		super.onPause();

	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();

		Log.i("Pikachu", "onResume, isPause: " + isPaused);

		try {
			// backgroundMusic.resume() is wrapped in a try, so any exception it throws is logged
			// and does not stop the countdown logic below.
			this.backgroundMusic.resume();
		} catch (Exception e) {
			Log.e("Pikachu", "Play onDestroy " + e.toString());
		}

		// The countdown restarts only if the player had not paused the game, so a game left paused
		// stays paused after returning to the app.
		if (this.timeBar != null && !isPaused) {
			this.timeBar.restartCountdown();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// gamesHelper is created in onCreate, so it is non-null by the time onStart runs.
		gamesHelper.a((Activity) this);
	}

	@Override
	protected void onStop() {
		Log.i("Pikachu", "onStop");

		boolean backupPauseState = isPaused;
		try {
			// Only a round with time left is saved. saveGame(false) writes state without posting
			// the pause dialog, because the activity is going to the background.
			if (this.timeBar != null && this.timeBar.getRemainingTime() > 0) {
				this.saveGame(false);
				this.timeBar.setStopped(true);
				isPaused = backupPauseState;
			}
		} catch (Exception e) {
			Log.e("Pikachu", "Play onStop " + e.toString());
		}

		try {
			// Here the music is released rather than paused as in onPause; any exception is only
			// logged, so the stop sequence continues.
			backgroundMusic.release();
		} catch (Exception e) {
			Log.e("Pikachu", "Play onStop " + e.toString());
		}
		this.gamesHelper.g();
		super.onStop();
	}

	// NEXT LEVEL //
	public void startNextLevel() {
		// Level, hints and moves each go up by one. For example, level 3 with 2 hints and 5 moves
		// becomes level 4 with 3 hints and 6 moves. Message 2 then shows CompletedDialog after 800
		// ms with the elapsed time.
		Menu.getSoundEffects().onLevelUp();

		this.timeBar.setStopped(true);

		LevelState.level += 1;
		HintLayer.hintCount += 1;
		MovesLayer.moves += 1;

		Message message = new Message();
		message.what = 2;
		message.arg1 = this.timeBar.getElapsedTime();
		this.uiHandler.sendMessageDelayed(message, 800);
	}

	/**
	 * Each shuffle costs one move. The shuffle button's textures are reloaded after every change
	 * to the count, as rollbackLevel and restartGame also do.
	 */
	public void consumeMove() {
		this.tileManager.shuffleTiles();

		MovesLayer.moves -= 1;
		this.movesLayer.updateText();
		this.shuffleButton.loadTextures();
	}

	/**
	 * Any exception from removeTile is swallowed, so a failed touch is just ignored.
	 */
	public void handleTouch(int col, int row) {
		try {
			this.tileManager.removeTile(col, row);
		} catch (Exception e) {
		}
	}

	/**
	 * With replay set, only the current level's points are removed. For example, score 500 with
	 * levelScores {3:120} at level 3 becomes 380, with the entry set to 0. Without it, everything
	 * goes back to level 1 with default hints and moves, score 0 and no level entries. The labels
	 * are refreshed either way.
	 */
	public void rollbackLevel(boolean replay) {
		if (replay) {
			if (this.levelScores.get(LevelState.level) != null) {
				this.score = this.score - this.levelScores.get(LevelState.level);
			}
			this.levelScores.put(LevelState.level, 0);
		} else {
			LevelState.level = 1;
			HintLayer.reset();
			MovesLayer.resetMoves();
			this.score = 0;
			this.levelScores.clear();
		}

		this.levelLabel.updateLabel();
		this.shuffleButton.loadTextures();
		this.movesLayer.updateText();
		this.scoreScene.refreshScoreText();
	}

	public void applySavedState(boolean restorePendingBoard) {
		// Rebuilds the tile sprites from Board, sorts the scene so the draw order is right, then
		// scatters them with mode -2. Level starts use LevelState.level % 8 as the mode instead.
		if (restorePendingBoard) {
			this.tileManager.clearTiles();
			this.tileManager.fillBoard();
			this.scene.sortChildren();
			Board.printBoard();
			this.tileManager.scatterTiles(-2, 1);
		} else {
			// Resuming without a pending board restarts the countdown and clears the saved-game
			// flag and "save_item", so a later launch starts fresh.
			this.timeBar.restartCountdown();
			SharedPreferences preferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("pause_game", false);
			editor.commit();
			editor.putString("save_item", "");
			editor.commit();
		}
	}

	public void startPlay(boolean keepRemainingTime) {
		GameOver.loading = true;
		this.hasPendingAction = false;


		// The time limit is recomputed for the current level. keepRemainingTime goes to
		// startStopwatch, which decides whether leftover time carries over.
		this.timeBar.setTotalTime(LevelState.computeTimeLimit());
		this.timeBar.startStopwatch(keepRemainingTime);
		// The scatter mode cycles every 8 levels; for example, level 10 gives mode 2.
		this.tileManager.scatterTiles(LevelState.level % 8, 1);

		boolean roundCompleted = true;
		// Scans the 9 rows (the height initGameBoard lays out) for any cell that is not -1. The
		// inner break plus the outer check stop at the first tile found.
		for (int ii = 0; ii < 9; ii++) {
			for (int jj = 0; jj < Board.columns; jj++) {
				if (Board.grid[ii][jj] != -1) {
					roundCompleted = false;
					break;
				}
			}

			if (!roundCompleted) {
				break;
			}
		}

		// If every cell is -1 there is nothing to play, so PlayDialog is shown with action 1.
		if (roundCompleted) {
			this.showPlayDialog(1);
		}
	}

	// HINT //
	public void setHintPositions(int row1, int column1, int row2, int column2) {
		this.hintLayer.setHintPositions(row1, column1, row2, column2);
	}


	/**
	 * Message codes are 1 pause (arg1 0 from saveGame, 1 on resume), 2 level completed (arg1
	 * elapsed time), 3 settings, 4 game over with a possible ad, 5 renew and 6 exit. Any other
	 * code, including the 0 sent when an ad closes, shows GameOverDialog.
	 */
	Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					new PauseDialog(MainGame.this, msg.arg1).show();
					break;
				case 2:
					new CompletedDialog(MainGame.this, msg.arg1).show();
					break;
				case 3:
					new SettingsDialog(MainGame.this).show();
					break;
				case 4:
					// The best score is stored before any ad or dialog appears.
					MainGame.this.saveBestScore();
					SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
					// An ad is shown only when the stored "num_load_ad" counter (default 1) is a
					// multiple of GameConfig.adFrequency. For example, with a frequency of 3,
					// counter 6 shows an ad and counter 7 goes straight to GameOverDialog. AdMob
					// is tried before StartApp.
					if (interstitialAd.isLoaded() && preferences.getInt("num_load_ad", 1) % GameConfig.adFrequency == 0) {
						interstitialAd.show();
					} else if (startAppAd.isReady() && preferences.getInt("num_load_ad", 1) % GameConfig.adFrequency == 0) {
						startAppAd.showAd(new AdDisplayListener() {

							@Override
							public void adNotDisplayed(Ad ad) {
								Log.i("Pikachu", "STARTAPP adNotDisplayed");
							}

							@Override
							public void adHidden(Ad ad) {
								// Closing the StartApp ad sends code 0, which falls to the default
								// case and shows GameOverDialog. adNotDisplayed sends nothing.
								uiHandler.sendEmptyMessage(0);
								Log.i("Pikachu", "STARTAPP adHidden");
							}

							@Override
							public void adDisplayed(Ad ad) {
								Log.i("Pikachu", "STARTAPP adDisplayed");
							}

							@Override
							public void adClicked(Ad ad) {
								Log.i("Pikachu", "STARTAPP adClicked");
							}
						});
					} else {
						new GameOverDialog(MainGame.this).show();
					}
					break;
				case 5:
					new RenewDialog(MainGame.this).show();
					break;
				case 6:
					new ExitDialog(MainGame.this).show();
					break;
				default:
					new GameOverDialog(MainGame.this).show();
			}
		}
	};

	/**
	 * Called from onCreate and again each time the interstitial closes, so a fresh ad starts
	 * loading after every display.
	 */
	public void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("DBE036C8A741D4F4636BEFC3D3082667").addTestDevice("D550420A844A65C4B5A31AD68C07890D")
				.addTestDevice("8D249F535FF4AA0754968636C84B8F3A").addTestDevice("E8D9676DC3FA9E1CC4E79D5380F93830")
				.addTestDevice("5340D331AC7D2B25A124280C2660244C").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Any exception from sorting is swallowed, so callers on worker threads never fail here.
	 */
	public void sortSceneChildren() {
		try {
			this.scene.sortChildren();
		} catch (Exception e) {

		}
	}

	/**
	 * Calls the superclass back handling directly, skipping the override below that only opens the
	 * exit dialog.
	 */
	public void exitGame() {
		super.onBackPressed();
	}

	public void signOut() {
		this.gamesHelper.i();
	}

	public void showOptionsDialog() {
		this.uiHandler.sendEmptyMessage(3);
	}

	public void showInterstitialThenReset() {
		this.uiHandler.sendEmptyMessage(4);
	}

	public void showExitDialog() {
		this.uiHandler.sendEmptyMessage(6);
	}

	public void showRenewDialog() {
		this.uiHandler.sendEmptyMessage(5);
	}

	public void saveGame(boolean showDialog) {
		// The timer stops first, so the remaining time written below no longer changes while the
		// state is saved.
		this.timeBar.setStopped(true);

		SharedPreferences preferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// "pause_game" is written first; on the next launch it decides whether level, hints, moves
		// and the board are restored.
		editor.putBoolean("pause_game", true);
		editor.commit();
		editor.putInt("level", LevelState.level);
		editor.commit();
		editor.putInt("time", this.timeBar.getRemainingTime());
		editor.commit();
		editor.putInt("score", score);
		editor.commit();
		editor.putInt("count_hint", HintLayer.hintCount);
		editor.commit();
		editor.putInt("remain_moves", MovesLayer.moves);
		editor.commit();

		try {
			JSONObject jsonObject = new JSONObject();
			// Each entry becomes a string key. For example, {3:120, 4:80} is stored as
			// {"3":120,"4":80} under "score_level".
			for (Integer key : this.levelScores.keySet()) {
				jsonObject.put(key.toString(), this.levelScores.get(key));
			}

			editor.putString("score_level", jsonObject.toString());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.tileManager.saveBoard();

		// Message 1 with arg1 0 opens PauseDialog; initGameBoard sends arg1 1 when it resumes a
		// saved round.
		if (showDialog) {
			Message message = new Message();
			message.what = 1;
			message.arg1 = 0;
			this.uiHandler.sendMessage(message);
		}

		Log.i("Pikachu", "hehe");
	}

	public void showPlayDialog(int action) {
		this.dialogHandler.sendEmptyMessage(action);
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; it plays the menu sound and posts code 6 to show ExitDialog.
		Menu.getSoundEffects().onMenuAction();
		showExitDialog();
	}

	public void showLeaderboard() {
		// To show the leaderboard first check if the user is signed in. If not, login then
		// display the leaderboard

		if (!isSignedIn()) {
			pendingLeaderboard = true;
			this.signIn();
		} else {
			// Request code 9004 lets onActivityResult recognise the return from the leaderboard.
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
					getString(R.string.leaderboard_high_score)), 9004);
		}
	}

	public GoogleApiClient getApiClient() {
		return this.gamesHelper.d();
	}

	/**
	 * Creates the helper once, passing clientFlags, then applies signInWithoutPrompt. Later calls
	 * return the same instance.
	 */
	public a_2 getGamesHelper() {
		if (this.gamesHelper == null) {
			this.gamesHelper = new a_2(this, this.clientFlags);
			this.gamesHelper.a(this.signInWithoutPrompt);
		}
		return this.gamesHelper;
	}

	public RenderSurfaceView getRenderSurfaceView() {
		return mRenderSurfaceView;
	}

	/**
	 * Delegates to gamesHelper.f(), so it needs the helper that onCreate creates.
	 */
	public boolean isSignedIn() {
		return this.gamesHelper.f();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		gamesHelper.a(request, response);
		// Coming back from the leaderboard clears isPaused.
		if (request == 9004) this.isPaused = false;
		Log.i("Pikachu", "onActivityResult");
	}

	@Override
	public void b() {
		pendingLeaderboard = false;
	}

	@Override
	public void a() {
		// Sends scores not yet submitted, then opens the requested leaderboard
		if (pendingLeaderboard) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Context context = getApplicationContext();
						List<ScoreRecord> lstScore = null;
						try {
							SqliteDao<ScoreRecord> scoreDao = new SqliteDao<ScoreRecord>(context, new ScoreTableSchema(),
									ScoreRecord.class);
							lstScore = scoreDao.query("is_sent = 0");
						} catch (Exception ex) {
							Log.e("Pikachu", ex.getMessage(), ex);
							lstScore = new ArrayList<ScoreRecord>();
						}

						if (!(lstScore == null || lstScore.isEmpty())) {
							for (ScoreRecord score : lstScore) {
								Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_high_score), score.getScore());
								score.setSent(1);
								CompatUtils.saveScore(MainGame.this.getApplicationContext(), score);
							}
						}
					} catch (Exception ex) {
						Log.e("Pikachu", ex.getMessage(), ex);
					}
				}
			}).start();
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
					getString(R.string.leaderboard_high_score)), 9004);
		}
		pendingLeaderboard = false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before it is handed this activity as its a_2.b_2 implementation.
		if (this.gamesHelper == null) {
			this.getGamesHelper();
		}
		gamesHelper.a((a_2.b_2) this);
		// INTERSTITIAL ADS
		MobileAds.initialize(this, getApplicationContext().getResources().getString(R.string.admob_app_id));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.ad_interstitial_unit_id));
		// After the interstitial closes, the next ad is requested and code 0 shows GameOverDialog.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				loadInterstitialAd();
				uiHandler.sendEmptyMessage(0);
			}
		});
		loadInterstitialAd();
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		StartAppAd.disableSplash();
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
	}

	public void saveBestScore() {
		// Only a positive score can become a record. It is compared with the highest stored score,
		// or with 0 when the table is empty or the query fails.
		if (this.score > 0) {
			List<ScoreRecord> lstScore = null;
			try {
				SqliteDao<ScoreRecord> scoreDao = new SqliteDao<ScoreRecord>(this, new ScoreTableSchema(), ScoreRecord.class);
				lstScore = scoreDao.queryOrdered(null, null, "score desc");

				// Only the top row, sorted by score descending, is kept for the comparison.
				if (lstScore.size() > 1) {
					lstScore = lstScore.subList(0, 1);
				}
			} catch (Exception ex) {
				Log.e("Pikachu", ex.getMessage(), ex);
				lstScore = new ArrayList<ScoreRecord>();
			}

			int curScore = (!(lstScore == null || lstScore.isEmpty())) ? lstScore.get(0).getScore() : 0;

			// Only a strictly higher score is stored. For example, with a stored best of 900, a
			// score of 1200 is inserted and a score of 900 is not. The row is marked sent only if
			// it reached the leaderboard right away; otherwise a() submits it later.
			if (this.score > curScore) {
				ScoreRecord score = new ScoreRecord();
				score.setScore(this.score);
				score.setSent(0);
				score.setLevel(GameConfig.defaultLevel);
				score.setExtra(LevelState.level);

				if (getApiClient().isConnected()) {
					Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_high_score),
							this.score);
					score.setSent(1);
				}
				Context context = getApplicationContext();

				try {
					SqliteDao<ScoreRecord> scoreDao = new SqliteDao<ScoreRecord>(context, new ScoreTableSchema(), ScoreRecord.class);
					scoreDao.insert(score, 0);
				} catch (Exception ex) {
					Log.e("Pikachu", ex.getMessage(), ex);
				}
			}
		}
	}

	protected void signIn() {
		this.gamesHelper.a();
	}

	public void initGameBoard() {

		// Loads textures and fonts, computes the layout, attaches the HUD and fills or restores
		// the board, all on a worker thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

				timeBar.loadTextures();
				pauseButton.loadTextures();
				modeToggle.loadTextures();
				exitButton.loadTextures();
				soundToggle.loadTextures();
				hintButton.loadTextures();
				restartButton.loadTextures();
				undoButton.loadTextures();
				shuffleButton.loadTextures();
				movesLayer.loadAssets();
				scoreScene.loadFont();
				levelLabel.loadFont();
				hintLayer.loadTextures();
				fadingMessage.loadFont();

				// Read before the board is built, so a pending saved round skips the random
				// Board.fillBoard call below.
				boolean resumeFlag = preferences.getBoolean("pause_game", false);

				// The board needs an even number of cells so that every tile has a pair
				if (Board.columns * 9 % 2 != 0) {
					Board.columns--;
				}

				// The extra half tile leaves room at the edges. For example, with a screen of 800
				// by 480, a margin of 20 and 16 columns, the tile width is 780 / 16.5 = 47 and the
				// tile height is 460 / 9.5 = 48. offsetY is then 20 + (480 - 20 - 24 - 432) / 2 +
				// 5 = 27.
				GameConfig.tileWidth = (int) ((GameConfig.screenWidth - GameConfig.margin) / (Board.columns + 0.5));
				GameConfig.tileHeight = (int) ((GameConfig.screenHeight - GameConfig.margin) / (9 + 0.5));
				Board.offsetY = GameConfig.margin
						+ ((GameConfig.screenHeight - GameConfig.margin - GameConfig.tileHeight / 2 - 9 * GameConfig.tileHeight) / 2) + 5;
				Board.offsetX = GameConfig.margin;

				Log.i("Pikachu", "row = " + 9);
				Log.i("Pikachu", "column = " + Board.columns);
				Log.i("Pikachu", "YSTART = " + Board.offsetY);
				Log.i("Pikachu", "XSTART = " + Board.offsetX);

				if (!resumeFlag) {
					Board.fillBoard();
				}

				// The moves, level and score labels are placed left to right, each starting at the
				// previous one's right edge.
				movesLayer.attachMoves(scene);

				fadingMessage.scene = scene;
				levelLabel.setLabelX(movesLayer.getMovesRight());
				levelLabel.attachLabel(scene);

				scoreScene.setTextX(levelLabel.getLabelRight());
				scoreScene.attachScoreText(scene);

				// The buttons are placed right to left: each one's right edge is the x of the
				// button attached before it, so the order of these calls fixes the order on
				// screen.
				pauseButton.attachTo(scene);
				hintButton.setRightEdge(pauseButton.getSpriteX());
				hintButton.attachTo(scene);
				soundToggle.setRightEdge(hintButton.getSpriteX());
				soundToggle.attachTo(scene);
				exitButton.setRightEdge(soundToggle.getSpriteX());
				exitButton.attachTo(scene);
				modeToggle.setRightEdge(exitButton.getSpriteX());
				modeToggle.attachTo(scene);
				restartButton.setRightEdge(modeToggle.getSpriteX());
				restartButton.attachTo(scene);
				undoButton.setRightEdge(restartButton.getSpriteX());
				undoButton.attachTo(scene);
				shuffleButton.setRightEdge(undoButton.getSpriteX());
				shuffleButton.attachTo(scene);

				timeBar.attachBar(scene);

				// This local scene shadows the field but is the same object, which is also handed
				// to tileManager.
				Scene scene = tileManager.scene = MainGame.this.scene;
				linePathLayer.attachTo(scene);

				loadingScene.hideLoading();

				// To resume, the grid is first reset to all -1 so that tileManager.loadBoard fills
				// only the saved cells. Then PauseDialog opens with arg1 1.
				if (preferences.getBoolean("pause_game", false)) {
					isPaused = true;
					Board.grid = new int[9][Board.columns];
					for (int r = 0; r < 9; r++) {
						for (int c = 0; c < Board.columns; c++) {
							Board.grid[r][c] = -1;
						}
					}

					tileManager.loadBoard();
					Board.printBoard();

					Message message = new Message();
					message.what = 1;
					message.arg1 = 1;
					uiHandler.sendMessage(message);
				} else {
					tileManager.fillBoard();
					MainGame.this.showPlayDialog(0);
				}

				// The hint layer is attached after the tiles. GameOver.notifyReady is called last,
				// once the board is complete.
				hintLayer.attachHint(scene);
				GameOver.notifyReady(MainGame.this);
			}
		}).start();
	}

	public void restartGame() {
		this.hasPendingAction = false;

		// The saved-game flag and "save_item" are cleared first, so a restart can never be resumed
		// as the old round.
		SharedPreferences preferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("pause_game", false);
		editor.commit();
		editor.putString("save_item", "");
		editor.commit();

		Log.i("Pikachu", "resetGame");
		this.timeBar.setStopped(true);
		// The timer stops and the loading animation starts on the calling thread; the rebuild runs
		// on a worker thread.
		this.loadingScene.startAnimation();
		this.hintLayer.setHintVisible(false);

		new Thread(new Runnable() {

			@Override
			public void run() {
				GameOver.loading = true;

				MainGame.this.tileManager.clearTiles();
				Board.fillBoard();
				MainGame.this.tileManager.fillBoard();

				try {
					// Waits one second before the loading scene is hidden.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				MainGame.this.loadingScene.hideLoading();

				MainGame.this.scoreScene.refreshScoreText();
				MainGame.this.levelLabel.updateLabel();

				// The level is not reset, so the round restarts at the current level with a new
				// full countdown.
				MainGame.this.tileManager.scatterTiles(LevelState.level % 8, 1);

				MainGame.this.timeBar.setTotalTime(LevelState.computeTimeLimit());
				MainGame.this.timeBar.startStopwatch(false);
				shuffleButton.loadTextures();
				MainGame.this.movesLayer.updateText();
				MainGame.this.sortSceneChildren();

				GameOver.notifyReady(MainGame.this);
			}
		}).start();
	}

}
