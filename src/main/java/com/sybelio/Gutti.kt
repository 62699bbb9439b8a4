/*
 * Lets the user pick a game and a round, pay a fixed amount by UPI and then record the entry on a
 * server. onCreate starts two independent Volley requests: one fills the game spinner and one
 * caches the payee details and amount in SharedPreferences, which Submit reads back at click time.
 * The spinner listener and the radio buttons keep game and gameType current. payUsingUpi starts
 * the payment with this activity as status listener. A successful or submitted transaction leads
 * to saveOnServer, which posts the entry and then moves on to the Guess screen.
 */
package com.sybelio

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityGuttiBinding

import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener
import dev.shreyaspatil.easyupipayment.model.PaymentApp
import dev.shreyaspatil.easyupipayment.model.TransactionDetails
import dev.shreyaspatil.easyupipayment.model.TransactionStatus

import org.json.JSONException
import org.json.JSONObject

class Gutti : AppCompatActivity(), PaymentStatusListener {
    private var easyUpiPayment: EasyUpiPayment? = null
    lateinit var guttiBinding: ActivityGuttiBinding
    var sharedPreferences: SharedPreferences? = null
    /**
     * Set to "First Round" in onCreate and changed by the radio buttons. It is posted to the
     * server as game_type.
     */
    lateinit var gameType: String
    /**
     * An empty string means no game is chosen. Submit refuses to pay while it is empty, and its
     * value is posted as game_name.
     */
    var game: String = ""
    /**
     * Backs the spinner adapter. After getGames fills it, index 0 is the "Select Game"
     * placeholder, so spinner positions index this list directly.
     */
    private var gameSpinner = ArrayList<String>()
    private var payeeAddress: String? = null
    private var payeeName: String? = null
    /**
     * Set to "Others" by payUsingUpi and used as the prefix of the transaction detail sent to the
     * server.
     */
    private var payType: String? = null
    fun getGameSpinner(): ArrayList<String> {
        return gameSpinner
    }

    fun setGameSpinner(gameSpinner: ArrayList<String>) {
        this.gameSpinner = gameSpinner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guttiBinding = ActivityGuttiBinding.inflate(layoutInflater)
        setContentView(guttiBinding.root)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        gameSpinner = ArrayList()
        gameType = "First Round"
        guttiBinding.game.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                (view as TextView).setTextColor(getColor(R.color.theme))
                // Position 0 is the placeholder, so choosing it clears game. Any other position
                // copies that game's name.
                game = if (gameSpinner[position].equals("Select Game", ignoreCase = true)) "" else gameSpinner[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing to do here
            }
        })
        // The payee and amount come from the preferences written by getDetails. Until its response
        // arrives, they fall back to empty strings and "0".
        guttiBinding.btnSubmit.setOnClickListener(View.OnClickListener {
            if (game == "") {
                Toast.makeText(this, "Select Game", Toast.LENGTH_LONG).show()
            } else {
                payeeAddress = sharedPreferences!!.getString("lupi_id", "")
                payeeName = sharedPreferences!!.getString("lname_upi", "")
                var amt = sharedPreferences!!.getString("normal", "0")
                // Appends two decimal places to the stored amount. For example, "50" becomes
                // "50.00", and an unset value becomes "0.00".
                amt = "$amt.00"
                payUsingUpi(amt, payeeAddress!!, payeeName!!, "Event Ticket")
            }
        })
        getGames()
        getDetails()
    }

    /**
     * gameType is reset to "" first. An unchecked button, or an id other than rbFr or rbSr,
     * therefore leaves it empty, and it is posted that way.
     */
    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        gameType = ""
        when (view.getId()) {
            R.id.rbFr -> if (checked)
                gameType = "First Round"
            R.id.rbSr -> if (checked)
                gameType = "Second Round"
        }
    }

    /**
     * Posts the phone number stored under "mobile" and copies upi_payment_id, upi_name and normal
     * from the "data" object into lupi_id, lname_upi and normal. optString stores "" for a missing
     * key. A body that is not JSON or has no "data" is only printed.
     */
    private fun getDetails() {
        val url = Config().DETAILS_API
        val responseListener = Response.Listener<String> { response ->
            try {
                val obj = JSONObject(response)
                val data = obj.getJSONObject("data")
                val editor: SharedPreferences.Editor = this.sharedPreferences!!.edit()
                editor.putString("lupi_id", data.optString("upi_payment_id"))
                editor.putString("lname_upi", data.optString("upi_name"))
                editor.putString("normal", data.optString("normal"))
                editor.apply()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val errorListener = Response.ErrorListener { error -> Toast.makeText(applicationContext, "Register error$error", Toast.LENGTH_LONG).show() }
        val request: StringRequest = object : StringRequest(Method.POST, url, responseListener, errorListener) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = sharedPreferences!!.getString("mobile", "")!!
                return params
            }
        }
        // Each call makes its own queue and stops it once its single request finishes.
        val queue = Volley.newRequestQueue(this@Gutti)
        queue.addRequestFinishedListener<String> { queue.stop() }
        queue.add(request)
    }

    /**
     * Sends a POST with no parameters and rebuilds the spinner list from each "games_name" in
     * "result". If the parse fails, the previous list stays in place.
     */
    private fun getGames() {
        val url = Config().GAMES_API
        val responseListener = Response.Listener<String> { response ->
            try {
                val obj = JSONObject(response)
                val result = obj.getJSONArray("result")

                // Clears game so that a name from an earlier list cannot stay selected after the
                // rebuild.
                game = ""
                gameSpinner.clear()
                gameSpinner.add("Select Game")
                for (i in 0 until result.length()) {
                    val data = result.getJSONObject(i)
                    gameSpinner.add(data.optString("games_name"))
                }
                // The adapter wraps the same list instance that onItemSelected reads, so positions
                // in the two stay in step.
                val adapter = ArrayAdapter(this@Gutti, android.R.layout.simple_spinner_dropdown_item, gameSpinner)
                guttiBinding.game.adapter = adapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val errorListener = Response.ErrorListener { error -> Toast.makeText(applicationContext, "error$error", Toast.LENGTH_LONG).show() }
        val request: StringRequest = object : StringRequest(Method.POST, url, responseListener, errorListener) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                return params
            }
        }
        val queue = Volley.newRequestQueue(this@Gutti)
        queue.addRequestFinishedListener<String> { queue.stop() }
        queue.add(request)
    }

    /**
     * The transaction id is "TID" followed by the current time in milliseconds, and it is used as
     * both the transaction and the reference id. Any exception while setting up or starting the
     * payment is shown as a toast, and no payment starts.
     */
    private fun payUsingUpi(amount: String, upiId: String, name: String, note: String) {
        val transactionId = "TID" + System.currentTimeMillis()
        payType = "Others"
        easyUpiPayment = EasyUpiPayment(this) {
            setPaymentApp(PaymentApp.ALL)
            setPayeeVpa(upiId)
            setPayeeName(name)
            setPayeeMerchantCode("")
            setTransactionId(transactionId)
            setTransactionRefId(transactionId)
            setDescription(note)
            setAmount(amount)
        }
        try {
            easyUpiPayment!!.setPaymentStatusListener(this)
            easyUpiPayment!!.startPayment()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Records a paid entry. The amount sent is the raw "normal" preference, without the ".00"
     * added for payment, and fix_type is always "Normal".
     */
    private fun saveOnServer(details: String) {
        val url = Config().NUMBER_API
        val responseListener = Response.Listener<String> { response ->
            try {
                val obj = JSONObject(response)
                if (obj.optString("success") == "1") {
                    Toast.makeText(this@Gutti, obj.optString("msg"), Toast.LENGTH_SHORT).show()
                    finish()
                } else Toast.makeText(this@Gutti, obj.optString("msg"), Toast.LENGTH_SHORT).show()
                // Reached after either branch, so the Guess screen opens whatever the server's
                // success flag was.
                startActivity(Intent(applicationContext, Guess::class.java))
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e("jsonError", "" + e)
            }
        }
        // Logs the HTTP status code when there is one, then the Volley error type, and always
        // tells the user the entry was not recorded.
        val errorListener = Response.ErrorListener { error ->
            val networkResponse = error.networkResponse
            if (networkResponse != null) {
                Log.e("Volley", "Error. HTTP Status Code:" + networkResponse.statusCode)
            }
            if (error is TimeoutError) {
                Log.e("Volley", "TimeoutError")
            } else if (error is NoConnectionError) {
                Log.e("Volley", "NoConnectionError")
            } else if (error is AuthFailureError) {
                Log.e("Volley", "AuthFailureError")
            } else if (error is ServerError) {
                Log.e("Volley", "ServerError")
            } else if (error is NetworkError) {
                Log.e("Volley", "NetworkError")
            } else if (error is ParseError) {
                Log.e("Volley", "ParseError")
            }
            Toast.makeText(this, "Payment not recorded: $error", Toast.LENGTH_LONG).show()
        }
        val request: StringRequest = object : StringRequest(Method.POST, url, responseListener, errorListener) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = "" + sharedPreferences!!.getString("mobile", "")
                params["amount"] = "" + sharedPreferences!!.getString("normal", "")
                params["trans_detail"] = details
                params["game_name"] = game
                params["game_type"] = gameType
                params["fix_type"] = "Normal"
                return params
            }
        }
        val queue = Volley.newRequestQueue(this)
        queue.addRequestFinishedListener<String> { queue.stop() }
        queue.add(request)
    }

    /**
     * SUCCESS and SUBMITTED both record the entry, with a detail such as "Others&&&&" followed by
     * the transaction id. FAILURE only shows a toast, and any other status does nothing.
     */
    override fun onTransactionCompleted(transactionDetails: TransactionDetails) {
        when (transactionDetails.transactionStatus) {
            TransactionStatus.SUCCESS -> saveOnServer(payType + "&&&&" + transactionDetails.transactionId)
            TransactionStatus.FAILURE -> Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show()
            TransactionStatus.SUBMITTED -> {
                saveOnServer(payType + "&&&&" + transactionDetails.transactionId)
                Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only shows a toast. Nothing is sent to the server, and the current game and round stay
     * selected.
     */
    override fun onTransactionCancelled() {
        Toast.makeText(this, "Cancelled by user", Toast.LENGTH_SHORT).show()
    }
}
