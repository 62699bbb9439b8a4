/*
 * Drives the play screens through Robolectric, using AppTest's helpers and its fake server. It
 * covers the Chart results list, the SelectGame countdown that hands off to SN and HE, entering,
 * deleting and submitting bids, and the bid and win history lists. extraData adds one Shillong
 * result for today, 45 for the first round and 78 for the second, which the chart and the win
 * payouts build on. Tests that reach SelectGame through Home rely on the first Home row being that
 * game's first round. The others build SelectGame or SN straight from an Intent, so the close time
 * can be set to now or to a minute ahead.
 */
package com.sybelio

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

/** Chart, SelectGame, SN, HE, and bid and win history, logged in as the data file's active user. */
class PlayTest : AppTest() {
    /**
     * This is the result row that gives Chart its single entry for today and decides which bids in
     * the win-history test pay out: first round 45, second round 78.
     */
    override fun extraData() = listOf("result|Shillong|$today|45|78")

    /** From Home, the first game's open first round: SelectGame. */
    private fun selectGame(): SelectGame {
        val games = home().homeBinding.rvMain
        row(games, 0).findViewById<Button>(R.id.btnFrPlay).performClick()
        return open(SelectGame::class.java)
    }

    /**
     * Renders every adapter position into a throwaway FrameLayout parent and reads its tvS label,
     * so a list can be compared as plain strings in adapter order.
     */
    private fun labels(list: ListAdapter) = (0 until list.count).map {
        list.getView(it, null, FrameLayout(app)).findViewById<TextView>(R.id.tvS).text.toString()
    }

    /** Deletes the entry at this position through its row's delete button and the dialog's OK. */
    private fun delete(list: ListAdapter, position: Int) {
        list.getView(position, null, FrameLayout(app)).findViewById<TextView>(R.id.ivDelete).performClick()
        tap(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun chartListsTheGamesResultsBetweenTwoDates() {
        val games = home().homeBinding.rvMain
        row(games, 0).findViewById<ImageView>(R.id.ivChart).performClick()
        val chart = open(Chart::class.java)
        val list = chart.chartBinding.recyclerView
        refresh(chart.chartBinding.swipeContainer)
        // Waits for both the single row and the end of the refresh spinner, so the date read below
        // comes from the refreshed list.
        waitFor { list.adapter!!.itemCount == 1 && !chart.chartBinding.swipeContainer.isRefreshing }
        assertEquals(today, text(row(list, 0), R.id.tvDate))
        chart.chartBinding.btnSearch.performClick()
        // Searching before any date is picked must flag the start field instead of sending a
        // request.
        assertEquals("Enter Valid Date!!", chart.chartBinding.etStartDate.error)
        pick(chart.chartBinding.etStartDate, LocalDate.of(2026, 12, 1))
        pick(chart.chartBinding.etEndDate, LocalDate.of(2026, 12, 2))
        // The picker writes dates as yyyy-MM-dd, the same form the row dates are compared against
        // below.
        assertEquals("2026-12-01", chart.chartBinding.etStartDate.text.toString())
        chart.chartBinding.btnSearch.performClick()
        // The range gives two rows; the second has no second-round result, so its tvSr is hidden
        // rather than shown empty.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("FR: 45", text(row(list, 0), R.id.tvFr))
        assertEquals("SR: 78", text(row(list, 0), R.id.tvSr))
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.tvSr).visibility)
        assertEquals("2026-12-02", text(row(list, 1), R.id.tvDate))
        // The final search runs inside failsVisibly with the swipe container, the same closing
        // check the bid and win history tests use.
        failsVisibly(chart.chartBinding.swipeContainer) { chart.chartBinding.btnSearch.performClick() }
    }

    @Test
    fun selectGameCountsDownAndOpensSnAndHe() {
        val select = selectGame()
        // The countdown reads as HH:mm:ss followed by " Sec"; waiting for that shape shows the
        // timer has ticked at least once.
        waitFor { select.selectBinding.tvTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d Sec")) }
        select.selectBinding.cvNumber.performClick()
        // Tapping the number card starts SN with the round's name, type and close time copied into
        // extras.
        val sn = nextIntent()!!
        assertEquals(SN::class.java.name, sn.component!!.className)
        assertEquals("Shillong", sn.getStringExtra("gameName"))
        assertEquals("First Round", sn.getStringExtra("gameType"))
        assertEquals("11:59 PM", sn.getStringExtra("closeTime"))
        select.selectBinding.cvHousing.performClick()
        // The housing card hands the same close time to HE.
        assertEquals("11:59 PM", open(HE::class.java).intent.getStringExtra("closeTime"))
    }

    /** SelectGame opened straight, for a round that closes at this time. */
    private fun selectGameClosingAt(closeTime: String) = Robolectric.buildActivity(SelectGame::class.java,
        android.content.Intent(app, SelectGame::class.java).putExtra("gameName", "Shillong")
            .putExtra("gameType", "First Round").putExtra("closeTime", closeTime)).setup()

    @Test
    fun selectGameOpensHomeWhenTheCountdownEndsOrTheCloseTimeIsUnreadable() {
        // There are two ways the countdown has nothing to run: a close time equal to the current
        // minute, formatted as the app writes it, and a string that does not parse. Both must
        // finish SelectGame and lead to Home.
        for (closeTime in listOf(SimpleDateFormat("hh:mm a").format(Date()), "late")) {
            val select = selectGameClosingAt(closeTime).get()
            waitFor { select.isFinishing }
            open(Home::class.java)
        }
    }

    @Test
    fun selectGameCountsDownOnlyWhileItShows() {
        // The round closes one minute from now, so the screen is still open when first shown.
        val controller = selectGameClosingAt(SimpleDateFormat("hh:mm a").format(Date(System.currentTimeMillis() + 60000)))
        // SN is started before stopping, so the null intent checked later shows that nothing new
        // was started while the screen was stopped.
        controller.get().selectBinding.cvNumber.performClick()
        assertEquals(SN::class.java.name, nextIntent()!!.component!!.className)
        // While stopped, two minutes of main-looper time pass, well beyond the close time. The
        // screen neither finishes nor starts anything, so the timer must be halted while hidden.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertFalse(controller.get().isFinishing)
        assertNull(nextIntent())
        // On coming back, the elapsed time is seen at once and the screen closes to Home.
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        open(Home::class.java)
    }

    @Test
    fun countdownShowsHoursMinutesAndSeconds() {
        val select = selectGame()
        // onTick takes the milliseconds left: 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s,
        // giving 01:02:05.
        select.MyCounter(0, 1000).onTick(3725000)
        assertEquals("01:02:05 Sec", select.selectBinding.tvTime.text.toString())
        // 59999 ms is cut down to 59 whole seconds, not rounded up to a minute.
        select.MyCounter(0, 1000).onTick(59999)
        assertEquals("00:00:59 Sec", select.selectBinding.tvTime.text.toString())
    }

    @Test
    fun singleNumberEntriesAreListedDeletedAndSubmitted() {
        selectGame().selectBinding.cvNumber.performClick()
        val sn = open(SN::class.java)
        val b = sn.snBinding
        assertEquals("Shillong (First Round)", b.titleToolbar.text.toString())
        assertEquals(today, b.tvDate.text.toString())
        // Three entries worth 10 + 20 + 5 = 35 points.
        for ((number, points) in listOf("12" to "10", "34" to "20", "56" to "5")) {
            b.autoCompleteTextView.setText(number)
            b.etPoints.setText(points)
            b.btSubmit.performClick()
        }
        assertEquals(listOf("Single Number : 12", "Single Number : 34", "Single Number : 56"), labels(b.gridView.adapter))
        assertEquals("Total Points : 35", b.totalPt.text.toString())
        // Removing the middle entry (34 for 20 points) leaves 15 points.
        delete(b.gridView.adapter, 1)
        assertEquals(listOf("Single Number : 12", "Single Number : 56"), labels(b.gridView.adapter))
        assertEquals("Total Points : 15", b.totalPt.text.toString())

        b.btSubmitFinal.performClick()
        waitFor { sn.isFinishing }
        // Only the 15 points still listed are charged, 1000 - 15 = 985, and the server receives
        // the two remaining bids in list order.
        assertEquals(985, balance())
        assertEquals(listOf("12", "56"), server.bids.map { it.number })
        assertEquals(listOf(10L, 5L), server.bids.map { it.points })
        // After a successful submit, the locally stored plays are emptied.
        assertEquals(0, DatabaseShillongPlay(app).getAllPlays().size)
    }

    @Test
    fun singleNumberChecksItsFieldsAndKeepsEntriesTheServerRefuses() {
        selectGame().selectBinding.cvNumber.performClick()
        val sn = open(SN::class.java)
        val b = sn.snBinding
        // A one-digit number, a three-digit number and an empty field are all refused; a number
        // needs exactly two digits.
        for (wrong in listOf("5", "100", "")) {
            b.autoCompleteTextView.setText(wrong)
            b.etPoints.setText("10")
            b.btSubmit.performClick()
            assertEquals("Enter a number 00 to 99", b.autoCompleteTextView.error)
        }
        // A valid number with empty points is refused on the points field, and nothing has reached
        // the list.
        b.autoCompleteTextView.setText("00")
        b.etPoints.setText("")
        b.btSubmit.performClick()
        assertEquals("Enter Points", b.etPoints.error)
        assertEquals(0, b.gridView.adapter.count)

        // 5000 points is more than the 1000 balance, so the server refuses the submit. The entry
        // stays listed, the screen stays open and nothing is charged.
        b.autoCompleteTextView.setText("99")
        b.etPoints.setText("5000")
        b.btSubmit.performClick()
        b.btSubmitFinal.performClick()
        waitFor { toast() == "Insufficient balance" }
        assertFalse(sn.isFinishing)
        assertEquals(listOf("Single Number : 99"), labels(b.gridView.adapter))
        assertEquals(1000, balance())
    }

    @Test
    fun nothingIsSentOnceTheRoundHasClosed() {
        // The close time is the current minute, so the round counts as closed when SN is built.
        val intent = android.content.Intent(app, SN::class.java).putExtra("gameName", "Shillong")
            .putExtra("gameType", "First Round").putExtra("closeTime", SimpleDateFormat("hh:mm a").format(Date()))
        val sn = Robolectric.buildActivity(SN::class.java, intent).setup().get()
        sn.snBinding.autoCompleteTextView.setText("12")
        sn.snBinding.etPoints.setText("10")
        sn.snBinding.btSubmit.performClick()
        sn.snBinding.btSubmitFinal.performClick()
        // Submitting shows the closed notice; after settle, no bid has reached the server and the
        // screen stays open.
        assertEquals("Market Closed..", toast())
        settle()
        assertTrue(server.bids.isEmpty())
        assertFalse(sn.isFinishing)
    }

    @Test
    fun housingAndEndingEntriesAreListedDeletedAndSubmitted() {
        selectGame().selectBinding.cvHousing.performClick()
        val he = open(HE::class.java)
        val b = he.heBinding
        // Open is selected by default, so the first digit becomes a Housing bid; after switching
        // to Close, the next two become Ending bids.
        assertTrue(b.rbOpen.isChecked)
        b.autoCompleteTextView.setText("4")
        b.etPoints.setText("10")
        b.btSubmit.performClick()
        b.rbClose.performClick()
        for (digit in listOf("5", "6")) {
            b.autoCompleteTextView.setText(digit)
            b.etPoints.setText("20")
            b.btSubmit.performClick()
        }
        // A two-digit entry is refused, since each housing or ending bid is one digit from 0 to 9.
        b.autoCompleteTextView.setText("12")
        b.btSubmit.performClick()
        assertEquals("Enter a digit 0 to 9", b.autoCompleteTextView.error)
        assertEquals(listOf("Housing : 4", "Ending : 5", "Ending : 6"), labels(b.gridView.adapter))
        // Deleting the last entry (Ending 6 for 20 points) leaves 10 + 20 = 30 points, and 1000 -
        // 30 = 970 after submit.
        delete(b.gridView.adapter, 2)
        assertEquals("Total Points : 30", b.totalPt.text.toString())
        b.btSubmitFinal.performClick()
        waitFor { he.isFinishing }
        assertEquals(970, balance())
        // Each bid sends both fields, with NA in the one that does not apply to its kind.
        assertEquals(listOf("4", "NA"), server.bids.map { it.housing })
        assertEquals(listOf("NA", "5"), server.bids.map { it.ending })
    }

    @Test
    fun playRowsLabelNumbersHouseDigitsAndEndingDigits() {
        // Builds a play with only the three fields the label depends on, plus a fixed id and 10
        // points.
        fun play(number: String, housing: String, ending: String) =
            PlayData().apply { id = "1"; this.number = number; this.housing = housing; this.ending = ending; points = "10" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // NA and an empty string both count as absent, and a play with both housing and ending
        // lists them together.
        val adapter = PlayAdapter(listOf(play("07", "NA", "NA"), play("NA", "3", "NA"), play("", "", "8"),
            play("NA", "3", "8")), activity)
        assertEquals(listOf("Single Number : 07", "Housing : 3", "Ending : 8", "Housing : 3, Ending : 8"), labels(adapter))
        // The ticket line shows the play's points.
        assertEquals("Points : 10", adapter.getView(0, null, FrameLayout(app)).findViewById<TextView>(R.id.tvTicket).text.toString())
    }

    @Test
    fun bidHistoryListsTheBidsPlacedBetweenTwoDates() {
        // One request with comma-separated parallel lists places two bids: number 12 for 10 points
        // and ending 3 for 20 points.
        post("set_other_bid.php", "phone_number" to USER, "game_name" to "Khanapara", "game_type" to "Second Round",
            "number" to "12,NA", "housing" to "NA,NA", "ending" to "NA,3", "points" to "10,20")
        home().homeBinding.navmenu.menu.performIdentifierAction(R.id.playHistory, 0)
        val bids = open(Bids::class.java)
        val list = bids.bidBinding.recyclerView
        // The list shows both bids before any dates are chosen, and again after searching today's
        // range.
        waitFor { list.adapter!!.itemCount == 2 }
        pick(bids.bidBinding.etStartDate, LocalDate.now())
        pick(bids.bidBinding.etEndDate, LocalDate.now())
        bids.bidBinding.btnSearch.performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        val number = row(list, 0)
        // Game names appear upper-cased, with the round type in parentheses.
        assertEquals("KHANAPARA (Second Round)", text(number, R.id.tvGameName))
        assertEquals("Number: 12", text(number, R.id.tvNumber))
        assertEquals(View.GONE, number.findViewById<View>(R.id.tvHousing).visibility)
        assertEquals("10 Coins", text(number, R.id.tvPoint))
        val ending = row(list, 1)
        assertEquals(View.GONE, ending.findViewById<View>(R.id.tvNumber).visibility)
        assertEquals("Ending: 3", text(ending, R.id.tvEnding))
        assertEquals(today, text(ending, R.id.tvDate))
        failsVisibly(bids.bidBinding.swipeContainer) { bids.bidBinding.btnSearch.performClick() }
    }

    @Test
    fun winHistoryListsWinningBidsAndTheWalletCreditsThem() {
        // Two posts place bids worth 10 + 5 + 5 + 2 = 22 points. Against the 45/78 result, the
        // test expects number 45 to pay 800 (10 x 80), housing 4 to pay 45 (5 x 9) and
        // second-round ending 8 to pay 18 (2 x 9), while ending 0 pays nothing.
        post("set_other_bid.php", "phone_number" to USER, "game_name" to "Shillong", "game_type" to "First Round",
            "number" to "45,NA,NA", "housing" to "NA,4,NA", "ending" to "NA,NA,0", "points" to "10,5,5")
        post("set_other_bid.php", "phone_number" to USER, "game_name" to "Shillong", "game_type" to "Second Round",
            "number" to "NA", "housing" to "NA", "ending" to "8", "points" to "2")
        val home = home()
        // The wallet must read 1000 - 22 + 800 + 45 + 18 = 1841 when Home opens.
        assertEquals((1000 - 22 + 10 * 80 + 5 * 9 + 2 * 9).toString(), home.homeBinding.tvWallet.text.toString())
        home.homeBinding.navmenu.menu.performIdentifierAction(R.id.winHistory, 0)
        val wins = open(Wins::class.java)
        val list = wins.winBinding.recyclerView
        // Three winning rows, listed in the order the bids were placed.
        waitFor { list.adapter!!.itemCount == 3 }
        pick(wins.winBinding.etStartDate, LocalDate.now())
        pick(wins.winBinding.etEndDate, LocalDate.now())
        wins.winBinding.btnSearch.performClick()
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals("800 Coins", text(row(list, 0), R.id.tvWinPoint))
        assertEquals("Housing: 4", text(row(list, 1), R.id.tvHousing))
        assertEquals("45 Coins", text(row(list, 1), R.id.tvWinPoint))
        assertEquals("SHILLONG (Second Round)", text(row(list, 2), R.id.tvGameName))
        assertEquals("18 Coins", text(row(list, 2), R.id.tvWinPoint))
        failsVisibly(wins.winBinding.swipeContainer) { wins.winBinding.btnSearch.performClick() }
    }

    @Test
    fun bidAndWinRowsHideAbsentFieldsAndShowThemAgainWhenRecycled() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Absent values come as NA, na or empty, and all three hide their field.
        val bid = BidData().apply { game_name = "g"; number = "NA"; housing = ""; ending = "3"; points = "1" }
        val bidAdapter = BidAdapter(listOf(bid, BidData().apply { game_name = "g"; number = "12"; housing = "na"; ending = "NA" }), activity)
        val bidRow = bidAdapter.onCreateViewHolder(FrameLayout(activity), 0)
        bidAdapter.onBindViewHolder(bidRow, 0)
        val shown = { id: Int -> bidRow.itemView.findViewById<View>(id).visibility == View.VISIBLE }
        assertEquals(listOf(false, false, true), listOf(R.id.tvNumber, R.id.tvHousing, R.id.tvEnding).map(shown))
        // Rebinding the same holder to the second bid must turn the number field back on and hide
        // the ending field that the first bind showed.
        bidAdapter.onBindViewHolder(bidRow, 1)
        assertEquals(listOf(true, false, false), listOf(R.id.tvNumber, R.id.tvHousing, R.id.tvEnding).map(shown))

        // An empty number and an NA ending leave only the housing field visible.
        val win = WinData().apply { game_name = "g"; number = ""; housing = "7"; ending = "NA"; win_points = "63" }
        val winAdapter = WinAdapter(listOf(win), activity)
        val winRow = winAdapter.onCreateViewHolder(FrameLayout(activity), 0)
        winAdapter.onBindViewHolder(winRow, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.tvNumber, R.id.tvHousing, R.id.tvEnding).map { winRow.itemView.findViewById<View>(it).visibility })
        assertEquals("63 Coins", winRow.itemView.findViewById<TextView>(R.id.tvWinPoint).text.toString())
    }
}
