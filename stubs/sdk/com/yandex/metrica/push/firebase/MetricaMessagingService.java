// Stand-in for the Yandex AppMetrica push service (not served). The SDK's class extends firebase-messaging's
// FirebaseMessagingService; this one extends Service until firebase-messaging is in the build. No push arrives here.
package com.yandex.metrica.push.firebase;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class MetricaMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The SDK shows its own notification for a push; the stand-in has none to show. */
    public void processPush(Context context, Bundle data) {
    }
}
