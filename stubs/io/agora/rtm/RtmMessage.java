// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    public RtmMessage(String text) { this.text = text; }

    public String getText() { return text; }
}
