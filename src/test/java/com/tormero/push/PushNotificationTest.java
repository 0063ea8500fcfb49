package com.tormero.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.tormero.push.notificationtypes.OUNewMessageNotification;
import com.tormero.push.notificationtypes.OUStandardNotification;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static RemoteMessage push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    @Test
    public void aStandardPushIsShownWithItsTitleAndText() {
        TormeRoFirebaseMessagingService service = Robolectric.setupService(TormeRoFirebaseMessagingService.class);

        service.onMessageReceived(push("type", "standard", "title", "Price drop", "body", "A saved item is cheaper",
                "action_path", "/item/detail/42", "ou_push_notification_id", "n1"));

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Price drop", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("/item/detail/42", shown.extras.getString("action_path"));
    }

    @Test
    public void anUnknownTypeNeedsAFallbackPath() {
        assertThrows(UnsupportedOperationException.class, () ->
                OUStandardNotification.Companion.handleNotification(push("type", "promo", "action_path", "/x")));
    }

    @Test
    public void aNewMessagePushNeedsItsThreadId() {
        assertThrows(IllegalArgumentException.class, () ->
                OUNewMessageNotification.Companion.handleNotification(
                        push("type", "new_message", "action_path", "/chat", "metadata", "{\"sender\":\"x\"}")));
    }
}
