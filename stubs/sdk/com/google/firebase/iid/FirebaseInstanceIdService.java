// Stand-in for firebase-iid's FirebaseInstanceIdService, which the served firebase-iid no longer has (none that has it
// resolves with the served firebase-messaging). A plain Service: the push host calls onTokenRefresh after it has handed
// the new token to FirebaseInstanceId.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the token has changed; FirebaseInstanceId.getInstance().getToken() has the new one. */
    public void onTokenRefresh() {
    }
}
