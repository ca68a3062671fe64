/*
 * Calls a callback repeatedly on the main looper. start() runs the first tick at once on the
 * caller's thread, and each tick reposts itself with the given delay; stop() removes the pending
 * post.
 */
package Helpers;

import android.os.Handler;
import android.os.Looper;

public class TimerUtil {
    private final OnTickEvent onTickEvent;
    private final Handler handler;
    private final Runnable runnable;

    public interface OnTickEvent {
        void onTick();
    }

    /**
     * period is in milliseconds and is counted from the end of each tick, not its start.
     */
    public TimerUtil(final long period, OnTickEvent onTickEvent) {
        this.onTickEvent = onTickEvent;
        handler = new Handler(Looper.getMainLooper());

        runnable = new Runnable() {
            @Override
            public void run() {
                onTickEvent.onTick();

                // run on main thread
                if (handler.getLooper().getThread().isAlive())
                    handler.postDelayed(this, period);
            }
        };
    }

    public void start() {
        try {
            // If the first tick throws, the exception is swallowed and no repost is scheduled,
            // because the post comes after onTick.
            runnable.run();
        }
        catch (Exception ignore){}
    }

    public void stop() {
        try {
            if(handler.getLooper().getThread().isAlive()){
                // Removes a pending tick; a tick that is already running is not interrupted.
                handler.removeCallbacks(runnable);
            }
        }
        catch (Exception ignore){}
    }
}
