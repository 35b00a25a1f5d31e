/*
 * Shows a system notification for a Umeng push message. The title falls back to the app name and
 * the text falls back to a default string, and a content intent is attached only when dealMeesage
 * returns one.
 */
package com.velritor.fp.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;
import com.velritor.fp.R;

import java.util.Map;

public class MessageSkipUtil {

    /**
     * Post-incremented on each notify, so every notification gets a new id and does not replace an
     * earlier one.
     */
    private static int NOTIFY_ID = 0x6e;


    public static PendingIntent dealMeesage(UMessage msg, Context context, Map<String, String> custom) {
        PendingIntent intent=null;
        return intent;
    }

    public static PendingIntent goPendingIntent(Context context, Intent intent) {
        // Request code 0 with FLAG_ONE_SHOT means the returned intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    public static void notificationCustomerAction(Context context, Map<String, String> custom) {

    }

    public static void doParseCustomer(Context context, UMessage uMessage) {
        // An empty title uses the app name; a null custom payload uses the default push text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(TextUtils.isEmpty(uMessage.title) ? context.getString(R.string.app_name) : uMessage.title)
                .setContentText(uMessage.custom == null ? context.getString(R.string.push_default_str) : uMessage.custom)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true).setPriority(Notification.PRIORITY_MAX);
        // DEFAULT_ALL, together with PRIORITY_MAX above, asks for the system sound, vibration and
        // lights at the highest priority.
        builder.setDefaults(Notification.DEFAULT_ALL);
        //设置跳转Intent
        PendingIntent pendingIntent = dealMeesage(uMessage, context, uMessage.extra);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        Notification mNotification = builder.build();
        if (mNotification != null) {
            //显示通知栏
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(NOTIFY_ID++, mNotification);
        }
    }

}
