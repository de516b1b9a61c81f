/*
 * Stand-in for JPush's client SDK, which no reachable registry serves: only the calls that JPush
 * makes; it keeps what it is given for tests to read, and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static Context context;
    public static String alias;
    public static int badgeNumber;

    public static void init(Context context) {
        // Only stored here; the real SDK registers.
        JPushInterface.context = context;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }
}
