package com.sybelio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start in its host (README: the start command): launches MainActivity under
 * Robolectric, lets the splash pass, and saves a PNG of each screen it reaches under target/.
 * It asserts nothing, and its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // setup runs create, start and resume, so the screen is laid out and can be drawn.
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        save(splash, "1-splash")
        // Advances the looper clock 3 s so the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // If the splash started nothing, only its picture is saved.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val next = Robolectric.buildActivity(screen, intent).setup().get()
        // Lets the screen's first replies arrive from api.host, when one answers.
        repeat(100) {
            // 100 passes of 20 ms give about 2 s of real time for network threads to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        save(next, "2-" + screen.simpleName.lowercase())
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Needs a laid-out decor view: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
