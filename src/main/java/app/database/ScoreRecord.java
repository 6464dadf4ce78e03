/*
 * Holds one row of the score table and converts it to and from strings by column index; SqliteDao
 * uses this to fill ContentValues and to load cursor rows. Indexes 0 to 5 follow the column order
 * of ScoreTableSchema (id, name, score, time, sent flag, level). Index 6 is extra, which has no
 * column there.
 */
package app.database;

public class ScoreRecord implements DbRecord {

    private String scoreId;
    private String playerName;
    private int score;
    private long time;

    private int sent;
    private int extra; //for extend
    private int level;
    /**
     * Numbers come back as decimal strings, e.g. a score of 120 gives "120"; any index outside 0
     * to 6 returns the id.
     */
    public String getColumnValue(int col) {
        switch(col){
            case 0:
                return scoreId;
            case 1:
                return playerName;
            case 2:
                return score + "";
            case 3:
                return time + "";
            case 4:
                return sent + "";
            case 5:
                return level + "";
            case 6:
                return extra + "";
            default:
                return this.scoreId;
        }
    }

    public String getScoreId() {
        return scoreId;
    }

    public int getScore(){
        return this.score;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Numeric columns are parsed, so a null or non-numeric value throws NumberFormatException;
     * indexes outside 0 to 6 are ignored.
     */
    public void setColumnValue(int col, String value) {
        switch(col){
            case 0:
                this.scoreId = value;
                break;
            case 1:
                this.playerName = value;
                break;
            case 2:
                this.setScore(Integer.parseInt(value));
                break;
            case 3:
                this.time = Long.parseLong(value);
                break;
            case 4:
                this.sent = Integer.parseInt(value);
                break;
            case 5:
                this.setLevel(Integer.parseInt(value));
                break;
            case 6:
                this.setExtra(Integer.parseInt(value));
        }
    }
}
