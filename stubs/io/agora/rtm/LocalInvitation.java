// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String channelId;
    String content;
    RemoteInvitation remote;

    LocalInvitation(String calleeId) { this.calleeId = calleeId; }

    public String getCalleeId() { return calleeId; }

    public void setChannelId(String channelId) { this.channelId = channelId; }

    public String getChannelId() { return channelId; }

    public void setContent(String content) { this.content = content; }

    // The callee's response: none, as the callee here sets none.
    public String getResponse() { return null; }
}
