/*
 * Callback for incoming data strings and for online or offline state changes.
 */
package com.ixvimex.robot.household.networkInteraction;

public interface BYValueEventListener {
    void onDataChange(String data);
    void onStateChange(boolean isOnline);
}
