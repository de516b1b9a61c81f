/*
 * Builds the intents for the two screens a push can open, and posts notifications that fire them.
 * The open methods start those intents at once. The intent methods return them, so a caller such
 * as JPush can wrap one in a PendingIntent.
 */
package com.galdaria.pushlibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The screens a push opens, the main one being the app's launch intent, and the notifications it posts.
 */
public class PushUtils {
    public static void openMainActivity(Context context) {
        context.startActivity(intentMainActivity(context));
    }

    public static void openUrlActivity(Context context, String title, String url) {
        context.startActivity(intentUrlActivity(context, title, url));
    }

    public static Intent intentMainActivity(Context context) {
        // Requires a launcher activity, because without one getLaunchIntentForPackage returns null
        // and addFlags throws.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent intentUrlActivity(Context context, String title, String url) {
        // NEW_TASK lets these intents start from a Context that is not an Activity, such as the
        // Application or a broadcast receiver.
        return new Intent(context, UrlActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void createNotification(Context context, PendingIntent pendingIntent, int notifyId, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on, and creating one whose id already exists
            // leaves it in place, so repeating this on every post does no harm.
            manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("push");
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        // Posting again with the same notifyId replaces the notification already shown.
        manager.notify(notifyId, builder.build());
    }
}
