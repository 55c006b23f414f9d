package com.ixvimex.robot.household.videoCall;

import com.ixvimex.robot.household.media.DynamicKey4;

import java.util.Random;

public class AgoraCalculateHelp {
    private static final String APP_ID = "YOUR_AGORA_APP_ID";
    private static final String APP_CERTIFICATE = "YOUR_APP_CERTIFICATE";

    /**
     * The RTM login token of userId: signed like the media key, over the user id in place of a
     * channel, and valid for 24 hours.
     */
    public static String calcRtmToken(String userId) {
        int ts = (int) (System.currentTimeMillis() / 1000L);
        try {
            return DynamicKey4.generateMediaChannelKey(APP_ID, APP_CERTIFICATE, userId, ts, new Random().nextInt(), ts + 24 * 3600L, 0);
        } catch (Exception e) {
            return "";
        }
    }
}
