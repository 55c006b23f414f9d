// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();
    private final RtmClientListener listener;
    final RtmCallManager callManager = new RtmCallManager(this);
    String account;

    private RtmClient(RtmClientListener listener) { this.listener = listener; }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() { return callManager; }

    /**
     * The token is ignored and login completes at once in this process, whereas Agora connects to
     * its servers and reports the outcome asynchronously.
     */
    public void login(String token, String userId, ResultCallback<Void> cb) {
        if (account != null) {
            fail(cb, 1, "already logged in");
            return;
        }
        listener.onConnectionStateChanged(2, 1);
        synchronized (ONLINE) {
            ONLINE.put(userId, this);
        }
        account = userId;
        listener.onConnectionStateChanged(3, 2);
        ok(cb);
    }

    public void logout(ResultCallback<Void> cb) {
        release();
        listener.onConnectionStateChanged(1, 6);
        ok(cb);
    }

    // Takes the client offline without a callback.
    public void release() {
        synchronized (ONLINE) {
            if (account != null && ONLINE.get(account) == this) {
                ONLINE.remove(account);
            }
        }
        account = null;
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    static RtmClient find(String account) {
        synchronized (ONLINE) {
            return ONLINE.get(account);
        }
    }

    static void ok(ResultCallback<Void> cb) {
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    static void fail(ResultCallback<Void> cb, int code, String description) {
        if (cb != null) {
            cb.onFailure(new ErrorInfo(code, description));
        }
    }
}
