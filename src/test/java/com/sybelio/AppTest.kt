package com.sybelio

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/**
 * Runs the app from MainActivity against the back end's stand-in, started in-process on the
 * shipped data file plus the lines that a test class adds.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    lateinit var homeController: ActivityController<Home>
    lateinit var today: String
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("myApp", Context.MODE_PRIVATE)

    open fun extraData(): List<String> = emptyList()

    @Before
    fun startServer() {
        // Runs before today is read, so today is the same day the rounds are checked against.
        waitOutMidnight()
        today = LocalDate.now().toString()
        // Port 0 lets the system pick a free port, read back through port(). A test class's lines
        // come after the shipped data.
        server = ApiServer.start(0, Files.readAllLines(Path.of("stubs/server/data.txt")) + extraData())
        // The app reads its server address from api.host, so this must be set before any screen
        // starts.
        System.setProperty("api.host", "http://127.0.0.1:" + server.port())
    }

    @After
    fun stopServer() {
        // The EasyUpiPayment fields are static. Clearing them keeps one test's payment result out
        // of the next.
        server.stop()
        EasyUpiPayment.outcome = null
        EasyUpiPayment.lastPayment = null
    }

    /** Runs the main looper, advancing its clock a little, until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        // Gives up after 10 s of real time. Each pass advances the looper clock 20 ms and sleeps
        // 10 ms so background threads can reply.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Lets replies that may still come arrive, for checks that nothing happened. */
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the screen that the app started last, which must be of this type. */
    fun <T : Activity> open(type: Class<T>): T {
        val intent = nextIntent() ?: error("No screen was started")
        // Taking the intent removes it from the queue, so each started screen can be opened once.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> launch(type: Class<T>): T {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // 3 s of looper time lets the splash pass and start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return open(type)
    }

    /** Stores the login of the data file's active user as Login does, then starts the app: Home. */
    fun home(mobile: String = USER): Home {
        // Stored before MainActivity starts, so the splash routes to Home.
        prefs.edit().putString("isLoggedIn", "1").putString("name", "Demo User").putString("mobile", mobile)
            .putString("status", "1").apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The controller is kept so tests can pause and resume Home.
        homeController = Robolectric.buildActivity(Home::class.java, nextIntent()).setup()
        val home = homeController.get()
        waitFor { home.homeBinding.tvWallet.text.isNotEmpty() && home.homeBinding.rvMain.adapter!!.itemCount > 0 }
        return home
    }

    fun balance() = ApiServer.balance(server.user(USER))

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a button of the dialog in front; the dialog hands the tap on through the main looper. */
    fun tap(which: Int) {
        dialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogMessage(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Picks a date in the DatePickerDialog that a tap on this field opens. */
    fun pick(field: TextView, date: LocalDate) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, LocalDate from 1, so March 2 becomes (year, 2,
        // 2).
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row view at this position, once the list has scrolled to it and laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        // RecyclerView makes holders only for rows it has laid out, so the list scrolls first.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pulls to refresh: calls the listener that the screen gave the layout. */
    fun refresh(swipe: SwipeRefreshLayout) {
        // Reads the private mListener field by reflection. A rename of that field inside the
        // library breaks this.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** With the server gone, a load started while the refresh spinner turns stops it and says so. */
    fun failsVisibly(swipe: SwipeRefreshLayout, load: () -> Unit) {
        server.stop()
        // The spinner is set first so the test can see the failing load turn it off.
        swipe.isRefreshing = true
        load()
        waitFor { !swipe.isRefreshing }
        assertTrue(toast()!!.startsWith("Network error"))
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    /** Sends a form to the stand-in as the app would, for state that another job makes. */
    fun post(endpoint: String, vararg fields: Pair<String, String>) {
        val connection = URL("http://127.0.0.1:${server.port()}/application_api/$endpoint").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        // Reading the reply waits until the server has handled the form.
        connection.inputStream.readBytes()
    }

    companion object {
        const val USER = "9876543210"

        /**
         * No round can be open in the day's first and last minute (Config.check is strict and
         * doesn't cross midnight), so the tests that need one wait those two minutes out.
         */
        fun waitOutMidnight() {
            // Minutes 0 and 1439 are 00:00–00:01 and 23:59–24:00. The loop sleeps in 1 s steps
            // until the clock leaves them.
            while (LocalTime.now().let { it.hour * 60 + it.minute } in setOf(0, 1439)) Thread.sleep(1000)
        }
    }
}
