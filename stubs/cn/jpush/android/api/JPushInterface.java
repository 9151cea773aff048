// Stand-in for the JPush Android SDK (not served): start, alias set/delete; results reach the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String PREFS = "jpush_sdk";

    /**
     * Registers this device with the push service: the registration id (made once, then kept) is
     * handed to the receiver's onRegister.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        android.content.SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("registration_id", "");
        if (regId.isEmpty()) {
            // A random local id, where JPush gets one from its servers.
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", regId).apply();
        }
        app.sendBroadcast(message(app, JPushMessageReceiver.TYPE_REGISTER).putExtra(JPushMessageReceiver.EXTRA_REG_ID, regId));
    }

    /** Binds this device to [alias]; the outcome reaches onAliasOperatorResult with [sequence]. */
    public static void setAlias(Context context, int sequence, String alias) {
        Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        app.sendBroadcast(result(app, sequence, alias));
    }

    /** Removes the alias; the outcome reaches onAliasOperatorResult with [sequence]. */
    public static void deleteAlias(Context context, int sequence) {
        Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
        app.sendBroadcast(result(app, sequence, null));
    }

    private static Intent result(Context app, int sequence, String alias) {
        return message(app, JPushMessageReceiver.TYPE_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias)
                .putExtra(JPushMessageReceiver.EXTRA_CODE, 0);
    }

    private static Intent message(Context app, String type) {
        return new Intent(JPushMessageReceiver.ACTION).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, type);
    }
}
