/*
 * Runs a withdrawal screen where the user types an amount and picks a payment method from a
 * spinner. A button click checks the amount, then the chosen method, then the withdraw time
 * window, all before any network call. If all pass, getWallet posts the stored phone number to the
 * wallet endpoint and caches the returned balance. When that balance covers the amount,
 * sendWithdrawRequest posts the phone number, amount and method. The amountValue and remarkValue
 * fields carry the form values from the click and the spinner into the request parameters, and
 * each request runs on its own Volley queue.
 */
package com.sybelio

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityWithdrawBinding
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class Withdraw : AppCompatActivity() {
    private lateinit var withdrawBinding: ActivityWithdrawBinding
    /**
     * Overwritten on every button click with the trimmed text of the amount field, and read later
     * when the withdraw request is built.
     */
    var amountValue: String = ""
    /**
     * Set only by the spinner listener; empty means the placeholder entry is selected, which
     * blocks the withdraw.
     */
    var remarkValue: String = ""
    /**
     * Backs the spinner, so a spinner position is also an index into this list.
     */
    var paymentMethods: ArrayList<String>? = null
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawBinding=ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(withdrawBinding.root)

        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        paymentMethods = ArrayList<String>()
        // Both bounds are read once here; the same values fill the label and are passed to
        // Config().check on every click, so preference changes made while the screen is open are
        // not seen.
        var open_time: String? = sharedPreferences.getString("min_withdraw","")
        var close_time: String? = sharedPreferences.getString("max_withdraw","")
        withdrawBinding.withdrawTime.setText("Withdraw Time ("+open_time+" to "+close_time+")")
        withdrawBinding.remark.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder entry is matched ignoring case and turned into an empty remark,
                // so picking it counts as choosing no method.
                if (paymentMethods!![position].equals("Select Payment Methods",ignoreCase = true))
                {
                    remarkValue = ""
                }
                else {
                    remarkValue = paymentMethods!![position]
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

                TODO("Not yet implemented")
            }
        }
        withdrawBinding.btnSignUp.setOnClickListener(View.OnClickListener {
            amountValue = withdrawBinding.amount.getText().toString().trim()
            // Only the first failing check shows a message: a missing amount sets a field error, a
            // missing remark opens a dialog, and only then is the time window checked.
            if (TextUtils.isEmpty(amountValue)) {
                withdrawBinding.amount.setError("Amount is required.")
            } else if (TextUtils.isEmpty(remarkValue)) {
                val alertDialog = AlertDialog.Builder(this)

                alertDialog.setTitle("Info !")
                alertDialog.setMessage("Select Remark First.")
                alertDialog.setPositiveButton("OK") { dialog, which ->
                    dialog.cancel()
                }

                alertDialog.show()
            } else {
                // Only a result equal to "no", ignoring case, stops here; any other result,
                // including an empty one, goes on to the wallet lookup.
                val checkEntertime = Config().check(open_time, close_time)
                if (checkEntertime.equals("no",true))
                {
                    val alertDialog = AlertDialog.Builder(this)

                    alertDialog.setTitle("Info !")
                    alertDialog.setMessage("Please Check App Withdraw Time.")
                    alertDialog.setPositiveButton("OK") { dialog, which ->
                        dialog.cancel()
                    }

                    alertDialog.show()
                }
                else
                {
                    getWallet()
                }

            }
        })
        // The list is filled after the listener is registered but before the adapter is attached,
        // so the first selection the spinner reports is the placeholder at position 0 and leaves
        // remarkValue empty.
        paymentMethods!!.clear()
        paymentMethods!!.add("Select Payment Methods")
        paymentMethods!!.add("PayTM")
        paymentMethods!!.add("GooglePay")
        paymentMethods!!.add("PhonePe")
        paymentMethods!!.add("Others")
        // The adapter is built from paymentMethods in this order, which keeps spinner positions in
        // step with the indexes the listener reads.
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this@Withdraw,
            android.R.layout.simple_spinner_dropdown_item,
            paymentMethods as MutableList<String?>
        )
        withdrawBinding.remark.setAdapter(adapter)
    }

    private fun getWallet() {
        val url: String = Config().WALLET_API
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->

                try {
                    val jsonObject = JSONObject(response)
                    // A reply without a "data" object throws JSONException and ends in the toast
                    // below; a missing "wallet" field gives an empty string, which the comparison
                    // treats as 0.
                    val data = jsonObject.getJSONObject("data")
                    val editor = sharedPreferences.edit()
                    // The balance is cached before the comparison, so it is stored even when the
                    // funds turn out to be too low.
                    editor.putString("lWallet", data.optString("wallet"))
                    editor.apply()
                    var wallet: String = data.optString("wallet")
                    // Compared as decimals; an unreadable balance counts as 0, and an unreadable
                    // amount is left for the server to refuse.
                    if ((wallet.toDoubleOrNull() ?: 0.0) >= (amountValue.toDoubleOrNull() ?: 0.0))
                    {
                        sendWithdrawRequest()
                    }
                    else {
                        val alertDialog = AlertDialog.Builder(this)

                        alertDialog.setTitle("Info !")
                        alertDialog.setMessage("in sufficient Fund.")
                        // OK opens the Deposit screen so the user can add funds; this screen stays
                        // open beneath it.
                        alertDialog.setPositiveButton("OK") { dialog, which ->
                            val intent = Intent(this, Deposit::class.java)
                            startActivity(intent)
                            dialog.cancel()
                        }
                        alertDialog.show()
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Invalid server reply", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error -> // If error occurs that time this method will be called.
                Toast.makeText(applicationContext, "Register error" + error.toString(), Toast.LENGTH_LONG).show()
            }) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                return params

            }
        }
        val requestQueue = Volley.newRequestQueue(this)
        // A new queue is created for each call, and stopping it once its single request finishes
        // keeps its worker threads from lingering.
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(stringRequest)
    }
    private fun sendWithdrawRequest()
    {
        val mRequestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
        mRequestQueue.addRequestFinishedListener<String> { mRequestQueue.stop() }

        val url = Config().WITHDRAW
        val strReq: StringRequest = object : StringRequest(
            Method.POST, url, Response.Listener { response ->
                try {
                    // parsing the server's JSON reply
                    val jsonObject = JSONObject(response)
                    // Success requires "success" to be exactly the string "1"; in both branches
                    // the server's "msg" text is shown unchanged.
                    if (jsonObject.optString("success").equals("1")) {
                        val alertDialog = AlertDialog.Builder(this)

                        alertDialog.setTitle("Success !")
                        alertDialog.setMessage(jsonObject.optString("msg"))
                        alertDialog.setPositiveButton("OK") { dialog, which ->
                            finish()
                            dialog.cancel()
                        }

                        alertDialog.show()
                    } else {
                        val alertDialog = AlertDialog.Builder(this)

                        alertDialog.setTitle("Info !")
                        alertDialog.setMessage(jsonObject.optString("msg"))
                        alertDialog.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()
                        }

                        alertDialog.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Invalid server reply", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error -> // If error occurs that time this method will be called.

                Toast.makeText(applicationContext, "Register error" + error.toString(), Toast.LENGTH_LONG).show()
            }) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                // The amount is sent exactly as typed and trimmed, without being converted to a
                // number.
                params["amount"] = amountValue
                params["remark"] = remarkValue


                return params
            }
        }
        // The timeout is in milliseconds, so each attempt waits up to 60 seconds, and Volley then
        // retries with its default retry count and backoff multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        strReq.setRetryPolicy(policy)
        mRequestQueue.add(strReq)
    }
}
