/*
 * Signs a user in. onCreate fetches the Firebase messaging token into the shared "myApp"
 * preferences and checks the mobile and password fields. login() then posts them, with that token,
 * to Config().LOGIN_API through Volley. When the reply's "success" is "1", the user data and an
 * "isLoggedIn" flag go into the same preferences, which MainActivity reads at start to choose Home
 * over Sign. getWallet() runs on every onCreate and stores admin contact numbers. The
 * forgot-password link reads "admin_wp" from those preferences, so it has a number only after that
 * request has saved one.
 */
package com.sybelio

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessaging
import com.sybelio.databinding.ActivityLoginBinding
import org.json.JSONException
import org.json.JSONObject

class Login : AppCompatActivity() {
    lateinit var loginBinding: ActivityLoginBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        // The "myApp" file is opened by name in MainActivity and Profile too, so keys written here
        // are read there.
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        // The token arrives asynchronously. If login() is sent before it is stored, getParams
        // falls back to an empty string for fcm_token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure nothing is written, so any token saved earlier stays in place.
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            val editor = sharedPreferences.edit()
            editor.putString("fcm_token", token)
            editor.apply()
        }

        loginBinding.tvSign.setOnClickListener{
            val intent = Intent(this, Sign::class.java)
            startActivity(intent)
            // Finishing removes Login from the back stack, so Back from Sign does not return here.
            finish()
        }


        loginBinding.btnLogin.setOnClickListener {
            // The trimmed mobile needs at least 10 characters and the trimmed password at least 4.
            // The first field that fails gets an error, and no request is sent.
            if (TextUtils.isEmpty(loginBinding.etMobile.text.toString().trim()) || loginBinding.etMobile.text
                .toString()
                .trim().length < 10
            ) {
                loginBinding.etMobile.error = "Enter Valid Mobile Number"

            } else if (TextUtils.isEmpty(loginBinding.etPassword.text.toString().trim()) || loginBinding.etPassword.text
                    .toString()
                    .trim().length < 4
            ) {
                loginBinding.etPassword.error = "Min password length 4"
            } else {

                login()
            }
        }
        // Runs on every creation of this screen, whether or not the user ever presses login.
        getWallet()

        loginBinding.tvForgot.setOnClickListener {
            // If "admin_wp" has not been stored yet, the number is only "+91". A stored value of
            // "12345" gives phone=+9112345.
            val contact: String = "+91" + sharedPreferences.getString("admin_wp","")
            val url = "https://api.whatsapp.com/send?phone=$contact"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    private fun login() {
        val queue = Volley.newRequestQueue(applicationContext)
        // Each call builds its own queue and stops it once its single request finishes.
        queue.addRequestFinishedListener<String> { queue.stop() }
        val url = Config().LOGIN_API
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                                try {
                                    val obj = JSONObject(response)
                                    Log.d("msg:", obj.optString("msg"))
                                    // "success" is compared as a string, ignoring case. Any other
                                    // value keeps the user on this screen with only the toast.
                                    if (obj.optString("success").equals("1", ignoreCase = true)) {
                                        val editor= sharedPreferences.edit()
                                        editor.putString("isLoggedIn","1")
                                        // getJSONObject throws if "data" is missing. Control then
                                        // jumps to the catch before editor.apply, so nothing from
                                        // this reply is saved.
                                        editor.putString("name",obj.getJSONObject("data").optString("name"))
                                        editor.putString("email",obj.getJSONObject("data").optString("email"))
                                        editor.putString("mobile",obj.getJSONObject("data").optString("phone_number"))
                                        editor.putString("status",obj.getJSONObject("data").optString("status"))
                                        editor.apply()
                                        startActivity(
                                            Intent(
                                                applicationContext,
                                                Home::class.java
                                            )
                                        )
                                        finish()
                                    }
                                    // Shown on success and on failure; on success it runs after
                                    // finish() has been called.
                                    Toast.makeText(this@Login, obj.optString("msg"), Toast.LENGTH_SHORT)
                                        .show()
                                } catch (e: JSONException) {
                                    Toast.makeText(this@Login, "Invalid server reply", Toast.LENGTH_LONG).show()
                                }
                            },
            Response.ErrorListener { error ->
                Toast.makeText(this@Login, "Network error: $error", Toast.LENGTH_LONG).show()
            }) {
            // The map is form-encoded into the POST body. The password is sent trimmed, matching
            // what the validation checked.
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = loginBinding.etMobile.text.toString().trim()
                params["password"] = loginBinding.etPassword.text.toString().trim()
                params["fcm_token"] = sharedPreferences.getString("fcm_token","").toString()
                return params
            }
        }
        queue.add(postRequest)
    }

    private fun getWallet() {
        val queue = Volley.newRequestQueue(applicationContext)
        queue.addRequestFinishedListener<String> { queue.stop() }
        val url = Config().WALLET_API

        val request: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener { response ->

                try {
                    // A reply without "data", or one that is not JSON, is caught and ignored,
                    // leaving any earlier admin values unchanged.
                    val obj = JSONObject(response)
                    val editor = sharedPreferences.edit()
                    editor.putString("admin_mobile", obj.getJSONObject("data").optString("admin_mobile"))
                    editor.putString("admin_wp", obj.getJSONObject("data").optString("admin_wp"))
                    editor.apply()
                } catch (e: JSONException) {
                }
            },
            Response.ErrorListener { }) {
            // The map is empty, so the POST carries no form fields.
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> = HashMap()

                return params
            }

        }
        queue.add(request)
    }
}
