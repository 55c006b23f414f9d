/*
 * Derives a stable numeric device identifier and keeps it, along with a user bucket and upload id,
 * in the default SharedPreferences. getIdentifier must run first, because it assigns the static
 * preferences field that the other accessors read; calling them before it throws a
 * NullPointerException.
 */
package com.ixvimex.robot.household.qcloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * 用户标识操作
 */

public class Identifier {

    private static SharedPreferences sharedPreferences;

    public static int getIdentifier(Context context){
        int identifier;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.contains("identity")) {
            identifier = sharedPreferences.getInt("identity", 0);
        } else {
            String id = Build.DEVICE+Build.BRAND+Build.SERIAL+Build.FINGERPRINT;
            // The mask keeps the low 20 bits of the hash, giving a value from 0 to 1048575.
            identifier = Math.abs(id.hashCode() & 0x000fffff);
            sharedPreferences.edit().putInt("identity", identifier).apply();
        }

        return identifier;
    }

    public static String getUserBucket() {
        return sharedPreferences.getString("userBucket",null);
    }

    public static void setUserBucket(String userBucket) {
        sharedPreferences.edit().putString("userBucket", userBucket).apply();
    }
    public static String getUploadId(){
        return sharedPreferences.getString("uploadId", null);
    }
    public static void setUploadId(String uploadId){
        sharedPreferences.edit().putString("uploadId", uploadId).apply();
    }
}
