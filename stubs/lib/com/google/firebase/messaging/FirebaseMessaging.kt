// Stand-in for Firebase Messaging's FirebaseMessaging (not served): no Firebase service is here,
// so this install gets its registration token from the stand-in itself, made once and kept.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val issuedToken = UUID.randomUUID().toString()

    /** The registration token, as a Task of the served play-services-tasks that is already complete. */
    val token: Task<String>
        get() = Tasks.forResult(issuedToken)

    companion object {
        private val instance = FirebaseMessaging()

        // Needs no FirebaseApp here; Firebase's getInstance throws IllegalStateException until the
        // default app is initialized.
        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
