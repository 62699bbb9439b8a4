/*
 * Drives the sign-up and login screens under Robolectric against the in-process ApiServer that
 * AppTest starts. Each test reaches its screen from MainActivity through launch. It fills the
 * binding's fields, taps the button, and then polls with waitFor, because the replies arrive on
 * the main looper after the tap. Outcomes are read from the myApp shared preferences, from the
 * server's user records, from toasts and from the next started intent. Tests that check nothing
 * happened call settle before asserting, so that late replies would have landed.
 */
package com.sybelio

import android.content.Intent
import androidx.core.view.GravityCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.sybelio.databinding.NavheaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Sign up, log in and the push token, from the app's start with no login stored. */
class AccountTest : AppTest() {
    /**
     * Returns right after the tap, without waiting, so each caller polls for its own outcome.
     */
    private fun signUp(name: String, mobile: String, password: String): Sign {
        val sign = launch(Sign::class.java)
        sign.signBinding.etName.setText(name)
        sign.signBinding.etMobile.setText(mobile)
        sign.signBinding.etPassword.setText(password)
        sign.signBinding.btnSign.performClick()
        return sign
    }

    private fun logIn(mobile: String, password: String): Login {
        // Login is reached only through Sign's login link; open also asserts that this tap started
        // Login.
        launch(Sign::class.java).signBinding.tvLogin.performClick()
        val login = open(Login::class.java)
        login.loginBinding.etMobile.setText(mobile)
        login.loginBinding.etPassword.setText(password)
        login.loginBinding.btnLogin.performClick()
        return login
    }

    @Test
    fun signUpStoresTheLoginAndOpensHome() {
        val sign = signUp("New Player", "9123456789", "4321")
        // Sign finishes only after the server accepts the account, and open then asserts that Home
        // was the screen started next.
        waitFor { sign.isFinishing }
        open(Home::class.java)
        assertEquals("New Player", prefs.getString("name", ""))
        assertEquals("9123456789", prefs.getString("mobile", ""))
        // A fresh account is stored with status 0, unlike the data file's active user, whom the
        // login test below reads back as 1.
        assertEquals("0", server.user("9123456789").status)
        assertEquals("4321", server.user("9123456789").password)
    }

    @Test
    fun signUpWithATakenNumberShowsTheRefusal() {
        val sign = signUp("Someone", USER, "4321")
        waitFor { toast() == "Mobile number already registered" }
        assertFalse(sign.isFinishing)
        // The existing password is unchanged, which shows that the refused sign-up did not
        // overwrite the account.
        assertEquals("1234", server.user(USER).password)
    }

    @Test
    fun signUpChecksMobilePasswordAndName() {
        // Each fix exposes the next check: nine digits fail the mobile check, then a
        // three-character password fails, then a one-letter name fails.
        val sign = signUp("Someone", "912345678", "4321")
        assertEquals("Enter Valid Mobile Number", sign.signBinding.etMobile.error)
        sign.signBinding.etMobile.setText("9123456789")
        sign.signBinding.etPassword.setText("123")
        sign.signBinding.btnSign.performClick()
        assertEquals("Min password length 4", sign.signBinding.etPassword.error)
        sign.signBinding.etPassword.setText("1234")
        sign.signBinding.etName.setText("S")
        sign.signBinding.btnSign.performClick()
        assertEquals("Min name length 2", sign.signBinding.etName.error)
        // Waits for any late request before checking that neither number was registered.
        settle()
        assertNull(server.user("912345678"))
        assertNull(server.user("9123456789"))
    }

    @Test
    fun logInStoresTheUserAndHomeShowsTheirWalletAndGames() {
        val login = logIn(USER, "1234")
        waitFor { login.isFinishing }
        assertEquals("Demo User", prefs.getString("name", ""))
        assertEquals(USER, prefs.getString("mobile", ""))
        assertEquals("1", prefs.getString("status", ""))
        assertEquals("demo@example.com", prefs.getString("email", ""))
        val home = open(Home::class.java)
        waitFor { home.homeBinding.tvWallet.text.toString() == "1000" }
        // The data file holds two games, in this order.
        waitFor { home.homeBinding.rvMain.adapter!!.itemCount == 2 }
        assertEquals("Shillong", text(row(home.homeBinding.rvMain, 0), R.id.tvGameName))
        assertEquals("Khanapara", text(row(home.homeBinding.rvMain, 1), R.id.tvGameName))
        home.homeBinding.ivMenu.performClick()
        // The drawer slides in on draw passes, which the host doesn't make: computeScroll stands in.
        waitFor { home.homeBinding.drawerLayout.computeScroll(); home.homeBinding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        // The drawer header is child 0 of the navigation view and shows the stored name and phone.
        val header = NavheaderBinding.bind(home.homeBinding.navmenu.getHeaderView(0))
        assertEquals("Demo User", header.tvName.text.toString())
        assertEquals(USER, header.tvPhone.text.toString())
    }

    @Test
    fun logInWithAWrongPasswordShowsTheRefusal() {
        val login = logIn(USER, "9999")
        waitFor { toast() == "Invalid mobile number or password" }
        assertFalse(login.isFinishing)
        // No isLoggedIn key means the refused login stored nothing.
        assertNull(prefs.getString("isLoggedIn", null))
        // Tapping again with the server stopped exercises the connection-failure path, which the
        // app reports with a toast.
        server.stop()
        login.loginBinding.btnLogin.performClick()
        waitFor { toast().orEmpty().startsWith("Network error") }
    }

    @Test
    fun logInChecksTheFields() {
        // The password of three characters is refused; the five-digit mobile that follows is
        // refused too.
        val login = logIn(USER, "123")
        assertEquals("Min password length 4", login.loginBinding.etPassword.error)
        login.loginBinding.etMobile.setText("98765")
        login.loginBinding.btnLogin.performClick()
        assertEquals("Enter Valid Mobile Number", login.loginBinding.etMobile.error)
        settle()
        assertNull(prefs.getString("isLoggedIn", null))
    }

    @Test
    fun forgotOpensTheAdminsWhatsAppAndSignLinkOpensSign() {
        val login = logIn("", "")
        // The forgot link's chat target comes from admin_wp, which the screen receives from the
        // server after it opens, so the test waits for it before tapping.
        waitFor { prefs.getString("admin_wp", "") != "" }
        login.loginBinding.tvForgot.performClick()
        val chat = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001", chat.data.toString())
        login.loginBinding.tvSign.performClick()
        open(Sign::class.java)
    }

    @Test
    fun theIssuedTokenReachesPrefsAndLogin() {
        // The token that the messaging library issues in this host, which the app should copy into
        // prefs and send with the login.
        val token = FirebaseMessaging.getInstance().token.result
        launch(Sign::class.java)
        waitFor { prefs.getString("fcm_token", "") == token }
        // Clearing the stored token makes the login re-store it, instead of the test relying on
        // Sign's earlier write.
        prefs.edit().remove("fcm_token").apply()
        val login = logIn(USER, "1234")
        waitFor { login.isFinishing }
        assertEquals(token, prefs.getString("fcm_token", ""))
        assertEquals(token, server.user(USER).fcmToken)
        // single() fails unless exactly one service in the app's package handles the messaging
        // event action.
        val service = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, service.single().serviceInfo.name)
    }
}
