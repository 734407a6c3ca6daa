package de.jalvabex.app;

import android.content.Context;
import android.os.PowerManager;

/**
 * One static lock is shared by all callers, so a new acquire drops the previous lock.
 */
public abstract class WakeLocker {
    // Enable the device if it goes to sleep to do work
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context ctx) {
        // a timed lock may already have expired; releasing it then would throw
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();

        //acquire wakelock
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE,
                "WIDGET: Wake lock acquired!");
        // The 10000 ms timeout ends the lock if a request callback never calls release().
        wakeLock.acquire(10000);
    }

    /**
     * Can be called again after the lock is gone: the held check skips release and the field is
     * cleared.
     */
    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
    }
}
