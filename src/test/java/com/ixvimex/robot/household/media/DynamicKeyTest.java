/*
 * Checks the layout and signature of version 004 channel keys, and that each input changes the
 * key.
 */
package com.ixvimex.robot.household.media;

import org.junit.Test;

import static org.junit.Assert.*;

public class DynamicKeyTest {

  @Test
  public void keyIsSignedOverChannelTimesAndExpiry() throws Exception {
    String key = DynamicKeyUtil.generateFinalDynamicKey("room-7", 1900000000L);
    // 82 = 3 version + 40 hex signature + 11 app id + 10 ts + 8 r + 10 expiry; the substrings
    // below cut at 3, 43, 54, 64 and 72.
    assertEquals(82, key.length());
    assertEquals("004", key.substring(0, 3));
    assertEquals("YOUR_APP_ID", key.substring(43, 54));
    String ts = key.substring(54, 64), r = key.substring(64, 72), expired = key.substring(72);
    assertEquals("1900000000", expired);
    // ts comes from the clock, so it is compared with now within a 5-second margin.
    assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(ts), 5);
    // Recomputes the HMAC over app id, ts, r, channel, uid 0 and expiry to confirm the embedded
    // signature.
    byte[] sig = DynamicKeyUtil.encodeHMAC("YOUR_APP_CERTIFICATE", ("YOUR_APP_ID" + ts + r + "room-7" + 0 + expired).getBytes("UTF-8"));
    assertEquals(DynamicKeyUtil.bytesToHex(sig), key.substring(3, 43));
  }

  @Test
  public void otherInputsGiveAnotherKey() throws Exception {
    String key = DynamicKey4.generateMediaChannelKey("app", "cert", "room", 1000, -2, 3000L, 5);
    assertEquals(key, DynamicKey4.generateMediaChannelKey("app", "cert", "room", 1000, -2, 3000L, 5));
    // r = -2 formats as the 8-digit hex fffffffe; ts 1000 and expiry 3000 are zero-padded to 10
    // digits.
    assertTrue(key.endsWith("app0000001000fffffffe0000003000"));
    // Changing only the certificate, only the channel or only the uid must each give a different
    // key.
    String[] others = {
        DynamicKey4.generateMediaChannelKey("app", "cert2", "room", 1000, -2, 3000L, 5),
        DynamicKey4.generateMediaChannelKey("app", "cert", "room2", 1000, -2, 3000L, 5),
        DynamicKey4.generateMediaChannelKey("app", "cert", "room", 1000, -2, 3000L, 6)};
    for (String other : others) {
      assertNotEquals(key, other);
    }
  }
}
