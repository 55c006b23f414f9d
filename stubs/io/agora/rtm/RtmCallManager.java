// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) { this.client = client; }

    public void setEventListener(RtmCallEventListener listener) { this.listener = listener; }

    public LocalInvitation createLocalInvitation(String calleeId) { return new LocalInvitation(calleeId); }

    /**
     * The invitation reaches only a callee logged in within this process and is delivered
     * synchronously before the callback, whereas Agora sends it over its network and answers
     * later.
     */
    public void sendLocalInvitation(LocalInvitation local, ResultCallback<Void> cb) {
        RtmClient callee = local == null ? null : RtmClient.find(local.getCalleeId());
        if (callee == null || client.account == null || local.remote != null) {
            RtmClient.fail(cb, 2, "peer offline, caller logged out or invitation already sent");
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(client.account, local, this, callee.callManager);
        local.remote = remote;
        if (remote.to.listener != null) {
            remote.to.listener.onRemoteInvitationReceived(remote);
        }
        if (listener != null) {
            listener.onLocalInvitationReceivedByPeer(local);
        }
        RtmClient.ok(cb);
    }

    public void acceptRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> cb) { end(remote, 0, cb); }

    public void refuseRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> cb) { end(remote, 1, cb); }

    public void cancelLocalInvitation(LocalInvitation local, ResultCallback<Void> cb) {
        end(local == null ? null : local.remote, 2, cb);
    }

    // how: 0 accept, 1 refuse, 2 cancel. An invitation ends once.
    private static void end(RemoteInvitation r, int how, ResultCallback<Void> cb) {
        // Both listeners and the callback run on the calling thread before this returns, unlike
        // Agora's asynchronous delivery.
        if (r == null || !r.done.compareAndSet(false, true)) {
            RtmClient.fail(cb, 3, "no pending invitation");
            return;
        }
        LocalInvitation l = r.local;
        RtmCallEventListener caller = r.from.listener;
        RtmCallEventListener callee = r.to.listener;
        if (how == 2) {
            if (callee != null) {
                callee.onRemoteInvitationCanceled(r);
            }
            if (caller != null) {
                caller.onLocalInvitationCanceled(l);
            }
        } else {
            if (caller != null) {
                if (how == 0) {
                    caller.onLocalInvitationAccepted(l, l.getResponse());
                } else {
                    caller.onLocalInvitationRefused(l, l.getResponse());
                }
            }
            if (callee != null) {
                if (how == 0) {
                    callee.onRemoteInvitationAccepted(r);
                } else {
                    callee.onRemoteInvitationRefused(r);
                }
            }
        }
        RtmClient.ok(cb);
    }
}
