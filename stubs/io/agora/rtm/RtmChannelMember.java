// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    public RtmChannelMember(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
