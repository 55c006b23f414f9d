/*
 * Wraps the given text as the payload of a message of type "tts".
 */
package com.ixvimex.robot.household.entity;

/**
 * The "tts" command.
 */
public class MsgTTS extends MsgBase<String> {
  public MsgTTS(String text) {
    super("tts", text);
  }
}
