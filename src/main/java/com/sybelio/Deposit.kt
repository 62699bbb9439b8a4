/*
 * Lets the user top up a wallet by paying through a UPI app, then records the payment on a server.
 * On creation the activity fetches the payee's UPI id, name and deposit limits from WALLET_API
 * into the "myApp" shared preferences. Tapping add checks the entered amount against those stored
 * limits and, if it fits, launches the UPI payment. The payment library reports back through the
 * PaymentStatusListener callbacks, and only a successful result triggers saveOnServer, which posts
 * the phone number, amount and transaction detail to ADD_FUND. Because limits and payee come from
 * preferences, values saved by an earlier run are used until the fetch answers.
 */
package com.sybelio

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityDepositBinding

import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener
import dev.shreyaspatil.easyupipayment.model.PaymentApp
import dev.shreyaspatil.easyupipayment.model.TransactionDetails
import dev.shreyaspatil.easyupipayment.model.TransactionStatus

import org.json.JSONException
import org.json.JSONObject

class Deposit : AppCompatActivity(), PaymentStatusListener {
    lateinit var depositBinding: ActivityDepositBinding
    private var payeeName: String? = null
    private var payeeAddress: String? = null
    /**
     * Set to "Others" before each payment, this later forms the prefix of the detail string sent
     * to the server.
     */
    private var payType: String? = null
    private lateinit var easyUpiPayment: EasyUpiPayment
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        depositBinding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(depositBinding.getRoot())
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        depositBinding.tvContact.setOnClickListener {
            // The admin number is read from preferences at tap time and prefixed with +91, so a
            // stored ten-digit number becomes +91 followed by those digits.
            val phone = "+91" + sharedPreferences.getString("admin_wp", "")
            val url = "https://api.whatsapp.com/send?phone=$phone"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        depositBinding.tvAdd.setOnClickListener(View.OnClickListener {
            val amt = depositBinding.etAmount.getText().toString().trim()
            // Only an empty or blank field is caught here. Number and range checks happen in
            // addFund.
            if (TextUtils.isEmpty(depositBinding.etAmount.getText().toString().trim())) {
                depositBinding.etAmount.setError("Required!")
                depositBinding.etAmount.requestFocus()
                return@OnClickListener
            }
            addFund(amt)
        })
        // This runs on every creation, so limits and payee details are refreshed each time the
        // screen opens.
        getWallet()
    }

    /**
     * Posts the saved mobile number and copies fields of the reply's data object into preferences.
     * optString means a missing field does not throw.
     */
    private fun getWallet() {
        val url = Config().WALLET_API
        val listener =
            Response.Listener<String> { response ->
                try {
                    val obj = JSONObject(response)
                    val jsonObject = obj.getJSONObject("data")
                    val editor = sharedPreferences.edit()
                    editor.putString("upi_id", jsonObject.optString("upi_payment_id"))
                    editor.putString("upi_name", jsonObject.optString("upi_name"))
                    // The server's min_deposite and max_deposite fields are stored under
                    // min_deposit and max_deposit, the keys addFund reads.
                    editor.putString("min_deposit", jsonObject.optString("min_deposite"))
                    editor.putString("max_deposit", jsonObject.optString("max_deposite"))
                    editor.apply()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Invalid server reply", Toast.LENGTH_LONG).show()
                }
            }
        val errorListener =
            Response.ErrorListener { error ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST, url, listener, errorListener) {
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                    return params
                }
            }

        // Each call builds its own queue and stops it once this request finishes, whether it
        // succeeded or failed.
        val requestQueue = Volley.newRequestQueue(this)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(stringRequest)
    }

    /**
     * With min_deposit "100" and max_deposit "5000", "250" passes and is paid as "250.00". "50"
     * fails the lower bound. "12.5" is not a whole number, becomes -1 and fails. If neither limit
     * was ever saved, both default to "0", so only "0" passes.
     */
    private fun addFund(amt: String) {
        // A whole amount between the limits pays; an unreadable amount or limit refuses.
        if (((amt.toLongOrNull() ?: -1) >= (sharedPreferences.getString("min_deposit","0").toString().toLongOrNull() ?: Long.MAX_VALUE))&&
            ((amt.toLongOrNull() ?: -1) <= (sharedPreferences.getString("max_deposit","0").toString().toLongOrNull() ?: -1))){
        payeeAddress = sharedPreferences.getString("upi_id","").toString()
        payeeName = sharedPreferences.getString("upi_name","").toString()
        // Appending .00 turns the whole-number entry into the two-decimal amount string given to
        // the payment library.
        payUsingUpi(amt + ".00", payeeAddress!!, payeeName!!,"Event Ticket")
        }else{
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Info")
            // The message shows the stored limits as text, so the user sees the same bounds the
            // check used.
            alertDialog.setMessage("Amount should be between "+sharedPreferences.getString("min_deposit","")+" and "+sharedPreferences.getString("max_deposit",""))
            alertDialog.setPositiveButton(
                "OK"
            ) { dialog, which -> dialog.cancel() }
            alertDialog.show()
        }
    }

    private fun payUsingUpi(amount: String, upiId: String, name: String, note: String) {
        // The id is "TID" followed by the current epoch milliseconds. It serves as both
        // transaction id and reference id.
        val tranId = "TID" + System.currentTimeMillis()
        payType = "Others"
        easyUpiPayment =
            EasyUpiPayment(this@Deposit) {
                // PaymentApp.ALL leaves the choice of UPI app to the user.
                paymentApp = PaymentApp.ALL
                payeeVpa = upiId
                payeeName = name
                payeeMerchantCode = ""
                transactionId = tranId
                transactionRefId = tranId
                description = note
                this.amount = amount
            }
        // The listener is set before startPayment so the result callbacks reach this activity. Any
        // exception while launching is shown as a short toast instead of crashing.
        try {
            easyUpiPayment.setPaymentStatusListener(this)
            easyUpiPayment.startPayment()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(
                this,
                exception.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Called only after a SUCCESS status. Posts the phone number, the amount currently in the
     * field, and details of the form "Others&&&&" plus the library's transaction id. The screen
     * closes when the server answers success "1".
     */
    private fun saveOnServer(details: String) {
        val url = Config().ADD_FUND
        val listener =
            Response.Listener<String> { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // Any other success value, or a missing one, keeps the activity open and shows
                    // the server's msg.
                    if (jsonObject.optString("success") == "1") {
                        Toast.makeText(
                            this,
                            jsonObject.optString("msg"),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    } else
                        Toast.makeText(
                            this,
                            jsonObject.optString("msg"),
                            Toast.LENGTH_SHORT
                        ).show()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("jsonError",""+e)
                }
            }
        val errorListener =
            Response.ErrorListener { error ->
                val networkResponse = error.networkResponse
                // networkResponse is null when no HTTP reply arrived, as on a timeout or lost
                // connection, so a status code is logged only when one exists.
                if (networkResponse != null) {
                    Log.e("Volley", "Error. HTTP Status Code:" + networkResponse.statusCode)
                }
                // The error class is only logged; the user sees the same toast whatever the cause.
                // NoConnectionError is tested before NetworkError because it is a subclass and
                // would otherwise be logged as the broader type.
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
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST, url, listener, errorListener) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["phone_number"] =
                        sharedPreferences.getString("mobile", "")!!
                    params["amount"] = depositBinding.etAmount.getText().toString()
                    params["trans_detail"] = details
                    return params
                }
            }
        val requestQueue = Volley.newRequestQueue(this)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(stringRequest)
    }

    override fun onTransactionCompleted(transactionDetails: TransactionDetails) {
        // Only SUCCESS records the deposit. FAILURE and SUBMITTED just inform the user, so a
        // submitted payment is not sent to the server from here.
        when (transactionDetails.transactionStatus) {
            TransactionStatus.SUCCESS -> saveOnServer(payType + "&&&&" + transactionDetails.transactionId)
            TransactionStatus.FAILURE -> Toast.makeText(
                this,
                "Failed",
                Toast.LENGTH_SHORT
            ).show()
            TransactionStatus.SUBMITTED -> Toast.makeText(
                this,
                "Pending | Submitted",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onTransactionCancelled() {
        Toast.makeText(
            this,
            "Cancelled by user",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Back finishes the activity directly instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
