package com.ixvimex.robot.household.videoCall;

/**
 * What a call screen hears of the peer through AgoraService.
 */
public interface ChatViewListener {
    void onInviteAcceptedByPeer(ChatViewExtra extra);

    void onInviteRefusedByPeer(ChatViewExtra extra);

    void onInviteEndByPeer(ChatViewExtra extra);

    void onChannelUserLeaved();
}
