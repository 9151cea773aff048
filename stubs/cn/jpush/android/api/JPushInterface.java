// Stand-in for JPush's Android SDK (cn.jpush.android.api.JPushInterface, not served by any registry): the alias calls only.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias = "";

    /** Sets the device alias; the SDK answers asynchronously, here it is kept at once. */
    public static void setAlias(Context context, int sequence, String value) {
        alias = value == null ? "" : value;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = "";
    }
}
