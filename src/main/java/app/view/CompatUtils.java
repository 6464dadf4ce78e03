/*
 * Static helpers for dialog windows, time text, view elevation and saving a score row; the methods
 * share no state, and saveScore opens its own database helper on each call and closes it before
 * returning.
 */
package app.view;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.Locale;

import app.database.MeasurementDbHelper;
import app.database.ScoreRecord;
import app.database.ScoreTableSchema;

public class CompatUtils {

	/**
	 * No title and a transparent window, so only the dialog's own layout shows.
	 */
	public static void setupTransparentDialog(Dialog dialog) {
		// Android requires window features to be requested before the dialog's content is set, so
		// this must run before the dialog gets its layout.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Seconds as minutes and seconds, e.g. 432 gives "07:12".
	 */
	public static String formatDuration(int seconds) {
		// Minutes are not capped at 59, so 3725 gives "62:05".
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	public static float getElevation(View view) {
		// View elevation exists only from Lollipop, so older devices report 0.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? view.getElevation() : 0f;
	}

	/**
	 * Writes every column but score_id back to the record's row.
	 */
	public static void saveScore(Context context, ScoreRecord record) {
		ScoreTableSchema schema = new ScoreTableSchema();
		ContentValues values = new ContentValues();
		// Starting at 1 keeps column 0 out of the written values.
		for (int col = 1; col < schema.getColumnNames().length; col++) {
			values.put(schema.getColumnName(col), record.getColumnValue(col));
		}
		// Failures are only printed, so the caller cannot tell whether the row changed; the helper
		// is closed in finally either way.
		MeasurementDbHelper helper = null;
		try {
			helper = new MeasurementDbHelper(context);
			SQLiteDatabase database = helper.getWritableDatabase();
			database.update(schema.getTableName(), values, "score_id = ?", new String[] { record.getScoreId() });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.close();
			}
		}
	}
}
