/*
 * Checks Config.check's time window and GameDataAdapter's per-round buttons under Robolectric,
 * without a server. check takes an open time in 24-hour HH:mm form and a close time in 12-hour
 * hh:mm a form. It returns yes only strictly between them, no outside that range, and an empty
 * string when either time cannot be read. Tests that depend on the current time first call
 * waitOutMidnight, and they use checkAround so that the formatted times and check's own clock fall
 * in the same minute.
 */
package com.sybelio

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rules under the Home jobs: Config.check and GameDataAdapter's rows. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /** Calls check within one minute of the clock, so that "now" is the same minute for both. */
    private fun checkAround(timeOne: (Date) -> String, timeTwo: (Date) -> String): String {
        // Retries until the minute read before and after the call is the same; otherwise a minute
        // change during the call would shift the window by one.
        while (true) {
            val minute = SimpleDateFormat("HH:mm").format(Date())
            val now = Date()
            val result = Config().check(timeOne(now), timeTwo(now))
            if (SimpleDateFormat("HH:mm").format(Date()) == minute) return result
        }
    }

    /**
     * Format now plus the given minutes in the two forms check expects.
     */
    private fun h24(date: Date, minutes: Int) = SimpleDateFormat("HH:mm").format(Date(date.time + minutes * 60000L))
    private fun h12(date: Date, minutes: Int) = SimpleDateFormat("hh:mm a").format(Date(date.time + minutes * 60000L))

    @Test
    fun checkIsYesStrictlyInsideTheWindowOnly() {
        AppTest.waitOutMidnight()
        assertEquals("yes", Config().check("00:00", "11:59 PM"))
        // An open time of exactly now or a close time of exactly now falls outside; only one
        // minute on each side falls inside.
        assertEquals("no", checkAround({ h24(it, 0) }, { h12(it, 1) }))
        assertEquals("no", checkAround({ h24(it, -1) }, { h12(it, 0) }))
        assertEquals("yes", checkAround({ h24(it, -1) }, { h12(it, 1) }))
        // 12:00 AM is midnight at the start of the day, so no time falls before it.
        assertEquals("no", Config().check("00:00", "12:00 AM"))
        // An unreadable open time, or a close time in 24-hour form, gives an empty result.
        assertEquals("", Config().check("noon", "11:59 PM"))
        assertEquals("", Config().check("00:00", "23:59"))
    }

    private fun bind(game: GameData, status: String?): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The status preference decides whether the row of play buttons shows; null removes it.
        val prefs = activity.getSharedPreferences("myApp", 0).edit()
        (if (status == null) prefs.remove("status") else prefs.putString("status", status)).apply()
        val adapter = GameDataAdapter(listOf(game), activity)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun game(frClose: String, status: String) = GameData().apply {
        // The second round is open all day, so its button reflects only gameStatus.
        gameName = "Shillong"; frOpenTime = "00:00"; frCloseTime = frClose; srOpenTime = "00:00"; srCloseTime = "11:59 PM"
        frResult = "45"; srResult = "NA"; gameStatus = status
    }

    @Test
    fun gameRowsShowOpenTimedOutAndClosedRoundsAndHidePlayForNewUsers() {
        val row = bind(game("12:00 AM", "1"), "1")
        val fr = row.findViewById<android.widget.Button>(R.id.btnFrPlay)
        val sr = row.findViewById<android.widget.Button>(R.id.btnSrPlay)
        // A first round closing at 12:00 AM is already past, so it reads TIME OUT in red, while
        // the second round reads PLAY NOW in green. The result time is the close time plus 15
        // minutes: 12:00 AM gives 12:15 AM.
        assertEquals("TIME OUT", fr.text.toString())
        assertEquals(ContextCompat.getColor(row.context, R.color.red), fr.currentTextColor)
        assertEquals("PLAY NOW", sr.text.toString())
        assertEquals(ContextCompat.getColor(row.context, R.color.green), sr.currentTextColor)
        assertEquals("Time: 12:15 AM", row.findViewById<android.widget.TextView>(R.id.tvFrResultTime).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llPlay).visibility)

        // gameStatus 0 marks the game CLOSED and its buttons black, even inside the window.
        val closed = bind(game("11:59 PM", "0"), "1")
        assertEquals("CLOSED", closed.findViewById<android.widget.Button>(R.id.btnFrPlay).text.toString())
        assertEquals(ContextCompat.getColor(row.context, R.color.black),
            closed.findViewById<android.widget.Button>(R.id.btnSrPlay).currentTextColor)

        // Status 0 or no status hides the play row.
        assertEquals(View.GONE, bind(game("11:59 PM", "1"), "0").findViewById<View>(R.id.llPlay).visibility)
        assertEquals(View.GONE, bind(game("11:59 PM", "1"), null).findViewById<View>(R.id.llPlay).visibility)

        // An unreadable close time counts as timed out and leaves the result time blank.
        val unreadable = bind(game("late", "1"), "1")
        assertEquals("TIME OUT", unreadable.findViewById<android.widget.Button>(R.id.btnFrPlay).text.toString())
        assertEquals("", unreadable.findViewById<android.widget.TextView>(R.id.tvFrResultTime).text.toString())
    }

    @Test
    fun closeTimesReadTheSameInAnyLanguage() {
        AppTest.waitOutMidnight()
        val locale = Locale.getDefault()
        // The assertions below hold under a Korean default locale only if "11:59 PM" is read as it
        // is in English; the old default is restored in finally for later tests.
        Locale.setDefault(Locale.KOREA)
        try {
            assertEquals("yes", Config().check("00:00", "11:59 PM"))
            val row = bind(game("11:59 PM", "1"), "1")
            assertEquals("PLAY NOW", row.findViewById<android.widget.Button>(R.id.btnFrPlay).text.toString())
            // 11:59 PM plus 15 minutes wraps past midnight to 12:14 AM.
            assertEquals("Time: 12:14 AM", row.findViewById<android.widget.TextView>(R.id.tvFrResultTime).text.toString())
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SelectGame::class.java)
                .putExtra("closeTime", "11:59 PM")
            assertFalse(Robolectric.buildActivity(SelectGame::class.java, intent).setup().get().isFinishing)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
