// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

import java.util.concurrent.atomic.AtomicBoolean;

public class RemoteInvitation {
    private final String callerId;
    private final String channelId;
    private final String content;
    final LocalInvitation local;
    final RtmCallManager from;
    final RtmCallManager to;
    final AtomicBoolean done = new AtomicBoolean();

    RemoteInvitation(String callerId, LocalInvitation local, RtmCallManager from, RtmCallManager to) {
        this.callerId = callerId;
        this.channelId = local.getChannelId();
        this.content = local.content;
        this.local = local;
        this.from = from;
        this.to = to;
    }

    public String getCallerId() { return callerId; }

    public String getChannelId() { return channelId; }

    // The content the caller set on its LocalInvitation.
    public String getContent() { return content; }
}
