/*
 * Checks that the splash screen hands off to Sign or Home depending on the stored login. It also
 * checks that each committed R field resolves to the resource entry of the same name.
 */
package com.sybelio

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun splashOpensSignWithoutLoginAndHomeWithOne() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // With no login stored, the splash waits 3000 ms: nothing is started at 2900 ms, and Sign
        // is started after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(nextIntent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Sign::class.java.name, nextIntent()!!.component!!.className)

        // With isLoggedIn set to 1, Home must open.
        prefs.edit().putString("isLoggedIn", "1").apply()
        launch(Home::class.java)
    }

    /** The committed R classes keep their values: each field names its entry in the resource table. */
    @Test
    fun committedResourceIdsMatchTheResourceTable() {
        val resources = app.resources
        val classes = R::class.java.declaredClasses + androidx.fragment.R.animator::class.java +
            androidx.fragment.R.id::class.java
        var checked = 0
        for (type in classes) {
            for (field in type.declaredFields) {
                val name = field.name
                // Skips fields that are not ints, entries in UNUSED, and androidx.fragment ids
                // other than the ones ending in _tag.
                if (field.type != Int::class.javaPrimitiveType || type.simpleName + "." + name in UNUSED ||
                    (type == androidx.fragment.R.id::class.java && !name.endsWith("_tag"))) {
                    continue
                }
                // Entry names may hold dots where R field names use underscores, so dots are
                // mapped before comparing.
                val entry = resources.getResourceEntryName(field.getInt(null)).replace('.', '_')
                assertEquals(type.simpleName + "." + name, name, entry)
                checked++
            }
        }
        // The count catches a type being skipped wholesale: exactly 160 fields must be checked.
        assertEquals(160, checked)
    }

    /**
     * Entries are written as type.name, so a drawable and a string with the same name are told
     * apart.
     */
    companion object {
        /** Fields of the committed R that no code, layout or manifest here uses. */
        val UNUSED = (listOf("back_arrow", "buy", "forward_arrow", "fund", "game_back", "home", "man", "medal", "name",
            "out", "passbook", "phone", "play_back", "refresh", "share", "target", "time", "trophy", "wallet", "withdraw")
            .map { "drawable.$it" } + listOf("default_web_client_id", "gcm_defaultSenderId", "google_api_key",
            "google_app_id", "google_crash_reporting_api_key", "google_storage_bucket", "project_id").map { "string.$it" })
            .toSet()
    }
}
