/*
 * Keeps the signed-in user logged into the Agora RTM signalling client, and passes call
 * invitations between the RTM call manager, the UI and EventBus. Login starts from onStartCommand
 * and from the RxBus "NetChanged" tag. That tag is posted at creation, by the connectivity
 * receiver and by several failure callbacks, and every path ends in userLogin, which acts only
 * while loginState is 1. An incoming video invitation is stored and posted as a sticky
 * ChatViewExtra when no call is running; any other invitation is refused. Bound screens use
 * AgoraBinder to join or leave a channel, send or cancel invitations and answer the stored one,
 * and the SDK callbacks report back through the binder's ChatViewListener. The fields isCalling,
 * remoteAccount and remoteInvitation are shared by the callbacks and the binder, and a call's end
 * clears isCalling and all sticky EventBus events.
 */
package com.ixvimex.robot.household.videoCall;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.ixvimex.robot.household.entity.UserInfo;
import com.ixvimex.robot.household.utils.CommonUtils;
import com.ixvimex.robot.household.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Both listener interfaces are served by this one object: it is passed as the client listener to
 * createInstance and set as the call manager's event listener in initRtmClient.
 */
public class AgoraService extends Service implements RtmClientListener, RtmCallEventListener {

    /**
     * 视频通话
     */
    public final static String CALL_TYPE_VIDEO = "VIDEO";
    /**
     * 语音通话
     */
    public final static String CALL_TYPE_VOICE = "VOICE";

    /**
     * This stays null when client creation throws, so userLogin, onDestroy, channelInviteEnd and
     * refuseInvite check it before use.
     */
    private RtmClient agoraSignal;
    /**
     * Only an incoming invitation that was let through to ring is stored here, and the binder's
     * accept and refuse calls act on it.
     */
    private RemoteInvitation remoteInvitation;
    /**
     * Set true when an incoming video invitation is let through to ring. While it is true,
     * onRemoteInvitationReceived refuses every new invitation. It is reset on refusal, cancel, a
     * peer leaving, channel leave and join or invite failure.
     */
    private AtomicBoolean isCalling = new AtomicBoolean(false);
    /**
     * Holds the peer of the current call: the callee once it has received our invitation, or the
     * caller of an accepted incoming one. Member-left and cancel callbacks compare against it, and
     * the empty start value keeps those equals calls safe before any call.
     */
    private String remoteAccount = "";
    /**
     * Built in the constructor, so onBind and the invitation callbacks always see the same binder
     * and its listener.
     */
    private AgoraBinder agoraBinder;
    // 1 = 未连接到 Agora RTM 系统
    private int loginState = 1;

    /**
     * Created only when the network is down at creation, and otherwise left null, which onDestroy
     * checks before unregistering.
     */
    private NetChangedBroadcastReceiver netChangedBroadcastReceiver = null;

    public AgoraService() {
        agoraBinder = new AgoraBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before the post on the "NetChanged" tag lets this service's own onNetChanged
        // receive it; the post would go unheard otherwise.
        RxBus.get().register(this);

        initRtmClient();
        CallRingUtil.getInstance(getApplicationContext());
        if (CommonUtils.isNetAvailable(getApplicationContext())) { //判断有网没网，有网直接登录
            // Posting instead of calling userLogin directly sends the first login through the same
            // main-thread subscriber that later network changes use.
            RxBus.get().post("NetChanged", new Object());
        } else { //没有网，监听网络变化
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangedBroadcastReceiver = new NetChangedBroadcastReceiver();
            // The receiver stays registered until onDestroy, so every later broadcast with network
            // present posts again; userLogin ignores these once loginState has left 1.
            registerReceiver(netChangedBroadcastReceiver, filter);
        }
    }

    private class NetChangedBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts also arrive on loss of network, so the action is matched
            // first and a post happens only when a network is actually available.
            if (intent != null && intent.getAction() != null &&
                    intent.getAction().
                            equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (CommonUtils.isNetAvailable(context)) {
                    RxBus.get().post("NetChanged", new Object());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from delivering "NetChanged" or "user_logout" to a destroyed
        // service.
        RxBus.get().unregister(this);
        if (netChangedBroadcastReceiver != null) {
            unregisterReceiver(netChangedBroadcastReceiver);
        }
        if (agoraSignal != null) {
            agoraSignal.release();
        }
    }

    private void initRtmClient() {
        try {
            // If this throws, the catch leaves agoraSignal null, and the login and binder paths
            // that check it then do nothing.
            agoraSignal = RtmClient.createInstance(this, "YOUR_AGORA_APP_ID", this);
            RtmCallManager callManager = agoraSignal.getRtmCallManager();
            // Without this listener, none of the invitation callbacks below would reach the
            // service.
            if (callManager != null)
                callManager.setEventListener(this);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception("RtmClient init fail"));
            agoraSignal = null;
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        // Stored before logging because userLogin reads it. For example, state 3 with reason 2
        // logs the logged-in text followed by the login-success text.
        loginState = state;
        StringBuilder sb = new StringBuilder();
        switch (state) {
            case 1:
                sb.append("初始状态。SDK state 未连接到 Agora RTM 系统。");
                break;
            case 2:
                sb.append("SDK state 正在登录 Agora RTM 系统。");
                break;
            case 3:
                sb.append("SDK state 已登录 Agora RTM 系统。");
                break;
            case 4:
                sb.append("SDK state 与 Agora RTM 系统连接由于网络原因出现中断，SDK 正在尝试自动重连 Agora RTM 系统。");
                break;
            case 5:
                sb.append("SDK state 停止登录 Agora RTM 系统。");
                break;
        }

        switch (reason) {
            case 1:
                sb.append("SDK reason 正在登录 Agora RTM 系统。");
                break;
            case 2:
                sb.append("SDK reason 登录 Agora RTM 系统成功。");
                break;
            case 3:
                sb.append("SDK reason 登录 Agora RTM 系统失败。");
                break;
            case 4:
                sb.append("SDK reason 无法登录 Agora RTM 系统超过 6 秒，停止登录。可能原因：用户正处于 CONNECTION_STATE_ABORTED 状态或 CONNECTION_STATE_RECONNECTING 状态。");
                break;
            case 5:
                sb.append("SDK reason 与 Agora RTM 系统的连接被中断。");
                break;
            case 6:
                sb.append("用户已调用 logout() 方法登出 Agora RTM 系统。");
                // Reason 6 is logout. It drops every sticky event on the default EventBus,
                // including a pending incoming-call ChatViewExtra.
                EventBus.getDefault().removeAllStickyEvents();
                break;
            case 7:
                sb.append("SDK reason 被服务器禁止登录 Agora RTM 系统。");
                break;
            case 8:
                sb.append("另一个用户正以相同的用户 ID 登陆 Agora RTM 系统。");
                break;
        }
        // The two texts are simply joined, and values outside the switches add nothing, so the
        // logged line can be partial or empty.
        logger(sb.toString());
    }

    /**
     * 实时消息接收
     */
    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        // Peer messages are only logged and are never acted on.
        logger("消息发送者的用户ID: " + peerId + ",接收的消息: " + rtmMessage.getText());
    }

    @Override
    public void onTokenExpired() {
        // Token expiry is only logged; no new token is requested here.
        logger("当前使用的 RTM Token 已超过 24 小时的签发有效期");
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        // Each entry maps a peer id to a status code; codes other than 0, 1 and 2 log nothing.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String peer = entry.getKey();
            int status = entry.getValue();
            switch (status) {
                case 0:
                    logger(peer + "-用户在线。");
                    break;
                case 2:
                    logger(peer + "-用户不在线（用户未登录或已登出 Agora RTM 系统，或服务器连续 30 秒未收到来自 SDK 的数据包）。");
                    break;
                case 1:
                    logger(peer + "-连接状态不稳定（服务器连续 6 秒未收到来自 SDK 的数据包）。");
                    break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger("声网服务启动");
        // Each start command tries a login. START_REDELIVER_INTENT asks the system to restart the
        // service and deliver the last intent again if the process is killed.
        userLogin();
        return START_REDELIVER_INTENT;
    }

    @Subscribe(
            tags = {@Tag("NetChanged")},
            thread = EventThread.MAIN_THREAD
    )
    public void onNetChanged(Object event) {
        // Runs on the main thread because of the subscription's thread setting.
        userLogin();
    }

    private void userLogin() {
        // A login happens only with a client present and loginState at 1. No user info means no
        // attempt.
        if (agoraSignal != null && 1 == loginState) {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo != null) {
                String userId = userInfo.getMobile();
                logger(userId + " -- 声网登录");
                // The user's mobile number is both the RTM user id and the input to the token
                // calculation.
                agoraSignal.login(AgoraCalculateHelp.calcRtmToken(userId), userId, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("声网登录成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        logger("声网登录失败 -- 失败 ! ErrorDes = " + errorInfo.getErrorDescription());
                        // On failure the tag is posted again, which calls userLogin again at once.
                        // Attempts therefore repeat for as long as logins fail and loginState
                        // stays 1.
                        RxBus.get().post("NetChanged", new Object());
                    }
                });
            }
        }
    }

    @Subscribe(
            tags = {@Tag("user_logout")},
            thread = EventThread.MAIN_THREAD
    )
    public void userLogout(LoginEvent event) {
        if (agoraSignal != null) {
            // On success, "NetChanged" is posted so login is tried again with whatever user info
            // is then current.
            agoraSignal.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    logger("声网登出成功");
                    RxBus.get().post("NetChanged", new Object());
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    logger(errorInfo.getErrorDescription());
                }
            });
        }
        // stopSelf runs right after logout is requested, without waiting for the callback.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return agoraBinder;
    }

    /**
     * The message is used as a format string for Logger, so its %s placeholders are filled from
     * args.
     */
    private void logger(String message, Object... args) {
        Logger.d(message, args);
    }

    /**
     * Holds what belongs to one call screen: the listener, the outgoing invitation, the joined
     * channel and its member count.
     */
    public class AgoraBinder extends Binder {
        /**
         * Set by the bound screen and read by the service's invitation callbacks through
         * getListener. It may be null, and each caller checks it.
         */
        private ChatViewListener listener;
        private LocalInvitation localInvitation;

        public ChatViewListener getListener() {
            return listener;
        }

        public void setListener(ChatViewListener listener) {
            this.listener = listener;
        }

        private RtmChannel signalChannel;
        /**
         * Updated only by onMemberCountUpdated and never reset, so a new channel starts from the
         * previous channel's last count.
         */
        private int memberCount = 0;

        public void joinChannel(String channelIdName) {
            // Any earlier channel is left and released first, so the binder holds only one channel
            // at a time.
            if (signalChannel != null) {
                signalChannel.leave(null);
                signalChannel.release();
                signalChannel = null;
            }
            // This needs a live client, because agoraSignal is not checked here.
            signalChannel = agoraSignal.createChannel(channelIdName, new RtmChannelListener() {
                @Override
                public void onMemberCountUpdated(int count) {
                    memberCount = count;
                }

                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> list) {

                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                }

                @Override
                public void onMemberJoined(RtmChannelMember rtmChannelMember) {
                    logger("声网实时消息Channel有用户加入" + rtmChannelMember.getUserId());
                }

                @Override
                public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                    logger("声网实时消息Channel有用户离开 -- account = %s ,remoteAccount = %s", rtmChannelMember.getUserId(), remoteAccount);
                    // Only the tracked peer leaving ends the call; other members leaving are just
                    // logged.
                    if (remoteAccount.equals(rtmChannelMember.getUserId())) {
                        if (listener != null) {
                            logger("声网实时消息Channel有用户离开 通知 界面销毁 ");
                            listener.onChannelUserLeaved();
                        }
                        isCalling.set(false);
                    }
                }

            });
            signalChannel.join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    logger("声网实时消息加入Channel成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    logger("声网实时消息加入Channel失败 : " + errorInfo.getErrorDescription());
                    RxBus.get().post("NetChanged", new Object());
                    if (listener != null) {
                        logger("声网实时消息Channel加入失败 通知 界面销毁 ");
                        listener.onChannelUserLeaved();
                    }
                    isCalling.set(false);
                    EventBus.getDefault().removeAllStickyEvents();
                }
            });
        }

        public void inviteUserJoin(String channelName, String account, String extra) {
            // The invitation is kept in the field so that channelInviteEnd can cancel it later;
            // agoraSignal is not checked first.
            localInvitation = agoraSignal.getRtmCallManager().createLocalInvitation(account);
            localInvitation.setChannelId(channelName);
            localInvitation.setContent(extra);
            agoraSignal.getRtmCallManager().sendLocalInvitation(localInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    logger("声网邀请用户加入通话成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    logger("声网邀请用户加入通话失败,声网实时消息消息呼叫失败：" + errorInfo.getErrorDescription());
                    RxBus.get().post("NetChanged", new Object());
                    if (listener != null) {
                        logger("声网信令Channel加入失败 通知 界面销毁 ");
                        listener.onChannelUserLeaved();
                    }
                    isCalling.set(false);
                    EventBus.getDefault().removeAllStickyEvents();
                }
            });
        }

        public void leaveChannel() {
            // Release and clearing happen right after leave is requested, not in its callback.
            if (signalChannel != null) {
                signalChannel.leave(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("声网实时消息离开Channel成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        logger("声网实时消息离开Channel失败 : " + errorInfo.getErrorDescription());
                    }
                });
                signalChannel.release();
                signalChannel = null;
            }
            // The call flag is reset even when no channel was joined.
            isCalling.set(false);
        }

        public void channelInviteEnd() {
            if (agoraSignal != null && localInvitation != null) {
                agoraSignal.getRtmCallManager().cancelLocalInvitation(localInvitation, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("声网实时消息取消呼叫邀请成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        logger("声网实时消息取消呼叫邀请失败 : " + errorInfo.getErrorDescription());
                    }
                });
                // The field is cleared, so a second call does nothing until inviteUserJoin stores
                // a new invitation.
                localInvitation = null;
            }
        }

        public void refuseInvite(String channelId, String account, int deviceId, String extra) {
            if (agoraSignal != null) {
                // This refuses the stored remoteInvitation, the one that was let through to ring.
                agoraSignal.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger("声网实时消息拒绝呼叫邀请成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        logger("声网实时消息拒绝呼叫邀请失败" + errorInfo.getErrorDescription());
                    }
                });
            }
        }

        public void channelInviteAccept(String channelId, String account, int deviceId, String extra) {
            // This accepts the stored remoteInvitation; agoraSignal is not checked first.
            agoraSignal.getRtmCallManager().acceptRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    logger("声网实时消息接受呼叫邀请成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    logger("声网实时消息接受呼叫邀请失败：" + errorInfo.getErrorDescription());
                }
            });
        }

        public void queryChannelUserNumber(QueryChannelNumberListener listener) {
            logger("声网 queryChannelUserNumber：" + memberCount);
            // The cached count is returned at once through the callback, without asking the SDK.
            listener.onChannelQueryUserNumResult(memberCount);
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        logger("声网远端收到呼叫邀请 -- channelID = %s , account  = %s", localInvitation.getChannelId(), localInvitation.getCalleeId());
        // Recording the callee here lets the channel's onMemberLeft recognise when that peer
        // leaves.
        remoteAccount = localInvitation.getCalleeId();
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        logger("声网远端已接受呼叫邀请 -- channelID = %s , account  = %s , extra = %s"
                , localInvitation.getChannelId(), localInvitation.getCalleeId(), response);
        if (agoraBinder != null) {
            ChatViewListener listener = agoraBinder.getListener();
            if (listener != null) {
                // The device id slot is filled with 0, and the peer's answer goes in as the extra.
                listener.onInviteAcceptedByPeer(new ChatViewExtra(localInvitation.getChannelId(), localInvitation.getCalleeId()
                        , 0, response));
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        logger("声网信令邀请用户加入被拒绝 -- channelID = %s , account = %s , extra = %s"
                , localInvitation.getChannelId(), localInvitation.getCalleeId(), response);
        if (agoraBinder != null) {
            ChatViewListener listener = agoraBinder.getListener();
            if (listener != null) {
                listener.onInviteRefusedByPeer(new ChatViewExtra(localInvitation.getChannelId(), localInvitation.getCalleeId()
                        , 0, response));
            }
        }
        // A refusal ends the outgoing call, so the flag and the sticky events are cleared.
        isCalling.set(false);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        logger("声网信令主动结束邀请用户加入 -- channelID = %s , account = %s"
                , localInvitation.getChannelId(), localInvitation.getCalleeId());
        if (agoraBinder != null) {
            ChatViewListener listener = agoraBinder.getListener();
            if (listener != null) {
                // The extra comes from the invitation's own response, since this callback receives
                // no separate response.
                listener.onInviteEndByPeer(new ChatViewExtra(localInvitation.getChannelId(), localInvitation.getCalleeId()
                        , 0, localInvitation.getResponse()));
            }
        }
        isCalling.set(false);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int status) {

    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        logger("声网收到呼叫邀请 -- channelID = %s , account  = %s ", remoteInvitation.getChannelId(), remoteInvitation.getCallerId());
        // The try covers both the JSON parse and the refusal, so an exception anywhere refuses the
        // invitation through the catch.
        try {
            // 通话中或非视频通话的邀请直接拒绝
            // The caller's payload is the invitation's content. A payload that is not valid JSON,
            // or yields no object, is refused like any other invitation that is not a video call.
            ChatViewExtra chatViewExtra = new Gson().fromJson(remoteInvitation.getContent(), ChatViewExtra.class);
            // For example, content {"TYPE":"VOICE"} is refused, and so is "VIDEO" while isCalling
            // is true. "VIDEO" while idle goes on to ring.
            if (isCalling.get() || !CALL_TYPE_VIDEO.equals(chatViewExtra.TYPE)) {
                // Refusal results are ignored, and the stored invitation and remoteAccount stay
                // unchanged.
                agoraSignal.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
                return;
            }
        } catch (Exception e) {
            logger(e.getMessage());
            // The refusal is sent with a null callback, so its outcome is not observed.
            agoraSignal.getRtmCallManager().refuseRemoteInvitation(remoteInvitation, null);
            return;
        }
        // Set before the sticky post, so any invitation that arrives in the meantime is refused.
        isCalling.set(true);
        // Only the invitation that goes on to ring is stored, so a refused second invitation
        // leaves the one being handled for refuseInvite and channelInviteAccept.
        this.remoteInvitation = remoteInvitation;
        remoteAccount = remoteInvitation.getCallerId();
        // The raw invitation content is carried as the extra, the caller id becomes NAME, and
        // isVideoAccept marks this as an incoming call.
        ChatViewExtra chatViewExtra = new ChatViewExtra(remoteInvitation.getChannelId(), remoteAccount, 0, remoteInvitation.getContent());
        chatViewExtra.NAME = remoteAccount;
        chatViewExtra.isVideoAccept = true;
        // The event is sticky, so a screen that subscribes later still receives it;
        // removeAllStickyEvents at call end drops it.
        EventBus.getDefault().postSticky(chatViewExtra);
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        logger("声网被叫方接受呼叫邀请成功");
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        logger("声网被叫方拒绝呼叫邀请成功");
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        logger("声网远端取消呼叫 -- account = %s ,remoteAccount = %s", remoteInvitation.getCallerId(), remoteAccount);
        // A cancel from any caller other than the tracked one is ignored, such as one refused
        // earlier because a call was already running.
        if (remoteAccount.equals(remoteInvitation.getCallerId())) {
            if (agoraBinder.getListener() != null) {
                logger("声网信令Channel有用户离开 通知 界面销毁 ");
                agoraBinder.getListener().onChannelUserLeaved();
            }
            isCalling.set(false);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int status) {

    }
}
