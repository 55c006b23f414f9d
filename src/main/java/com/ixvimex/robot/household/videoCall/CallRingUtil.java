/*
 * Keeps one process-wide player for the call ring, holding only the application context so no
 * activity is kept alive. playCallRing and stopCallRing share the player under the instance lock:
 * a second play while ringing is ignored, and stop may be called at any time, even when nothing
 * plays.
 */
package com.ixvimex.robot.household.videoCall;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * Loops the phone's default ringtone while a call rings. Where there is none, it stays silent.
 */
public class CallRingUtil {
    private static CallRingUtil instance;
    private final Context context;
    private MediaPlayer player;

    private CallRingUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CallRingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CallRingUtil(context);
        }
        return instance;
    }

    public synchronized void playCallRing() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any failure to load or start, for example no default ringtone, releases the
            // half-built player so a later play can try again.
            stopCallRing();
        }
    }

    public synchronized void stopCallRing() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
