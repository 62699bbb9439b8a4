/*
 * Shows the signed-in user's name and phone number. onCreate sets up the binding and the "myApp"
 * preferences, then calls getProfile. getProfile sends a GET to Config().GET_PROFILE with the
 * stored "mobile" appended and fills the two text views from the reply's "data" object.
 */
package com.sybelio

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityProfileBinding
import org.json.JSONException
import org.json.JSONObject

class Profile : AppCompatActivity() {
    lateinit var profileBinding: ActivityProfileBinding
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileBinding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(profileBinding.root)
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        getProfile()
    }

    private fun getProfile() {
        // "mobile" is saved by Login from its success reply. If none is stored, the empty default
        // adds nothing to the base URL.
        val urlGetProfile = Config().GET_PROFILE+sharedPreferences.getString("mobile","")
        val stringRequest: StringRequest = object : StringRequest(Method.GET,urlGetProfile,
            Response.Listener { response ->
                        Log.d("res",response.toString())
                try {
                    val obj = JSONObject(response)
                    // A missing "data" or a non-JSON reply throws and shows "Invalid server
                    // reply". Fields missing inside "data" show as empty text through optString.
                    val data = obj.getJSONObject("data")

                    profileBinding.tvname.text = data.optString("name")
                    profileBinding.tvMobile.text = data.optString("phone_number")

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Invalid server reply", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error -> Toast.makeText(applicationContext, "Register error$error", Toast.LENGTH_LONG).show() }) {
            // Volley sends a body only for methods such as POST, so for this GET the phone number
            // travels only in the URL.
            override fun getParams(): Map<String, String>? {
                val params: MutableMap<String, String> = HashMap()
                return params
            }
        }
        val requestQueue = Volley.newRequestQueue(this)
        // As in Login, this queue is stopped once its single request finishes.
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(stringRequest)
    }
}
