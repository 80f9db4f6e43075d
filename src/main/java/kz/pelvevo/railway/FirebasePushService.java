/*
 * Shows a system notification for each Firebase data message, built from its "title", "body" and
 * optional "url" entries. When a url is present, tapping the notification opens the web view on
 * that address; otherwise it opens the start screen. The notification goes into the same channel
 * the Yandex push service uses, and the channel is created first if it does not yet exist. Every
 * message is posted under one fixed notification id, so a new push replaces the one still shown
 * rather than stacking beside it.
 */
package kz.pelvevo.railway;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kz.pelvevo.railway.push.yandex.YandexPushService;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.web.WebViewActivity;

public class FirebasePushService extends FirebaseMessagingService {

    /**
     * Rebuilt on every message in sendNotification and read only there; it does not carry anything
     * from one push to the next.
     */
    private Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every incoming message becomes a notification, whether or not the app is in the
        // foreground.
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        // Only the data payload is read, so a message that has only a notification block gives a
        // null title and body here.
        String url = data.get("url");

        if (url != null) {
            intent = new Intent(this, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url_goto", url);
            // The web view receives an empty title and gets only the address to load.
            intent.putExtra("url_title", "");
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every push share one PendingIntent, so the
        // newest message's extras replace those of an older one. FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification is shown only in a channel: the app's one, as the Yandex pushes use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(YandexPushService.CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(YandexPushService.CHANNEL_ID,
                    YandexPushService.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, YandexPushService.CHANNEL_ID)
                .setSmallIcon(R.drawable.artboard)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.accentColor))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText(body))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The fixed id 1001 makes each new notification replace the previous one from this service
        // instead of adding another.
        notificationManager.notify(1001, notificationBuilder.build());
    }
}
