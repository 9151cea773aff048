// Stand-in for the JPush Android SDK (not served): the app's receiver of SDK results and opened notifications.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Declared in the manifest with the action below and the app's package as category; the SDK
 * broadcasts each event to it and onReceive hands it to the matching callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    public static final String EXTRA_REG_ID = "registration_id";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_REGISTER.equals(type)) {
            onRegister(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (TYPE_ALIAS.equals(type)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS), intent.getIntExtra(EXTRA_CODE, 0)));
        } else if (TYPE_NOTIFICATION_OPENED.equals(type)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
            onNotifyMessageOpened(context, message);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
