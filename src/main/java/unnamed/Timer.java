/*
 * Adds up running spans in milliseconds: stopping adds the span since startTime to elapsed, and
 * getSeconds adds the open span while running, then truncates to whole seconds.
 */
package unnamed;

/**
 * Counts wall-clock seconds while running.
 */
public class Timer {

    public boolean running;
    public long startTime;
    public long elapsed;

    public void setRunning(boolean theRunning) {
        // Only a change of state acts, so a second setRunning(true) keeps the original start.
        if (running && !theRunning)
            elapsed += System.currentTimeMillis() - startTime;
        else if (!running && theRunning)
            startTime = System.currentTimeMillis();
        running = theRunning;
    }

    public void reset() {
        elapsed = 0;
        startTime = System.currentTimeMillis();
    }

    public int getSeconds() {
        return (int) ((elapsed + (running ? System.currentTimeMillis() - startTime : 0)) / 1000);
    }
}
