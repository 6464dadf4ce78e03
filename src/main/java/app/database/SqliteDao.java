/*
 * Reads and writes score rows through MeasurementDbHelper, mapping records to columns by index
 * with the ScoreTableSchema. Each public operation opens a writable database with doConnect, runs
 * one insert, update or query, and closes the helper and the database in finally, so no connection
 * stays open between calls. Records are handled as ScoreRecord. Reading builds T through its
 * no-argument constructor, so readRows only fills rows when T is ScoreRecord or a subclass.
 * Failures are logged or printed and come back as false, -1 or an empty list instead of being
 * thrown.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SqliteDao<T> {

    public MeasurementDbHelper helper;
    public SQLiteDatabase database;
    private Class<T> entityType;
    public ScoreTableSchema schema;
    private int columnCount = 0;

    /**
     * If the helper can't be built, the error is only logged and helper stays null; later calls
     * then fail inside doConnect and end in their catch blocks.
     */
    public SqliteDao(Context context, ScoreTableSchema dbInfo, Class<T> clazz){
        try {
            this.helper = new MeasurementDbHelper(context);
        }catch(Exception e){
            Log.e(SqliteDao.class.getName(), e.getMessage());
        }
        schema = dbInfo;
        // Six for ScoreTableSchema, so ScoreRecord's index 6 (extra) is never written or read
        // here.
        columnCount = dbInfo.getColumnNames().length;
        entityType = clazz;
    }

    /**
     * Does nothing unless a database is open; clearing the field makes the next doConnect open a
     * fresh one.
     */
    private void closeDatabase(){
        if(helper != null && database != null){
            helper.close();
            database.close();
            database = null;
        }
    }

    private SqliteDao<T> doConnect() {
        if(this.database == null){
            this.database = this.helper.getWritableDatabase();
        }
        return this;
    }

    /**
     * col is the first column index to write: every column from col up to columnCount is set, so
     * passing 1 leaves the autoincrement score_id alone. strSQL is a WHERE clause without bind
     * arguments; the result is true only if at least one row changed.
     */
    public boolean update(DbRecord sqLiteIObject, String strSQL, int col){
        boolean isSuccess = false;

        try{
            this.doConnect();
            ContentValues cv = new ContentValues();
            for(; col < this.columnCount; col++){
                String fieldName = this.schema.getColumnName(col);
                // Values go in as strings; SQLite's integer column affinity stores numeric text as
                // integers.
                cv.put(fieldName, ((ScoreRecord)sqLiteIObject).getColumnValue(col));
            }
            int result = database.update(this.schema.getTableName(), cv, strSQL, null);
            if(result > 0)
                isSuccess = true;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            this.closeDatabase();
        }

        return isSuccess;
    }

    /**
     * Writes the same column range as update and returns the new row id, or -1 when
     * SQLiteDatabase.insert fails or an exception is caught.
     */
    public long insert(DbRecord sqLiteIObject, int col){

        try{
            this.doConnect();
            ContentValues cv = new ContentValues();
            for(; col < this.columnCount; col++){
                String fieldName = this.schema.getColumnName(col);
                cv.put(fieldName, ((ScoreRecord)sqLiteIObject).getColumnValue(col));
            }
            long result = database.insert(this.schema.getTableName(), null, cv);
            return result;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            this.closeDatabase();
        }
        return -1;

    }

    /**
     * A null whereClause reads all rows; on error the immutable list from Collections.emptyList is
     * returned.
     */
    public List<T> query(String whereClause){
        List<T> data = Collections.emptyList();
        try{
            this.doConnect();
            Cursor c =  database.query(this.schema.getTableName(), this.schema.getColumnNames(), whereClause, null, null, null, null);
            data = this.readRows(c);
            return data;
        }catch(Exception e){
            Log.e(this.getClass().getName(), e.getMessage());
        }finally{
            this.closeDatabase();
        }

        return data;
    }

    /**
     * groupBy and orderBy go straight into the SQL, e.g. orderBy "score DESC" returns the highest
     * scores first.
     */
    public List<T> queryOrdered(String whereClause, String groupBy, String orderBy){
        List<T> data = Collections.emptyList();
        try{
            this.doConnect();
            Cursor c =  database.query(this.schema.getTableName(), this.schema.getColumnNames(), whereClause, null, groupBy, null, orderBy);
            data = this.readRows(c);
        }catch(Exception e){
            Log.e(this.getClass().getName(), e.getMessage());
        }finally{
            this.closeDatabase();
        }

        return data;
    }

    /**
     * Turns each cursor row into a new T, reading every column with getString. An error stops the
     * reading and is logged, and the rows read so far are returned; a non-null cursor is closed in
     * every case.
     */
    private List<T> readRows(Cursor c){
        List<T> result = new ArrayList<T> ();
        if(c != null){
            try {
                // An empty result returns the empty list, and finally still closes the cursor.
                if (!c.moveToFirst()) return result;
                do{
                    Object entityObj = entityType.newInstance();
                    if(entityObj instanceof DbRecord){
                        ScoreRecord ef = (ScoreRecord) entityObj;
                        for(int col = 0; col < this.columnCount; col++){
                            String colVal = c.getString(col);
                            ef.setColumnValue(col, colVal);
                        }
                        result.add((T)entityObj);
                    }else{
                        throw new Exception("Object is not a SQLiteIObject");
                    }

                }while(c.moveToNext());
            }catch(Exception e){
                Log.e(SqliteDao.class.getName(), e.getMessage());
            }finally{
                c.close();
            }
        }
        return result;
    }

}
