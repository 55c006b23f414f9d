// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public interface RtmCallEventListener {
    void onLocalInvitationReceivedByPeer(LocalInvitation local);

    void onLocalInvitationAccepted(LocalInvitation local, String response);

    void onLocalInvitationRefused(LocalInvitation local, String response);

    void onLocalInvitationCanceled(LocalInvitation local);

    void onLocalInvitationFailure(LocalInvitation local, int state);

    void onRemoteInvitationReceived(RemoteInvitation remote);

    void onRemoteInvitationAccepted(RemoteInvitation remote);

    void onRemoteInvitationRefused(RemoteInvitation remote);

    void onRemoteInvitationCanceled(RemoteInvitation remote);

    void onRemoteInvitationFailure(RemoteInvitation remote, int state);
}
