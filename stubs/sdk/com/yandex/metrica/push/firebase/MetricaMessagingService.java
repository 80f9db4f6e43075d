// Stand-in for the Yandex AppMetrica push service (not served). Like the SDK's class it is a FirebaseMessagingService
// (served firebase-messaging) that hands each message's data to processPush; the SDK's own notification for a push is
// not rebuilt, so the default processPush shows none.
package com.yandex.metrica.push.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MetricaMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        processPush(this, data);
    }

    /** The SDK shows its own notification for a push; the stand-in has none to show. */
    public void processPush(Context context, Bundle data) {
    }
}
