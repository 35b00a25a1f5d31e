/*
 * Checks the two parts that run without user action. The location test feeds a fixed position
 * through system properties around launch. It then checks that the application keeps that position
 * and that the LocationService stops itself. The push test hands messages to the PushAgent and
 * counts the notifications posted.
 */
package com.velritor.fp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.velritor.fp.service.LocationService;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts that run by themselves: the location service the launcher starts, and the push
 * service with the application's message handler.
 */
public class ServicesTest extends JobTest {

    @Test
    public void theLauncherStartsLocationAndTheApplicationKeepsTheFix() {
        // The properties are set before launch and cleared in finally, so later tests do not see
        // them even if launch throws.
        System.setProperty("fp.latitude", "30.5");
        System.setProperty("fp.longitude", "114.25");
        try {
            host.launch();
        } finally {
            System.clearProperty("fp.latitude");
            System.clearProperty("fp.longitude");
        }
        AMapLocation fix = HelpApplication.getInstance().getMapLocation();
        assertEquals(30.5, fix.getLatitude(), 1e-9);
        assertEquals(114.25, fix.getLongitude(), 1e-9);
        // one fix is enough: the service stops itself
        Service location = host.services.stream().filter(s -> s instanceof LocationService).findFirst().get();
        assertTrue(shadowOf(location).isStoppedBySelf());
    }

    @Test
    public void aPushedCustomMessageWithExtrasShowsAsANotification() {
        host.launch();
        PushAgent agent = PushAgent.getInstance(host.app());
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE));
        UMessage bare = new UMessage();
        bare.title = "帮扶提醒";
        bare.custom = "没有附加信息";
        // A message with no extras is accepted but posts no notification. Adding the extra type
        // "1" posts one, whose title and text match the message's title and custom fields.
        assertTrue(agent.deliverMessage(bare));
        host.settle();
        assertEquals(0, notifications.size());

        UMessage message = new UMessage();
        message.title = "帮扶提醒";
        message.custom = "请填写本周周报";
        message.extra = Collections.singletonMap("type", "1");
        assertTrue(agent.deliverMessage(message));
        host.settle();
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("帮扶提醒", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("请填写本周周报", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
