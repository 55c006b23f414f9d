package com.ixvimex.robot.household.media;

public class DynamicKey4 {
    private static final String VERSION = "004";

    /**
     * The version, the HMAC-SHA1 signature under appCertificate of every other input (hex), the app
     * id, ts (10 digits), r (8 hex digits) and expiredTs (10 digits), so a server that knows the
     * certificate can check the key and its expiry.
     */
    public static String generateMediaChannelKey(String appId, String appCertificate, String channelName, int ts, int r, long expiredTs, long uid) throws Exception {
        String tsText = String.format("%010d", ts);
        String rText = String.format("%08x", r);
        String expiredText = String.format("%010d", expiredTs);
        String signed = appId + tsText + rText + channelName + uid + expiredText;
        String signature = DynamicKeyUtil.bytesToHex(DynamicKeyUtil.encodeHMAC(appCertificate, signed.getBytes("UTF-8")));
        return VERSION + signature + appId + tsText + rText + expiredText;
    }
}
