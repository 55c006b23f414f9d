// Stand-in for Tencent XG push (not served): a plain stand-in, see README.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
