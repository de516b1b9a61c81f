/*
 * Declares what a notifier must provide, each call taking a Context: setup, badge count, alias
 * changes, and posting a notification with its target and page flags.
 */
package com.galdaria.pushlibrary.notify;

import android.content.Context;

public interface PushNotifier {
    void setup(Context context);

    void setBadge(Context context, int num);

    void setAlias(Context context, String alias);

    void removeAlias(Context context, String alias);

    void pushNotification(Context context, String intentUrl, String title, boolean isFRGoalPage, int badge, int whichPage);
}
