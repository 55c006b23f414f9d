// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class RtmChannelAttribute {
}
