/*
 * Shows a list of rates that is fetched once, when the screen is created. getRates fills rateList,
 * which the RecyclerView's adapter holds, and then notifies the adapter. A network error or a
 * reply without a result array leaves the list as it was, which on first load is empty.
 */
package com.sybelio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityRatesBinding
import org.json.JSONException
import org.json.JSONObject

class Rates : AppCompatActivity() {
    lateinit var ratesBinding: ActivityRatesBinding
    /**
     * Shared with RateAdapter, so it is refilled in place rather than replaced.
     */
    private val rateList: MutableList<RateData> = ArrayList()
    private lateinit var rateAdapter: RateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ratesBinding = ActivityRatesBinding.inflate(layoutInflater)
        setContentView(ratesBinding.root)
        rateAdapter = RateAdapter(rateList, this)
        ratesBinding.rvRates.layoutManager = LinearLayoutManager(applicationContext)
        ratesBinding.rvRates.adapter = rateAdapter
        getRates()
    }

    private fun getRates() {
        val stringRequest = StringRequest(Request.Method.POST, Config().GET_SHILLONG_RATES,
            Response.Listener { response ->
                try {
                    val result = JSONObject(response).getJSONArray("result")
                    rateList.clear()
                    for (i in 0 until result.length()) {
                        val jsonObject = result.getJSONObject(i)
                        val rateData = RateData()
                        // optString does not throw on a missing key, so an incomplete row is still
                        // listed, with that field at its default.
                        rateData.id = jsonObject.optString("id")
                        rateData.gameName = jsonObject.optString("game_name")
                        rateData.rate = jsonObject.optString("rate")
                        rateList.add(rateData)
                    }
                    rateAdapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { })
        // This queue is made for this one request. The finished listener stops it once the request
        // completes, whether it succeeded or failed.
        val queue = Volley.newRequestQueue(this)
        queue.addRequestFinishedListener<String> { queue.stop() }
        queue.add(stringRequest)
    }
}
