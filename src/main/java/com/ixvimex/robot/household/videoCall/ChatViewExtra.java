package com.ixvimex.robot.household.videoCall;

/**
 * The extra of a call invitation, sent as JSON: the caller's call type, name, avatar and uid, or,
 * for a call event, the channel, the peer's account and the peer's reply or payload.
 */
public class ChatViewExtra {
    public String TYPE;
    public String NAME;
    public String AVATAR;
    public int uid;
    public String channelID;
    public String account;
    public int deviceId;
    public String extra;
    public boolean isVideoAccept;

    public ChatViewExtra() {
    }

    public ChatViewExtra(String type, String name, String avatar) {
        TYPE = type;
        NAME = name;
        AVATAR = avatar;
    }

    public ChatViewExtra(String channelID, String account, int deviceId, String extra) {
        this.channelID = channelID;
        this.account = account;
        this.deviceId = deviceId;
        this.extra = extra;
    }
}
