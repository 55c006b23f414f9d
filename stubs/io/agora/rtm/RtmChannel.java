// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, Map<String, RtmChannel>> CHANNELS = new HashMap<>();
    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private String joinedAs;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    /**
     * Join, member and count events fire synchronously and cover only channels joined in this
     * process, whereas Agora delivers them from its servers after the join completes.
     */
    public void join(ResultCallback<Void> cb) {
        if (client.account == null || joinedAs != null) {
            RtmClient.fail(cb, 4, "not logged in or already joined");
            return;
        }
        joinedAs = client.account;
        List<RtmChannel> all = update(true);
        RtmChannelMember member = new RtmChannelMember(joinedAs);
        for (RtmChannel c : all) {
            if (c != this) {
                c.listener.onMemberJoined(member);
            }
            c.listener.onMemberCountUpdated(all.size());
        }
        RtmClient.ok(cb);
    }

    public void leave(ResultCallback<Void> cb) {
        if (joinedAs == null) {
            RtmClient.fail(cb, 5, "not joined");
            return;
        }
        List<RtmChannel> rest = update(false);
        RtmChannelMember member = new RtmChannelMember(joinedAs);
        joinedAs = null;
        for (RtmChannel c : rest) {
            c.listener.onMemberLeft(member);
            c.listener.onMemberCountUpdated(rest.size());
        }
        RtmClient.ok(cb);
    }

    public void release() {
        if (joinedAs != null) {
            leave(null);
        }
    }

    // Adds or removes this member; returns the members left in the channel.
    private List<RtmChannel> update(boolean add) {
        synchronized (CHANNELS) {
            Map<String, RtmChannel> members = CHANNELS.get(id);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(id, members);
            }
            if (add) {
                members.put(joinedAs, this);
            } else {
                members.remove(joinedAs);
            }
            if (members.isEmpty()) {
                CHANNELS.remove(id);
            }
            return new ArrayList<>(members.values());
        }
    }
}
