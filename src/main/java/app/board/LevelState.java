package app.board;

public class LevelState {
    public static int initialLevel = 1;
    public static int level = initialLevel;
    
    /**
     * Calculate the time limit for current level
     **/
    public static int computeTimeLimit(){
        // Original time limit
        int initialTimeLimit = 9 * Board.columns * 3;
        
        // For higher levels the time limit gets shorter.
        int penalty = (LevelState.level - 1) / 2;

        // With 16 columns the base is 432; levels 1 and 2 give 432, level 5 gives 430.
        return initialTimeLimit - penalty;
    }
}
