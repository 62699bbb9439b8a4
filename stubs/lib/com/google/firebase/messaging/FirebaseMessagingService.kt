// Stand-in for Firebase Messaging's FirebaseMessagingService (not served): a plain Service whose
// token and message callbacks the app overrides; no Firebase service delivers to it here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
