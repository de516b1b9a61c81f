/*
 * Receives JPush broadcasts and branches on the intent action: most actions are only logged, while
 * notification arrival and notification taps read a JSON extra. The extra's "type" field selects
 * the target: "1" for the main activity, "2" for a URL page that also needs a "url" field. On
 * arrival, showNotification builds a PendingIntent for that target and hands it to
 * PushUtils.createNotification. This happens only while JPush.isOpen is true. On a tap, the
 * receiver opens the target directly.
 */
package com.galdaria.pushlibrary;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("JPush", "[JPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[JPushReceiver] 接收到推送下来的通知");
            // The notification is built here only while the shared JPush.isOpen flag is true;
            // otherwise arrival is just logged.
            if (JPush.isOpen) {
                showNotification(context, bundle);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String ext = bundle.getString("cn.jpush.android.EXTRA");
            // A missing extra returns silently, and an empty one returns after a log line, so
            // neither reaches the JSON parsing below.
            if (ext == null) {
                return;
            }
            if (ext.isEmpty()) {
                Log.i("JPush", "This message has no Extra data");
                return;
            }
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            try {
                // For example, the extra {"type":"2","url":"x"} opens the URL page with the
                // bundle's title and "x". A missing "type" or "url" key throws JSONException,
                // which is printed and ends handling. Types other than "1" and "2" do nothing.
                JSONObject json = new JSONObject(ext);
                String type = json.getString("type");
                if (type.equals("1")) {
                    PushUtils.openMainActivity(context);
                } else if (type.equals("2")) {
                    String url = json.getString("url");
                    PushUtils.openUrlActivity(context, title, url);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("JPush", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the broadcast carries no connection flag.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Every other action is only logged.
            Log.d("JPush", "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void showNotification(Context context, Bundle bundle) {
        String ext = bundle.getString("cn.jpush.android.EXTRA");
        if (ext == null) {
            return;
        }
        if (ext.isEmpty()) {
            Log.i("JPush", "This message has no Extra data");
            return;
        }
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        try {
            JSONObject json = new JSONObject(ext);
            String type = json.getString("type");
            // Stays null for any type other than "1" or "2", and that null is still passed to
            // createNotification.
            PendingIntent pendingIntent = null;
            // Bundle.getInt yields 0 when the id extra is absent, so such notifications all share
            // request code 0.
            int notifyId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            if (type.equals("1")) {
                Intent intent = PushUtils.intentMainActivity(context);
                // The notification id is the request code and FLAG_UPDATE_CURRENT replaces the
                // extras, so each notification opens its own target, and one that replaces another
                // under the same id opens the newer one.
                pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else if (type.equals("2")) {
                String url = json.getString("url");
                Intent intent = PushUtils.intentUrlActivity(context, title, url);
                pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            // Reached for every parsed type, so unknown types still post a notification with the
            // title and alert text.
            PushUtils.createNotification(context, pendingIntent, notifyId, title, content);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
