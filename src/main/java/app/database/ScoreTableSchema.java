/*
 * Describes the tbScore table: its create and drop SQL, its name, and its six columns, in the
 * order that index-based access in ScoreRecord and SqliteDao relies on.
 */
package app.database;

public class ScoreTableSchema {

    public String getCreateTableSql() {
        return  "CREATE TABLE tbScore(score_id integer primary key autoincrement , name text, score integer, time integer, is_sent integer, level integer );";
    }

    /**
     * Maps indexes 0 to 5 to column names; any other index falls back to score_id.
     */
    public String getColumnName(int col) {
        switch(col){
            case 0:
                return "score_id";
            case 1:
                return "name";
            case 2:
                return "score";
            case 3:
                return "time";
            case 4:
                return "is_sent";
            case 5:
                return "level";
            default:
                return "score_id";
        }
    }

    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS tbScore";
    }

    public String[] getColumnNames() {
        // The order must match getColumnName and ScoreRecord's column indexes.
        return new String[]{"score_id", "name", "score", "time", "is_sent", "level"};
    }

    public String getTableName(){
        return "tbScore";
    }
}
