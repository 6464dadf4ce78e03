/*
 * Animates a loading label from a background thread: each pass sleeps 400 ms, then sets the next
 * of four frames, from "Loading" up to "Loading...", and wraps back to the first. It stops once
 * the owning scene sets loadingDone or starts a newer task, because the loop reads both volatile
 * fields before each pass.
 */
package app.board;

/**
 * Cycles the owner's text through four frames, one every 400 ms, until owner.loadingDone is set
 * or a newer task takes over.
 */
class LoadingDotsTask implements Runnable {
    final LoadingScene owner;

    LoadingDotsTask(LoadingScene loadingScene) {
        owner = loadingScene;
    }

    @Override
    public void run() {
        // i picks the next frame, counting 0, 1, 2, 3 and then back to 0.
        int i = 0;
        while (!owner.loadingDone && owner.dotsTask == this) {
            try {
                Thread.sleep(400);
                if (i == 0) {
                    owner.loadingText.setText("Loading");
                    i++;
                } else if (i == 1) {
                    owner.loadingText.setText("Loading.");
                    i++;
                } else if (i == 2) {
                    owner.loadingText.setText("Loading..");
                    i++;
                } else if (i == 3) {
                    owner.loadingText.setText("Loading...");
                    i = 0;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // After an exception the loop condition is still checked, so a finished or
                // replaced task leaves here too.
                continue;
            }
        }
    }
}
