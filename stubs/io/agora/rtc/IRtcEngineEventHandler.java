// Stand-in for the Agora RTC engine (native, cannot load on a JVM): records calls, in-process channels, see README.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public static class RtcStats {
    }
}
