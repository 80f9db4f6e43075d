// Stand-in for firebase-iid's FirebaseInstanceId (see FirebaseInstanceIdService beside it). It holds the token that the
// push host (Google Play services on a device) last handed over; no Google service is asked.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token, or null before the push host has handed one over. */
    public String getToken() {
        return token;
    }

    /** The push host's part: a new token for this app instance. */
    public void setToken(String token) {
        this.token = token;
    }
}
