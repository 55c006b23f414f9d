/*
 * Drives the callee side of a video call: the screen binds to AgoraService, joins the signalling
 * channel given by the inviter, and counts down from the moment the service connects. Accepting
 * hides the ringing controls, tells the inviter through the binder, and joins the RTC engine
 * channel with a generated key. The engine's join callback then shows local preview, and a remote
 * video state change adds the remote view. onPause is the single teardown path, guarded by
 * isFinished: it leaves the RTC channel if joined, or sends a refusal if refuse was pressed, then
 * leaves the signalling channel and finishes. The engine is destroyed later, in onDestroy.
 */
package com.ixvimex.robot.household.videoCall;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewAcceptedBinding;
import com.ixvimex.robot.household.media.DynamicKeyUtil;
import com.ixvimex.robot.household.utils.UserInfoManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Incoming-call screen. It rings and waits up to 40 s for the user to accept, then joins the RTC
 * channel named by the inviter. Any pause ends the screen, except that of the permission dialog
 * asked for by accepting.
 */
public class VideoChatViewAcceptedActivity extends Activity implements View.OnClickListener, ServiceConnection, ChatViewListener {

    private ActivityVideoChatViewAcceptedBinding bindView;
    private String channelID;
    private String remoteUID;
    private String remoteName;
    /**
     * Null until onServiceConnected; onPause checks it because the screen can pause before the
     * service has connected.
     */
    private AgoraService.AgoraBinder binder;

    private RtcEngine rtcEngine;
    /**
     * Local RTC uid: the signed-in user's mobile string without its first two characters, parsed
     * as an int. It is computed when the activity is constructed, so user info must already be
     * loaded, and a non-numeric remainder throws there. The same id goes to the inviter, joins the
     * channel and labels the local canvas.
     */
    private int mobileUID = Integer.parseInt(UserInfoManager.getInstance().getUserInfo().getMobile().substring(2));
    /**
     * Set by the engine's join callback; onPause uses it to choose between leaving the RTC channel
     * and the not-joined path.
     */
    private AtomicBoolean isJoinChannel = new AtomicBoolean(false);
    /**
     * True only after the refuse button; it makes onPause send a refusal. The hang-up button
     * clears it, so hanging up sends none.
     */
    private AtomicBoolean isRefuseCalling = new AtomicBoolean(false);
    /**
     * Makes the teardown in onPause run once even if the activity pauses again before finish
     * completes.
     */
    private AtomicBoolean isFinished = new AtomicBoolean(false);
    /**
     * Set while the permission dialog asked for by accepting is up. Its pause keeps the call, and
     * the result accepts it once both permissions are granted.
     */
    private AtomicBoolean isRequestingPermission = new AtomicBoolean(false);

    /**
     * These callbacks are not run on the UI thread by this class, so every view change is posted
     * through runOnUiThread.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            logger("onJoinChannelSuccess channel = %s , uid = %d", channel, uid);
            // Set before the UI work is posted, so a pause in between still takes the joined
            // branch and leaves the RTC channel.
            isJoinChannel.set(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    beginLocalVideoChat();
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            logger("onRemoteVideoStateChanged");
            // Only state value 1 adds a remote view; other states are only logged.
            if (state == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beginRemoteVideoChat(uid);
                    }
                });
            }

        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            logger("onLeaveChannel");
        }
    };

    private Handler handler = new Handler();
    // Closes the screen when the call is not accepted in time
    private Runnable noAcceptedRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. onCreate
     * reads the three extras back under the same keys.
     */
    public static void start(Context context, String channelID, String remoteUID, String remoteName) {
        Intent intent = new Intent(context, VideoChatViewAcceptedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("channelID", channelID);
        intent.putExtra("remoteUID", remoteUID);
        intent.putExtra("remoteName", remoteName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 当应用程序在运行时保持屏幕高亮，不锁屏；
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindView = DataBindingUtil.setContentView(this, R.layout.activity_video_chat_view_accepted);
        channelID = getIntent().getStringExtra("channelID");
        remoteUID = getIntent().getStringExtra("remoteUID");
        remoteName = getIntent().getStringExtra("remoteName");
        // onServiceConnected joins the signalling channel and starts the 40 s timer, so the
        // timeout counts from the connection, not from creation.
        bindService(new Intent(getApplicationContext(), AgoraService.class), VideoChatViewAcceptedActivity.this, Context.BIND_AUTO_CREATE);

        bindView.videoRefuse.setOnClickListener(this);
        bindView.videoAccept.setOnClickListener(this);
        bindView.videoCallingStop.setOnClickListener(this);
        bindView.tvSwitch.setOnClickListener(this);
        bindView.tvMute.setOnClickListener(this);
        bindView.localVideo.setVisibility(View.GONE);

        // If engine creation throws, the error goes to crash reporting, rtcEngine stays null and
        // the screen still rings.
        try {
            rtcEngine = RtcEngine.create(this, "YOUR_AGORA_APP_ID", mRtcEventHandler);
            rtcEngine.enableVideo();
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // Video is encoded at 640x360 and 15 fps in fixed landscape.
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
            bindView.audioHeaderProgress.start();
            bindView.videoCall.setText(String.format("%s邀您视频通话...", remoteName));
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }
        CallRingUtil.getInstance(getApplicationContext()).playCallRing();
    }

    @Override
    public void onClick(View v) {
        // Both stop buttons only finish; the actual teardown happens in onPause. The refuse flag
        // set here is what separates a refusal from a plain hang-up there.
        switch (v.getId()) {
            case R.id.video_calling_stop:
                isRefuseCalling.set(false);
                finish();
                break;
            case R.id.video_refuse:
                isRefuseCalling.set(true);
                finish();
                break;
            case R.id.tv_switch:
                // The selected state is toggled first, so the mute call receives the new state:
                // selected means muted.
                bindView.tvSwitch.setSelected(!bindView.tvSwitch.isSelected());
                rtcEngine.switchCamera();
                break;
            case R.id.tv_mute:
                bindView.tvMute.setSelected(!bindView.tvMute.isSelected());
                rtcEngine.muteLocalAudioStream(bindView.tvMute.isSelected());
                break;
            case R.id.video_accept:
                // The timeout is cancelled before any permission dialog, so the time spent in the
                // dialog cannot end the call.
                handler.removeCallbacks(noAcceptedRunnable);
                if (EasyPermissions.hasPermissions(VideoChatViewAcceptedActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    acceptVideoChat();
                } else {
                    // Set before the request so the pause caused by the dialog skips teardown in
                    // onPause.
                    isRequestingPermission.set(true);
                    EasyPermissions.requestPermissions(VideoChatViewAcceptedActivity.this, "视频通话需要您开启摄像头和录音权限", 1023, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                }
                break;
        }
    }

    /**
     * Stops the timer and ring on every pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(noAcceptedRunnable);
        CallRingUtil.getInstance(getApplicationContext()).stopCallRing();
        if (isRequestingPermission.get()) {
            return;
        }
        if (!isFinished.get()) {
            isFinished.set(true);
            if (isJoinChannel.get()) {
                logger(getClass().getSimpleName() + " onPause join channel");
                if (rtcEngine != null) {
                    rtcEngine.stopPreview();
                    rtcEngine.leaveChannel();
                }
            } else {
                logger(getClass().getSimpleName() + " onPause not join channel");
                // A refusal is sent only when refuse was pressed and the channel was not joined. A
                // timeout, back press or peer ending the call leaves without one.
                if (isRefuseCalling.get() && binder != null) {
                    binder.refuseInvite(channelID, remoteUID, 0, "");
                }
            }
            // The signalling channel is left on both branches.
            if (binder != null) {
                binder.leaveChannel();
            }
        }
        // Every pause except the permission dialog's ends the screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        isRequestingPermission.set(false);
        if (EasyPermissions.hasPermissions(VideoChatViewAcceptedActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
            acceptVideoChat();
        }
    }

    @Override
    protected void onDestroy() {
        // Engine destruction runs on a separate thread. The field is nulled afterward.
        super.onDestroy();
        new Thread(new Runnable() {
            @Override
            public void run() {
                RtcEngine.destroy();
            }
        }).start();
        unbindService(VideoChatViewAcceptedActivity.this);
        rtcEngine = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        logger("VideoChatViewInvite onServiceConnected 连接上 AgoraService");
        if (service instanceof AgoraService.AgoraBinder) {
            binder = (AgoraService.AgoraBinder) service;
            binder.setListener(VideoChatViewAcceptedActivity.this);
            binder.joinChannel(channelID);
            // Timeout of 40 * 1000 = 40000 ms, cancelled by accept or by any pause.
            handler.postDelayed(noAcceptedRunnable, 40 * 1000L);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        logger("VideoChatViewInvite onServiceDisconnected 断开 AgoraService 连接");
    }

    private void logger(String format, Object... args) {
        Logger.d(format, args);
    }

    @Override
    public void onInviteAcceptedByPeer(ChatViewExtra extra) {
    }

    @Override
    public void onInviteRefusedByPeer(ChatViewExtra extra) {
    }

    /**
     * Binder callbacks are posted to the UI thread. finish then leads to onPause, which tears the
     * call down.
     */
    @Override
    public void onInviteEndByPeer(ChatViewExtra extra) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onChannelUserLeaved() {
        logger("onChannelUserLeaved");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Runs once the RTC join succeeds: the ringing controls give way to the in-call controls. The
     * local surface is drawn over the remote one via setZOrderMediaOverlay and rendered under
     * mobileUID.
     */
    private void beginLocalVideoChat() {
        bindView.audioHeaderProgress.stop();
        bindView.audioHeaderProgress.setVisibility(View.GONE);
        bindView.videoCall.setVisibility(View.GONE);
        bindView.ivAvatar.setVisibility(View.GONE);
        bindView.videoAccept.setVisibility(View.GONE);
        bindView.videoRefuse.setVisibility(View.GONE);
        bindView.tvSwitch.setVisibility(View.VISIBLE);
        bindView.tvMute.setVisibility(View.VISIBLE);
        bindView.videoCallingStop.setVisibility(View.VISIBLE);
        bindView.localVideo.setVisibility(View.VISIBLE);

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        bindView.localVideo.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, mobileUID));
        rtcEngine.startPreview();
    }

    /**
     * Renders the uid reported by the state callback into the remote container.
     */
    private void beginRemoteVideoChat(int uid) {
        bindView.remoteVideo.setVisibility(View.VISIBLE);
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        bindView.remoteVideo.addView(surface);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
    }

    /**
     * Switches the UI to in-call controls first. It then sends the acceptance with a JSON extra
     * carrying this uid, and joins RTC with a key derived from channel and uid. Local preview
     * waits for onJoinChannelSuccess. Exceptions are only printed, which leaves the in-call layout
     * shown.
     */
    private void acceptVideoChat() {
        CallRingUtil.getInstance(getApplicationContext()).stopCallRing();
        bindView.audioHeaderProgress.setVisibility(View.GONE);
        bindView.videoAccept.setVisibility(View.GONE);
        bindView.videoRefuse.setVisibility(View.GONE);
        bindView.ivAvatar.setVisibility(View.GONE);
        bindView.videoCall.setVisibility(View.GONE);
        bindView.videoCallingStop.setVisibility(View.VISIBLE);
        bindView.tvMute.setVisibility(View.VISIBLE);
        bindView.tvSwitch.setVisibility(View.VISIBLE);

        try {
            ChatViewExtra chatViewExtra = new ChatViewExtra();
            chatViewExtra.uid = mobileUID;
            binder.channelInviteAccept(channelID, remoteUID, mobileUID, new Gson().toJson(chatViewExtra));
            String key = DynamicKeyUtil.generateFinalDynamicKey(channelID, mobileUID);
            rtcEngine.joinChannel(key, channelID, "", mobileUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back only finishes; teardown follows in onPause.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
