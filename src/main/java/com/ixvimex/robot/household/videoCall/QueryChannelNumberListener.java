/*
 * Callback that receives the result of a channel user-count query.
 */
package com.ixvimex.robot.household.videoCall;

public interface QueryChannelNumberListener {
    void onChannelQueryUserNumResult(int number);
}
