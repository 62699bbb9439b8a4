/*
 * Tests Home, Profile and Rates after home() has stored the active user's login and opened Home.
 * The extra data adds two games to the data file's two, so the game list holds four rows. Rows 0
 * and 1 are the open games, row 2 is the one the tests expect to read TIME OUT, and row 3 the one
 * they expect to read CLOSED. Each tap is checked through the screen it starts, which nextIntent
 * consumes one at a time. The texts that load from the server are awaited with waitFor.
 */
package com.sybelio

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home, Profile and Rates, logged in as the data file's active user. */
class HomeTest : AppTest() {
    /**
     * Appended after the data file's lines; the tests below expect these games at positions 2 and
     * 3.
     */
    override fun extraData() = listOf("game|Dawn|00:00|12:00 AM|00:00|12:00 AM|1", "game|Shut|00:00|11:59 PM|00:00|11:59 PM|0")

    @Test
    fun homeShowsWalletGamesAndSlider() {
        val home = home()
        assertEquals("1000", home.homeBinding.tvWallet.text.toString())
        val games = home.homeBinding.rvMain
        // Four rows: two from the data file plus the two added here.
        waitFor { games.adapter!!.itemCount == 4 }
        val open = row(games, 0)
        assertEquals("PLAY NOW", text(open, R.id.btnFrPlay))
        assertEquals("PLAY NOW", text(open, R.id.btnSrPlay))
        // The time cell joins the open and close values with a hyphen.
        assertEquals("00:00-11:59 PM", text(open, R.id.tvFrTime))
        assertEquals("TIME OUT", text(row(games, 2), R.id.btnFrPlay))
        assertEquals("CLOSED", text(row(games, 3), R.id.btnSrPlay))
        val slider = home.homeBinding.flipper
        assertEquals(2, slider.childCount)
        // The slider image loads asynchronously, so the test waits until it is a bitmap and then
        // samples a fixed pixel against the served image's colour.
        waitFor { (slider.getChildAt(1) as ImageView).drawable is BitmapDrawable }
        assertEquals(0xFF43A047.toInt(), ((slider.getChildAt(1) as ImageView).drawable as BitmapDrawable).bitmap.getPixel(5, 5))
    }

    @Test
    fun playOpensSelectGameOnAnOpenRoundOnlyAndChartOpensChart() {
        val games = home().homeBinding.rvMain
        waitFor { games.adapter!!.itemCount == 4 }
        // A closed round refuses with a toast and starts no screen.
        row(games, 2).findViewById<android.widget.Button>(R.id.btnSrPlay).performClick()
        assertEquals("Market Closed..", toast())
        assertNull(nextIntent())
        // The other unplayable state starts no screen either.
        row(games, 3).findViewById<android.widget.Button>(R.id.btnFrPlay).performClick()
        assertNull(nextIntent())
        row(games, 1).findViewById<ImageView>(R.id.ivChart).performClick()
        assertEquals("Khanapara", open(Chart::class.java).gameName)
        row(games, 1).findViewById<android.widget.Button>(R.id.btnSrPlay).performClick()
        val intent = nextIntent()!!
        assertEquals(SelectGame::class.java.name, intent.component!!.className)
        assertEquals("Khanapara", intent.getStringExtra("gameName"))
        assertEquals("Second Round", intent.getStringExtra("gameType"))
        // The intent carries the game, the round's label and its close time.
        assertEquals("11:59 PM", intent.getStringExtra("closeTime"))
    }

    @Test
    fun everyMenuItemAndButtonOpensItsScreen() {
        val home = home()
        val b = home.homeBinding
        val menu = b.navmenu.menu
        // Each menu item is paired with the screen it must start; nextIntent removes each intent,
        // so every check sees only that item's start.
        for ((item, screen) in listOf(R.id.profile to Profile::class.java, R.id.wallet to Wallet::class.java,
                R.id.gameRate to Rates::class.java, R.id.playHistory to Bids::class.java,
                R.id.winHistory to Wins::class.java, R.id.guessHistory to Guess::class.java)) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, nextIntent()!!.component!!.className)
        }
        for ((button, screen) in listOf(b.llWallet to Wallet::class.java, b.btnAdd to Deposit::class.java,
                b.btnWithdraw to Withdraw::class.java, b.btnGutti to Gutti::class.java)) {
            button.performClick()
            assertEquals(screen.name, nextIntent()!!.component!!.className)
        }
        b.btnWhatsapp.performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001", nextIntent()!!.data.toString())
        // Choosing Home while on Home starts nothing.
        menu.performIdentifierAction(R.id.home, 0)
        assertNull(nextIntent())
        menu.performIdentifierAction(R.id.share, 0)
        // Share wraps a SEND intent, whose text is the app's name, in a chooser.
        val chooser = nextIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("SybeLio", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun logoutClearsTheLoginAndOpensLogin() {
        val home = home()
        // Logout removes isLoggedIn, finishes Home and starts Login.
        home.homeBinding.navmenu.menu.performIdentifierAction(R.id.logout, 0)
        assertNull(prefs.getString("isLoggedIn", null))
        assertTrue(home.isFinishing)
        open(Login::class.java)
    }

    @Test
    fun refreshReloadsWalletAndGames() {
        val home = home()
        // Credits 250 directly on the server, so only a real reload can show 1000 + 250 = 1250.
        post("add_amount.php", "phone_number" to USER, "amount" to "250", "trans_detail" to "test")
        home.homeBinding.fabRefresh.performClick()
        waitFor { home.homeBinding.tvWallet.text.toString() == "1250" }
        waitFor { home.homeBinding.rvMain.adapter!!.itemCount == 4 }
    }

    @Test
    fun profileShowsTheUsersNameAndPhone() {
        home().homeBinding.navmenu.menu.performIdentifierAction(R.id.profile, 0)
        val profile = open(Profile::class.java)
        // The profile fills in its name after the server replies.
        waitFor { profile.profileBinding.tvname.text.toString() == "Demo User" }
        assertEquals(USER, profile.profileBinding.tvMobile.text.toString())
    }

    @Test
    fun ratesListsTheServersRates() {
        home().homeBinding.navmenu.menu.performIdentifierAction(R.id.gameRate, 0)
        val rates = open(Rates::class.java).ratesBinding.rvRates
        // The server lists three rates; rows 0 and 2 are the first and last.
        waitFor { rates.adapter!!.itemCount == 3 }
        assertEquals("Single Number", text(row(rates, 0), R.id.tvGameName))
        assertEquals("80", text(row(rates, 0), R.id.tvRate))
        assertEquals("Ending", text(row(rates, 2), R.id.tvGameName))
    }
}
