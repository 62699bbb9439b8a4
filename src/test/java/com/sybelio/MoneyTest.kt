/*
 * Tests the wallet history, Deposit, Withdraw, Gutti and the guess history while logged in as the
 * data file's active user. Payments go through EasyUpiPayment. The tests set its static outcome to
 * choose the result, and read lastPayment to see what the app asked to pay; AppTest resets both
 * after each test. The balance and the server's records show whether the server recorded the
 * money. Stopping the server mid-test checks that a paid amount the server misses is reported, not
 * lost silently.
 */
package com.sybelio

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import dev.shreyaspatil.easyupipayment.model.TransactionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Wallet history, Deposit, Withdraw, Gutti and guess history, logged in as the data file's active user. */
class MoneyTest : AppTest() {
    /**
     * Adds a second user with no wallet rows, and a guessed number for Shillong's first round
     * dated today.
     */
    override fun extraData() = listOf("user|9000000002|1111|Empty User||1|0", "guess|Shillong|First Round|$today|27")

    /**
     * The deposit limits reach prefs from the server after the screen opens, so the test waits for
     * them before any amount is checked.
     */
    private fun deposit(): Deposit {
        home().homeBinding.btnAdd.performClick()
        val deposit = open(Deposit::class.java)
        waitFor { prefs.getString("max_deposit", "") == "10000" }
        return deposit
    }

    private fun withdraw(): Withdraw {
        home().homeBinding.btnWithdraw.performClick()
        return open(Withdraw::class.java)
    }

    /**
     * Position 0 of the method spinner means none chosen. The selection reaches remarkValue
     * through the looper, so the test waits for it before tapping submit.
     */
    private fun request(withdraw: Withdraw, amount: String, method: Int) {
        withdraw.findViewById<android.widget.EditText>(R.id.amount).setText(amount)
        withdraw.findViewById<android.widget.Spinner>(R.id.remark).setSelection(method)
        waitFor { withdraw.remarkValue == (if (method == 0) "" else withdraw.paymentMethods!![method]) }
        withdraw.findViewById<View>(R.id.btnSignUp).performClick()
    }

    @Test
    fun walletHistoryShowsCreditsAndDebits() {
        // Records a 200 debit first, so the list shows the opening credit followed by this debit.
        post("withdraw_request.php", "phone_number" to USER, "amount" to "200", "remark" to "PayTM")
        home().homeBinding.llWallet.performClick()
        val list = open(Wallet::class.java).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        val credit = row(list, 0)
        assertEquals("Opening Balance", text(credit, R.id.tvRemark))
        assertEquals("1000", text(credit, R.id.tvAmount))
        // Credits are coloured and backed differently from debits, as checked for the debit row
        // below.
        assertEquals(Color.parseColor("#417800"), credit.findViewById<TextView>(R.id.tvRemark).currentTextColor)
        assertEquals(R.drawable.adds, shadowOf(credit.findViewById<View>(R.id.llPlay).background).createdFromResId)
        val debit = row(list, 1)
        assertEquals("-200", text(debit, R.id.tvAmount))
        assertEquals(today, text(debit, R.id.tvDate))
        assertEquals(Color.parseColor("#FF0000"), debit.findViewById<TextView>(R.id.tvRemark).currentTextColor)
        assertEquals(R.drawable.minus, shadowOf(debit.findViewById<View>(R.id.llPlay).background).createdFromResId)
    }

    @Test
    fun walletHistoryOfAUserWithNoRowsSaysSo() {
        // A user with no ledger rows gets a dialog instead of an empty list.
        home("9000000002").homeBinding.llWallet.performClick()
        open(Wallet::class.java)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertEquals("No Data Found.", dialogMessage())
    }

    @Test
    fun walletRowsCountZeroAsCredit() {
        // MainActivity serves only as a Context for the adapter. Zero is shown as a credit and
        // -0.5 as a debit, so only negative amounts count as debits.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = WalletAdapter(listOf(WalletData().apply { amount = "0"; remark = "r" },
            WalletData().apply { amount = "-0.5"; remark = "r" }), activity)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(R.drawable.adds, shadowOf(holder.llPlay.background).createdFromResId)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(R.drawable.minus, shadowOf(holder.llPlay.background).createdFromResId)
    }

    @Test
    fun depositPaysTheServersPayeeAndIsSavedOnlyWhenPaid() {
        val deposit = deposit()
        deposit.depositBinding.tvAdd.performClick()
        // An empty amount is refused before any payment starts.
        assertEquals("Required!", deposit.depositBinding.etAmount.error)
        deposit.depositBinding.etAmount.setText("500")
        deposit.depositBinding.tvAdd.performClick()
        // With no outcome set, the payment fails. It still shows the payee and the amount
        // formatted to two places (500 gives 500.00), and the balance stays 1000.
        waitFor { toast() == "Failed" }
        assertEquals("admin@upi", EasyUpiPayment.lastPayment!!.payeeVpa)
        assertEquals("Admin", EasyUpiPayment.lastPayment!!.payeeName)
        assertEquals("500.00", EasyUpiPayment.lastPayment!!.amount)
        settle()
        assertEquals(1000, balance())

        // A successful payment is recorded, 1000 + 500 = 1500, and resuming Home makes it reload
        // the wallet.
        EasyUpiPayment.outcome = TransactionStatus.SUCCESS
        deposit.depositBinding.tvAdd.performClick()
        waitFor { deposit.isFinishing }
        assertEquals("Amount added to wallet", toast())
        assertEquals(1500, balance())
        homeController.pause().resume()
        waitFor { homeController.get().homeBinding.tvWallet.text.toString() == "1500" }

        deposit.depositBinding.tvContact.performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001", nextIntent()!!.data.toString())
    }

    @Test
    fun depositAmountMustLieWithinMinAndMax() {
        val deposit = deposit()
        // The limits are inclusive: 100 and 10000 pay, while 99 and 10001 are refused. An
        // eleven-digit amount, beyond int range, is also refused with the dialog.
        for ((amount, pays) in listOf("99" to false, "100" to true, "10000" to true, "10001" to false,
                "99999999999" to false)) {
            // Cleared on each pass, so a null afterwards proves that this amount started no
            // payment.
            EasyUpiPayment.lastPayment = null
            deposit.depositBinding.etAmount.setText(amount)
            deposit.depositBinding.tvAdd.performClick()
            if (pays) {
                assertEquals("$amount.00", EasyUpiPayment.lastPayment!!.amount)
            } else {
                assertNull(EasyUpiPayment.lastPayment)
                assertEquals("Amount should be between 100 and 10000", dialogMessage())
                tap(DialogInterface.BUTTON_POSITIVE)
            }
        }
    }

    @Test
    fun aPaidDepositThatTheServerMissesIsReported() {
        val deposit = deposit()
        // The payment succeeds but the server is down, so the app must report the missing record
        // and keep the screen open.
        server.stop()
        EasyUpiPayment.outcome = TransactionStatus.SUCCESS
        deposit.depositBinding.etAmount.setText("500")
        deposit.depositBinding.tvAdd.performClick()
        waitFor { toast().orEmpty().startsWith("Payment not recorded") }
        assertFalse(deposit.isFinishing)
    }

    @Test
    fun withdrawRecordsAValidRequest() {
        val withdraw = withdraw()
        assertEquals("Withdraw Time (00:00 to 11:59 PM)", withdraw.findViewById<TextView>(R.id.withdrawTime).text.toString())
        // 300 by the method at position 1 leaves 1000 - 300 = 700, and the ledger's last remark
        // names the method.
        request(withdraw, "300", 1)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertEquals("Withdraw request submitted", dialogMessage())
        assertEquals(700, balance())
        assertEquals("Withdraw (PayTM)", server.user(USER).ledger.last()[1])
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(withdraw.isFinishing)
    }

    @Test
    fun withdrawChecksAmountMethodWindowAndBalance() {
        val withdraw = withdraw()
        // With no amount entered, the field error comes before any other check.
        withdraw.findViewById<View>(R.id.btnSignUp).performClick()
        assertEquals("Amount is required.", withdraw.findViewById<android.widget.EditText>(R.id.amount).error)
        request(withdraw, "300", 0)
        assertEquals("Select Remark First.", dialogMessage())
        tap(DialogInterface.BUTTON_POSITIVE)

        // More than the balance is refused, and dismissing the dialog starts Deposit; the balance
        // is unchanged.
        request(withdraw, "99999999999", 2)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing }
        assertEquals("in sufficient Fund.", dialogMessage())
        tap(DialogInterface.BUTTON_POSITIVE)
        open(Deposit::class.java)
        assertEquals(1000, balance())

        // Setting this pref moves the withdraw window's end; a fresh Withdraw reads it and refuses
        // the request, and nothing reaches the server.
        prefs.edit().putString("max_withdraw", "12:00 AM").apply()
        val closed = Robolectric.buildActivity(Withdraw::class.java).setup().get()
        request(closed, "300", 1)
        assertEquals("Please Check App Withdraw Time.", dialogMessage())
        settle()
        assertEquals(1000, balance())
    }

    @Test
    fun guttiPaysTheGuessFeeAndRecordsTheRequestOnlyWhenPaid() {
        home().homeBinding.btnGutti.performClick()
        val gutti = open(Gutti::class.java)
        val b = gutti.guttiBinding
        // The spinner holds a Select Game prompt plus the two games, and normal is the guess fee
        // that the server sends.
        waitFor { b.game.adapter != null && b.game.adapter.count == 3 && prefs.getString("normal", "") == "50" }
        assertEquals("Select Game", b.game.adapter.getItem(0))
        assertEquals("Khanapara", b.game.adapter.getItem(2))
        // While the prompt is selected, game is empty, so submit asks for a game and starts no
        // payment.
        waitFor { gutti.game == "" }
        b.btnSubmit.performClick()
        assertEquals("Select Game", toast())
        assertNull(EasyUpiPayment.lastPayment)

        b.game.setSelection(1, false)
        waitFor { gutti.game == "Shillong" }
        // Picks the second round, which shows up in the recorded request.
        b.rbSr.performClick()
        b.btnSubmit.performClick()
        waitFor { toast() == "Failed" }
        assertEquals("50.00", EasyUpiPayment.lastPayment!!.amount)
        assertEquals("admin@upi", EasyUpiPayment.lastPayment!!.payeeVpa)
        // A failed fee payment must leave no guess request on the server.
        settle()
        assertTrue(server.guessRequests.isEmpty())

        EasyUpiPayment.outcome = TransactionStatus.SUCCESS
        b.btnSubmit.performClick()
        waitFor { gutti.isFinishing }
        // The request records the user, the game, the round, the Normal type and today's date.
        assertEquals(listOf(USER, "Shillong", "Second Round", "Normal", today), server.guessRequests.single().toList())
        open(Guess::class.java)
    }

    @Test
    fun guttiWithoutTheServerAsksForAGameAndReportsAPaymentNotRecorded() {
        home().homeBinding.btnGutti.performClick()
        val gutti = open(Gutti::class.java)
        waitFor { gutti.guttiBinding.game.adapter != null && prefs.getString("normal", "") == "50" }
        gutti.guttiBinding.game.setSelection(1, false)
        waitFor { gutti.game == "Shillong" }
        server.stop()
        EasyUpiPayment.outcome = TransactionStatus.SUCCESS
        gutti.guttiBinding.btnSubmit.performClick()
        waitFor { toast().orEmpty().startsWith("Payment not recorded") }
        assertFalse(gutti.isFinishing)

        // A fresh Gutti with the server down has no game to choose, so submit asks for one again.
        Robolectric.buildActivity(Gutti::class.java).setup().get().guttiBinding.btnSubmit.performClick()
        assertEquals("Select Game", toast())
    }

    @Test
    fun guessHistoryListsTheUsersGuessesWithTheirNumbers() {
        // Records two guesses; only Shillong's first round has a number, the one from the extra
        // data, so Khanapara's row shows NA.
        post("number.php", "phone_number" to USER, "amount" to "50", "trans_detail" to "t", "game_name" to "Shillong",
            "game_type" to "First Round", "fix_type" to "Normal")
        post("number.php", "phone_number" to USER, "amount" to "50", "trans_detail" to "t", "game_name" to "Khanapara",
            "game_type" to "First Round", "fix_type" to "Normal")
        home().homeBinding.navmenu.menu.performIdentifierAction(R.id.guessHistory, 0)
        val guess = open(Guess::class.java)
        val list = guess.guessBinding.recyclerView
        waitFor { list.adapter!!.itemCount == 2 }
        // Searching from yesterday to today still returns both guesses made today.
        pick(guess.guessBinding.etStartDate, LocalDate.now().minusDays(1))
        pick(guess.guessBinding.etEndDate, LocalDate.now())
        guess.guessBinding.btnSearch.performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("SHILLONG (First Round)", text(row(list, 0), R.id.tvGameName))
        assertEquals("Number: 27", text(row(list, 0), R.id.tvNumber))
        assertEquals("Number: NA", text(row(list, 1), R.id.tvNumber))
        assertFalse(guess.isFinishing)
        failsVisibly(guess.guessBinding.swipeContainer) { guess.guessBinding.btnSearch.performClick() }
    }
}
