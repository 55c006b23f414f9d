// Stand-in for the Agora RTC engine (native, cannot load on a JVM): records calls, in-process channels, see README.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private final IRtcEngineEventHandler handler;
    private boolean audioMuted;
    private boolean previewing;
    private int cameraSwitches;
    private int uid;
    private String channel;
    private String token;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) { this.handler = handler; }

    /**
     * Unlike Agora, which loads its native engine here, this stub only checks the handler and
     * returns an engine that has no media or network behind it.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (handler == null) {
            throw new IllegalArgumentException("handler is null");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) { return new SurfaceView(context); }

    /**
     * Empty in this stub, whereas Agora's destroy releases the engine.
     */
    public static void destroy() {
    }

    public int enableVideo() { return 0; }

    public int enableAudio() { return 0; }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speaker) { return 0; }

    public int adjustPlaybackSignalVolume(int volume) { return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }

    public int switchCamera() {
        cameraSwitches++;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    /**
     * Callbacks run synchronously inside this call, and only engines in this process share a
     * channel, whereas Agora reaches its servers and reports events later on its own thread; a uid
     * of 0 stays 0 here instead of being assigned.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            return -1;
        }
        this.token = token;
        this.channel = channelName;
        this.uid = uid;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> engines = CHANNELS.get(channelName);
            if (engines == null) {
                engines = new ArrayList<>();
                CHANNELS.put(channelName, engines);
            }
            others = new ArrayList<>(engines);
            engines.add(this);
        }
        handler.onJoinChannelSuccess(channelName, uid, 0);
        for (RtcEngine other : others) {
            other.handler.onRemoteVideoStateChanged(uid, 1, 0, 0);
            handler.onRemoteVideoStateChanged(other.uid, 1, 0, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> engines = CHANNELS.get(channel);
            engines.remove(this);
            if (engines.isEmpty()) {
                CHANNELS.remove(channel);
            }
            others = new ArrayList<>(engines);
        }
        channel = null;
        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        for (RtcEngine other : others) {
            other.handler.onRemoteVideoStateChanged(uid, 0, 0, 0);
        }
        return 0;
    }

    public boolean isAudioMuted() { return audioMuted; }

    public boolean isPreviewing() { return previewing; }

    public int getCameraSwitches() { return cameraSwitches; }

    public String getChannel() { return channel; }

    public int getUid() { return uid; }

    public String getToken() { return token; }

    public VideoCanvas getLocalCanvas() { return localCanvas; }

    public VideoCanvas getRemoteCanvas() { return remoteCanvas; }
}
