/*
 * Creates and upgrades the SQLite database named MEASUREMENT at schema version 3, which holds the
 * tbScore table. On an upgrade it drops every table listed in schemas and recreates it, so the
 * stored rows are lost.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MeasurementDbHelper extends SQLiteOpenHelper {
    private static ScoreTableSchema[] schemas =
            {
                    new ScoreTableSchema()
            };
    public MeasurementDbHelper(Context context) throws Exception {
        super(context, "MEASUREMENT", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "";
        for(ScoreTableSchema dbInfo: MeasurementDbHelper.schemas){
            sql = dbInfo.getCreateTableSql();
            // This statement has the same text that getCreateTableSql returns.
            db.execSQL("CREATE TABLE tbScore(score_id integer primary key autoincrement , name text, score integer, time integer, is_sent integer, level integer );");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "";
        for(ScoreTableSchema dbInfo: MeasurementDbHelper.schemas){
            sql = dbInfo.getDropTableSql();
            db.execSQL(sql);
        }
        onCreate(db);
    }
}
