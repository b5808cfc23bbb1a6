/*
 * Runnable that calls hideSplash(true) on the activity it was built with, fading the splash
 * overlay; it holds that activity until the posted run happens.
 */
package tasks;

import com.telmefen.cleaner.activities.MainActivity;

/**
 * The splash timeout that MainActivity posts with showSplash (kind 3): when it runs, the splash
 * overlay fades out.
 */
public final class DelayedTask implements Runnable {
    public final MainActivity activity;

    public DelayedTask(MainActivity activity, int kind) {
        // kind 3, the splash timeout, is the only kind.
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideSplash(true);
    }
}
