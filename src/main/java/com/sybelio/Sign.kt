/*
 * Registers a new user. On start it fetches the FCM token and saves it in the "myApp" preferences.
 * The sign-up button checks mobile, password and name, then register() posts them to the register
 * API. A success reply stores the login state and opens Home, and the server's msg is shown in a
 * toast either way.
 */
package com.sybelio

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessaging
import com.sybelio.databinding.ActivitySignBinding

import org.json.JSONException
import org.json.JSONObject

class Sign : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var signBinding: ActivitySignBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signBinding = ActivitySignBinding.inflate(layoutInflater)
        setContentView(signBinding.root)

        // Both the token listener and the register reply write to this store, so it must be opened
        // before either can run.
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)

        // The token arrives asynchronously, and a failed fetch leaves any saved fcm_token
        // unchanged; sign-up does not wait for it.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }

                val token = task.result
                val editor = sharedPreferences.edit()
                editor.putString("fcm_token", token)
                editor.apply()
            }

        signBinding.tvLogin.setOnClickListener {
            val intent = Intent(this,Login::class.java)
            startActivity(intent)
            finish()
        }

        signBinding.btnSign.setOnClickListener {
            // Fields are checked in order mobile, password, name; the first failure marks that
            // field and stops. Length is counted after trimming and digits are not checked, so
            // "12345" fails (5 < 10) while any 10 characters pass.
            val mobileNumber = signBinding.etMobile.text.toString().trim()
            if(TextUtils.isEmpty(mobileNumber) || mobileNumber.length < 10){
                signBinding.etMobile.error = "Enter Valid Mobile Number"
                return@setOnClickListener
            }
            val password = signBinding.etPassword.text.toString().trim()
            if(TextUtils.isEmpty(password) || password.length < 4){
                signBinding.etPassword.error = "Min password length 4"
                return@setOnClickListener
            }
            val userName = signBinding.etName.text.toString().trim()
            if(TextUtils.isEmpty(userName) || userName.length < 2){
                signBinding.etName.error = "Min name length 2"
                return@setOnClickListener
            }
            // register() reads the fields from the views again instead of taking these checked
            // values.
            register()
        }
    }
    private fun register() {
        // A new queue is made on every sign-up tap, stopped once its request is done; repeated
        // taps send repeated requests.
        val requestQueue:RequestQueue = Volley.newRequestQueue(applicationContext)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        val url = Config().REGISTER_API
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                try {
                    //converting response to json object
                    val obj = JSONObject(response)
                    // optString gives an empty string when the key is missing.
                    Log.d("msg:",obj.optString("msg"))

                    //if it is success
                    if (obj.optString("success").equals("1",true)) {
                        val editor = sharedPreferences.edit()
                        editor.putString("isLoggedIn","1")
                        // Name and mobile are read from the views when the reply arrives, not when
                        // the button was tapped.
                        editor.putString("name",signBinding.etName.text.toString().trim())
                        editor.putString("mobile",signBinding.etMobile.text.toString().trim())
                        editor.putString("status","0")
                        editor.apply()

                        startActivity(Intent(applicationContext,Home::class.java))
                        finish()
                    }
                    // This toast also shows on success after finish(), and is empty when msg is
                    // missing.
                    Toast.makeText(this,obj.optString("msg"),Toast.LENGTH_SHORT).show()
                } catch (e: JSONException) {
                    // Reached when the reply body is not a JSON object.
                    Toast.makeText(this, "Invalid server reply", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener
            { error ->
                Toast.makeText(this, "Network error: $error", Toast.LENGTH_LONG).show()
            }) {

            // Volley calls this to build the form-encoded POST body. The values are trimmed the
            // same way as in the checks.
            override fun getParams(): Map<String, String> {
                val hashMap: MutableMap<String, String> = HashMap()
                hashMap["user_name"] = signBinding.etName.text.toString().trim()
                hashMap["user_phone"] = signBinding.etMobile.text.toString().trim()
                hashMap["user_password"] = signBinding.etPassword.text.toString().trim()
                return hashMap
            }
        }

        // Adding the request starts it, and the finished-listener stops the queue afterwards.
        requestQueue.add(stringRequest)
    }
}
