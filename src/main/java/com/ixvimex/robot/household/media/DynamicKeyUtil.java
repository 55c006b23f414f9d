/*
 * Builds a media channel key from the current time in seconds, a random int and a uid of 0,
 * passing them with the app credentials, channel name and expiry to
 * DynamicKey4.generateMediaChannelKey. The helpers compute an HMAC-SHA1 digest and render bytes as
 * hex.
 */
package com.ixvimex.robot.household.media;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DynamicKeyUtil {
    static byte[] encodeHMAC(String secret, byte[] bytes) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), "RAW");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        return mac.doFinal(bytes);
    }

    static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < bytes.length; ++i) {
            // Each byte becomes two lowercase hex digits of its unsigned value, so (byte)-1 gives
            // "ff" and a 20-byte SHA-1 digest gives 40 characters.
            builder.append(String.format("%02x", bytes[i]));
        }

        return builder.toString();
    }

    public static String generateFinalDynamicKey(String channelName, long expiredTs) throws Exception {
        String appId = "YOUR_APP_ID";
        String appCertificate = "YOUR_APP_CERTIFICATE";
        int uid = 0;
        // Seconds since the epoch, truncated to int.
        int ts = (int)(new Date().getTime() / 1000L);
        int r = new Random().nextInt();
        return DynamicKey4.generateMediaChannelKey(appId, appCertificate, channelName, ts, r, expiredTs, uid);
    }
}
