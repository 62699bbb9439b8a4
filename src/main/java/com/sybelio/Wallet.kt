/*
 * Shows a wallet history list fetched from the server for the phone number saved in shared
 * preferences. onCreate wires a RecyclerView to a WalletAdapter that is given the same walletList
 * instance, then calls getHistory. getHistory empties the list and posts a form-encoded request.
 * On reply it parses a result array into WalletData rows and notifies the adapter. An empty result
 * shows an info dialog instead, and a network failure shows a toast.
 */
package com.sybelio

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityWalletBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Wallet : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Backing list owned by this activity; the adapter is given this very instance, so rows appear
     * only after the list changes and notifyDataSetChanged is called.
     */
    var walletList: MutableList<WalletData> = ArrayList()
    lateinit var walletAdapter: WalletAdapter
    private lateinit var walletBinding:ActivityWalletBinding

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletBinding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(walletBinding.root)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        // The adapter must exist before getHistory runs, since getHistory calls
        // notifyDataSetChanged on it at once.
        walletAdapter = WalletAdapter(walletList, this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        walletBinding.recyclerView.layoutManager = mLayoutManager
        walletBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        walletBinding.recyclerView.adapter = walletAdapter
        getHistory()
    }

    private fun getHistory() {
        // Clearing first means a reload never shows stale rows while the request is in flight.
        walletList.clear()
        walletAdapter.notifyDataSetChanged()
        val mRequestQueue = Volley.newRequestQueue(applicationContext)
        // A fresh queue is built on every call and stopped as soon as its one request finishes, so
        // no queue outlives the fetch.
        mRequestQueue.addRequestFinishedListener<String> { mRequestQueue.stop() }
        val url = Config().WALLET_HISTORY
        val strReq: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener { response ->
                    Log.d("Response", response)
                    try {
                        val obj = JSONObject(response)
                        walletList.clear()
                        // The server sends result as a string; the literal text [] in any case is
                        // treated as no rows, and anything else is parsed as a JSON array.
                        if (obj.getString("result")
                                        .equals("[]", ignoreCase = true)
                        ) {
                            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(
                                    this)
                            alertDialog.setTitle("Info !")
                            alertDialog.setMessage("No Data Found.")
                            alertDialog.setPositiveButton("OK"
                            ) { dialog, which -> dialog.cancel() }
                            alertDialog.show()
                        } else {
                            val array = JSONArray(obj.getString("result"))
                            Log.d("Response", array.length().toString() + "")
                            // Each element becomes one WalletData built from its amount, remark
                            // and date; a missing key throws JSONException, which is caught below.
                            for (i in 0 until array.length()) {
                                val jsonObject = array.getJSONObject(i)
                                val walletData = WalletData()
                                walletData.amount = jsonObject.getString("amount")
                                walletData.remark = jsonObject.getString("remark")
                                walletData.date = jsonObject.getString("date")
                                walletList.add(walletData)
                            }
                            walletAdapter.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Toast.makeText(applicationContext, "Network error: $error", Toast.LENGTH_LONG).show()
                }) {
            @Throws(AuthFailureError::class)
            override fun getBodyContentType(): String {
                // Form encoding matches getParams, whose map Volley encodes into the POST body.
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Sends the number stored under the mobile key; if none is stored, the default
                // makes it an empty value.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                return params
            }
        }
        // Timeout in milliseconds, 60 seconds per attempt; retry count and backoff use Volley's
        // defaults.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        strReq.retryPolicy = policy
        mRequestQueue.add(strReq)
    }

    /**
     * Back simply closes this screen.
     */
    override fun onBackPressed() {
         this.finish()
    }
}
