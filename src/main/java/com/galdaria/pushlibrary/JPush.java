/*
 * Connects the app to the JPush client and posts local notifications that open a pushed url. setup
 * hands the context to the SDK, then raises the static isOpen flag. pushNotification posts a
 * UrlActivity intent through PushUtils, then sets the launcher badge.
 */
package com.galdaria.pushlibrary;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galdaria.pushlibrary.api.PushService;
import com.galdaria.pushlibrary.notify.PushNotifier;

import cn.jpush.android.api.JPushInterface;

/**
 * The JPush backend: the SDK's calls behind PushService and PushNotifier.
 */
public class JPush implements PushService, PushNotifier {
    /**
     * Static, so every instance shares it; in this class only start changes it.
     */
    public static boolean isOpen;

    @Override
    public void init(Context context) {
        JPushInterface.init(context);
    }

    @Override
    public void start() {
        isOpen = true;
    }

    @Override
    public void setup(Context context) {
        init(context);
        start();
    }

    @Override
    public void setBadge(Context context, int num) {
        JPushInterface.setBadgeNumber(context, num);
    }

    @Override
    public void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 0, alias);
    }

    @Override
    public void removeAlias(Context context, String alias) {
        JPushInterface.deleteAlias(context, 0);
    }

    @Override
    public void pushNotification(Context context, String intentUrl, String title, boolean isFRGoalPage, int badge, int whichPage) {
        Intent intent = PushUtils.intentUrlActivity(context, title, intentUrl)
                .putExtra("isFRGoalPage", isFRGoalPage)
                .putExtra("whichPage", whichPage);
        // Request code 0 and notification id 0 are the same on every call, so each post replaces
        // the last one, and FLAG_UPDATE_CURRENT swaps in the new extras.
        PushUtils.createNotification(context, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), 0, title, null);
        setBadge(context, badge);
    }
}
