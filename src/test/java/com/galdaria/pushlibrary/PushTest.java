/*
 * Drives the push path under Robolectric. Each test fires JPush broadcast actions at the
 * application, idles the main looper, then reads the started activities, posted notifications and
 * logs. The tests expect a type 1 push to target MainActivity and a type 2 push to open
 * UrlActivity on its url. The last test calls JPush directly and reads back what JPushInterface
 * kept.
 */
package com.galdaria.pushlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.telvolio.webapp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Extra JSON for a push of type 1, which the tests expect to target MainActivity.
     */
    private static final String MAIN = "{\"type\":\"1\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private void broadcast(String action, int id, String extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        // Title and alert carry the id, so a posted notification can be matched to the broadcast
        // that caused it.
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Title " + id);
        bundle.putString("cn.jpush.android.ALERT", "Alert " + id);
        bundle.putString("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtras(bundle));
        // Broadcasts are delivered on the main looper, so it is idled before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String url(String url) {
        // The url is inserted unescaped, so it must hold no quote or backslash.
        return "{\"type\":\"2\",\"url\":\"" + url + "\"}";
    }

    private Intent tapIntent(int id) {
        // The saved intent is the one the notification's PendingIntent was built from, which is
        // what a tap would start.
        return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent();
    }

    @Test
    public void appStartInitialisesAndStartsTheBackend() {
        // Robolectric builds the application before each test, and this test expects its start-up
        // to have already run setup, so JPushInterface holds that context and isOpen is true.
        assertSame(app, JPushInterface.context);
        assertTrue(JPush.isOpen);
    }

    @Test
    public void openedNotificationOpensMainActivityOrTitledUrlScreen() {
        broadcast("NOTIFICATION_OPENED", 1, MAIN);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        broadcast("NOTIFICATION_OPENED", 2, url("https://a.test/"));
        // The started intent is handed to a real UrlActivity, so its title and loaded url come
        // from that intent's extras.
        UrlActivity screen = Robolectric.buildActivity(UrlActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Title 2", screen.getTitle().toString());
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("https://a.test/", shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void openedNotificationWithOtherTypeOrBadExtraOpensNothing() {
        // The inputs are a type that is not routed, an empty string, a null extra and text that is
        // not JSON, and none of them may start anything.
        for (String extra : new String[] {"{\"type\":\"3\"}", "", null, "not json"}) {
            broadcast("NOTIFICATION_OPENED", 1, extra);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("This message has no Extra data", ShadowLog.getLogsForTag("JPush").get(0).msg);
    }

    @Test
    public void arrivingNotificationsArePostedEachOpeningItsOwnTarget() {
        broadcast("NOTIFICATION_RECEIVED", 1, url("https://a.test/"));
        broadcast("NOTIFICATION_RECEIVED", 2, url("https://b.test/"));
        broadcast("NOTIFICATION_RECEIVED", 3, MAIN);
        broadcast("NOTIFICATION_RECEIVED", 4, "{\"type\":\"3\"}");
        assertEquals("Title 1", shadowOf(notifications.getNotification(1)).getContentTitle());
        assertEquals("Alert 1", shadowOf(notifications.getNotification(1)).getContentText());
        assertEquals("https://a.test/", tapIntent(1).getStringExtra("url"));
        assertEquals("https://b.test/", tapIntent(2).getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), tapIntent(3).getComponent().getClassName());
        // Type 3 is still posted, but with no tap action.
        assertNull(notifications.getNotification(4).contentIntent);
        // Reusing id 1 must replace the first notification together with its tap target.
        broadcast("NOTIFICATION_RECEIVED", 1, url("https://c.test/"));
        assertEquals("https://c.test/", tapIntent(1).getStringExtra("url"));
    }

    @Test
    public void otherBroadcastsAndArrivalsWhileBackendIsNotOpenAreOnlyLogged() {
        // isOpen is static, so it stays false until start runs again.
        JPush.isOpen = false;
        for (String action : new String[] {"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"}) {
            broadcast(action, 1, MAIN);
        }
        // Each of the five broadcasts logs one line and none of them posts, the arrival included.
        assertEquals(5, ShadowLog.getLogsForTag("JPush").size());
        assertEquals(0, notifications.size());
    }

    @Test
    public void notifierBindsAliasSetsBadgeAndPostsUrlNotification() {
        JPush push = new JPush();
        push.setAlias(app, "user1");
        assertEquals("user1", JPushInterface.alias);
        push.removeAlias(app, "user1");
        assertNull(JPushInterface.alias);
        // The arguments are url, title, isFRGoalPage true, badge 3 and whichPage 2. JPush posts
        // under id 0, which is read back below.
        push.pushNotification(app, "https://a.test/", "Goal", true, 3, 2);
        assertEquals("Goal", shadowOf(notifications.getNotification(0)).getContentTitle());
        Intent tap = tapIntent(0);
        assertEquals("https://a.test/", tap.getStringExtra("url"));
        assertTrue(tap.getBooleanExtra("isFRGoalPage", false));
        assertEquals(2, tap.getIntExtra("whichPage", 0));
        assertEquals(3, JPushInterface.badgeNumber);
    }
}
