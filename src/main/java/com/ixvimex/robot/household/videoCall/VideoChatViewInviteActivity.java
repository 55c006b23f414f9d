/*
 * Places an outgoing video call. Once AgoraService is bound, the screen rings, joins a signalling
 * channel named after the callee's account, and sends an invitation whose JSON extra carries the
 * caller's nickname, avatar and uid. It also starts a 40 s timeout. Peer acceptance cancels the
 * timeout and joins the RTC engine with a generated key; the engine callbacks then show local
 * preview and, once only, the remote video. Refusal, timeout, hang-up, back press or the peer
 * leaving all finish the screen, and onPause performs the one-time teardown.
 */
package com.ixvimex.robot.household.videoCall;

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
import android.widget.Toast;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewInviteBinding;
import com.ixvimex.robot.household.entity.UserInfo;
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

public class VideoChatViewInviteActivity extends Activity implements View.OnClickListener, ServiceConnection, ChatViewListener {

    /**
     * Also used as the signalling channel id.
     */
    private String remoteAccount;
    private ActivityVideoChatViewInviteBinding bindView;
    private ChatViewExtra chatViewExtra;
    private String channelID;
    /**
     * Local RTC uid: the mobile string without its first two characters, parsed as an int when the
     * activity is constructed. It is sent in the invitation extra and used to join RTC.
     */
    private int mobileUID = Integer.parseInt(UserInfoManager.getInstance().getUserInfo().getMobile().substring(2));

    private AgoraService.AgoraBinder binder;
    private RtcEngine rtcEngine;
    private AtomicBoolean isFinished = new AtomicBoolean(false);
    private AtomicBoolean isJoinChannel = new AtomicBoolean(false);
    /**
     * Guards the remote view setup so that repeated state callbacks add it once.
     */
    private AtomicBoolean isBeginRemoteVideoChat = new AtomicBoolean(false);

    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            logger("onJoinChannelSuccess channel = %s , uid = %d", channel, uid);
            isJoinChannel.set(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The local canvas uses the uid reported by the join callback.
                    beginLocalVideoChat(uid);
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            logger("onRemoteVideoStateChanged");
            if (state == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked and set on the UI thread, where all setup runs.
                        if (!isBeginRemoteVideoChat.get()) {
                            isBeginRemoteVideoChat.set(true);
                            beginRemoteVideoChat(uid);
                        }
                    }
                });
            }
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            logger("onLeaveChannel");
        }
    };

    /**
     * Needs an Activity because the screen is started for a result with request code 11233.
     */
    public static void start(Activity context, String remoteAccount) {
        Intent intent = new Intent(context, VideoChatViewInviteActivity.class);
        intent.putExtra("remoteAccount", remoteAccount);
        context.startActivityForResult(intent, 11233);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当应用程序在运行时保持屏幕高亮，不锁屏；
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindView = DataBindingUtil.setContentView(this, R.layout.activity_video_chat_view_invite);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        chatViewExtra = new ChatViewExtra("VIDEO", userInfo.getNickname(), userInfo.getAvatar());
        chatViewExtra.uid = mobileUID;
        // The channel is named after the callee's account string.
        channelID = remoteAccount = getIntent().getStringExtra("remoteAccount");
        bindService(new Intent(getApplicationContext(), AgoraService.class), VideoChatViewInviteActivity.this, Context.BIND_AUTO_CREATE);

        bindView.videoCallingStop.setOnClickListener(this);
        bindView.videoStop.setOnClickListener(this);
        bindView.tvSwitch.setOnClickListener(this);
        bindView.tvMute.setOnClickListener(this);
        bindView.audioHeaderProgress.start();
        bindView.localVideo.setVisibility(View.GONE);

        try {
            rtcEngine = RtcEngine.create(getApplicationContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            rtcEngine.enableVideo();
            rtcEngine.enableAudio();
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.adjustPlaybackSignalVolume(65);
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both stop buttons only finish; onPause decides between leaving RTC and cancelling
            // the invitation.
            case R.id.video_stop:
            case R.id.video_calling_stop:
                finish();
                break;
            case R.id.tv_switch:
                bindView.tvSwitch.setSelected(!bindView.tvSwitch.isSelected());
                rtcEngine.switchCamera();
                break;
            case R.id.tv_mute:
                bindView.tvMute.setSelected(!bindView.tvMute.isSelected());
                rtcEngine.muteLocalAudioStream(bindView.tvMute.isSelected());
                break;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        logger("VideoChatViewInvite onServiceConnected 连接上 AgoraService");
        if (service instanceof AgoraService.AgoraBinder) {
            binder = (AgoraService.AgoraBinder) service;
            binder.setListener(VideoChatViewInviteActivity.this);
            // The ring starts only once the binder exists. The channel is joined before the
            // invitation is sent, in that order.
            CallRingUtil.getInstance(getApplicationContext()).playCallRing();
            binder.joinChannel(channelID);
            binder.inviteUserJoin(channelID, remoteAccount, new Gson().toJson(chatViewExtra));
            // Timeout of 40000 ms, cancelled by peer acceptance or by the first pause.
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

    /**
     * Joins the channel id from the peer's extra, not the local channelID. If key generation or
     * the join throws, finish leads onPause down the not-joined path, which cancels the invitation
     * and stops the ring.
     */
    @Override
    public void onInviteAcceptedByPeer(ChatViewExtra extra) {
        try {
            handler.removeCallbacks(noAcceptedRunnable);
            String key = DynamicKeyUtil.generateFinalDynamicKey(extra.channelID, mobileUID);
            logger("key = %s", key);
            rtcEngine.joinChannel(key, extra.channelID, "", mobileUID);
            CallRingUtil.getInstance(getApplicationContext()).stopCallRing();
        } catch (Exception e) {
            logger(e.getMessage());
            finish();
        }
    }

    @Override
    public void onInviteRefusedByPeer(ChatViewExtra extra) {
        // Every refusal shows the same busy message before finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "小贝现在正在通话中...", Toast.LENGTH_LONG).show();
                CallRingUtil.getInstance(getApplicationContext()).stopCallRing();
                finish();
            }
        });
    }

    @Override
    public void onInviteEndByPeer(ChatViewExtra extra) {
    }

    @Override
    public void onChannelUserLeaved() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Existing children are removed first, so a repeated join callback does not stack surfaces.
     */
    private void beginLocalVideoChat(int uid) {
        bindView.audioHeaderProgress.stop();
        bindView.audioHeaderProgress.setVisibility(View.GONE);
        bindView.videoCall.setVisibility(View.GONE);
        bindView.ivAvatar.setVisibility(View.GONE);
        bindView.videoStop.setVisibility(View.GONE);
        bindView.tvSwitch.setVisibility(View.VISIBLE);
        bindView.tvMute.setVisibility(View.VISIBLE);
        bindView.videoCallingStop.setVisibility(View.VISIBLE);
        bindView.localVideo.setVisibility(View.VISIBLE);
        bindView.localVideo.removeAllViews();
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        bindView.localVideo.addView(surface);
        // rtcEngine is set to null in onPause, which may run before this queued call.
        if (rtcEngine != null) {
            rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
            rtcEngine.startPreview();
        }
    }

    /**
     * Synchronized, although its only shown caller is the UI-thread runnable guarded by
     * isBeginRemoteVideoChat.
     */
    private synchronized void beginRemoteVideoChat(int uid) {
        bindView.remoteVideo.setVisibility(View.VISIBLE);
        bindView.remoteVideo.removeAllViews();
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        bindView.remoteVideo.addView(surface);
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ensures teardown runs once; later pauses only call finish.
        if (!isFinished.get()) {
            isFinished.set(true);
            handler.removeCallbacks(noAcceptedRunnable);
            // Joined: views are cleared and preview stopped before leaving the RTC channel.
            if (isJoinChannel.get()) {
                logger(getClass().getSimpleName() + " OnStop join channel");
                bindView.localVideo.removeAllViews();
                bindView.remoteVideo.removeAllViews();
                bindView.audioHeaderProgress.stop();
                rtcEngine.stopPreview();
                rtcEngine.leaveChannel();
            } else {
                // Not joined: the pending invitation is cancelled and the ring stopped.
                logger(getClass().getSimpleName() + " OnStop not join channel");
                if (binder != null) {
                    binder.channelInviteEnd();
                }
                CallRingUtil.getInstance(getApplicationContext()).stopCallRing();
            }
            if (binder != null) {
                binder.leaveChannel();
            }
            // The engine is destroyed off the UI thread. The service is then unbound and the field
            // nulled, which callbacks still queued on the UI thread check for.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RtcEngine.destroy();
                }
            }).start();
            unbindService(VideoChatViewInviteActivity.this);
            rtcEngine = null;
        }
        // Any pause ends the screen, so leaving it always ends the call.
        finish();
    }

    /**
     * Declared after their first use in the code, but field initializers run at construction,
     * before onServiceConnected can use them.
     */
    private Handler handler = new Handler();
    // Closes the screen when the invitation is not accepted in time
    private Runnable noAcceptedRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

}
