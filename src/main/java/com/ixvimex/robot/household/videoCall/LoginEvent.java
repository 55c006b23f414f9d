package com.ixvimex.robot.household.videoCall;

/**
 * Posted on RxBus under the tag "user_logout" when the user signs out.
 */
public class LoginEvent {
}
