/*
 * Lists the user's bids between two dates fetched from the server. Picking dates fills two text
 * fields, and Search copies them into startDate and endDate. getBids sends those dates with the
 * stored mobile number, so a refresh reuses the last searched range or today. getBids empties the
 * shared bidList, posts a form request through Volley, and on success rebuilds the list from the
 * JSON "result" array and redraws the adapter. A failure shows a toast instead.
 */
package com.sybelio

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityBidsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Bids : AppCompatActivity() {

    /**
     * The adapter holds this same list, so it is changed only here, and each change is followed by
     * notifyDataSetChanged.
     */
    private val bidList: MutableList<BidData> = ArrayList()
    private var mAdapter: BidAdapter? = null

    private var datePicker: DatePickerDialog? = null
    // Today until a search sets other dates, so the first load and a refresh show today's bids.
    var startDate: String? = SimpleDateFormat("yyyy-MM-dd").format(Date())
    var endDate: String? = startDate

    lateinit var sharedPreferences: SharedPreferences
    lateinit var bidBinding: ActivityBidsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bidBinding = ActivityBidsBinding.inflate(layoutInflater)
        setContentView(bidBinding.root)

        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        mAdapter = BidAdapter(bidList, this@Bids)

        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        bidBinding.recyclerView.layoutManager = mLayoutManager
        bidBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        bidBinding.recyclerView.adapter = mAdapter

        bidBinding.etStartDate.setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()
            val mDay = c[Calendar.DAY_OF_MONTH]
            val mMonth = c[Calendar.MONTH]
            val mYear = c[Calendar.YEAR]

            datePicker = DatePickerDialog(this@Bids, { _, year, monthOfYear, dayOfMonth ->
                val cal = Calendar.getInstance()

                // Zeroing the time first clears leftover fields, and the next line sets the chosen
                // day at midnight with seconds zero. DatePickerDialog and Calendar both count
                // months from zero, so month index 2 is formatted as "03".
                cal.timeInMillis = 0
                cal[year, monthOfYear, dayOfMonth, 0, 0] = 0
                val chosenDate = cal.time

                // Format the date as yyyy-MM-dd
                val df = SimpleDateFormat("yyyy-MM-dd")

                bidBinding.etStartDate.setText("" + df.format(chosenDate))
            }, mYear, mMonth, mDay)
            datePicker!!.show()
        }

        bidBinding.etEndDate.setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()
            val mDay = c[Calendar.DAY_OF_MONTH]
            val mMonth = c[Calendar.MONTH]
            val mYear = c[Calendar.YEAR]

            datePicker = DatePickerDialog(this@Bids, { _, year, monthOfYear, dayOfMonth ->
                val cal = Calendar.getInstance()

                // Same midnight reset as the start picker, but the result goes into the end date
                // field.
                cal.timeInMillis = 0
                cal[year, monthOfYear, dayOfMonth, 0, 0] = 0
                val chosenDate = cal.time

                // Format the date as yyyy-MM-dd
                val df = SimpleDateFormat("yyyy-MM-dd")

                bidBinding.etEndDate.setText("" + df.format(chosenDate))
            }, mYear, mMonth, mDay)
            datePicker!!.show()
        }

        bidBinding.btnSearch.setOnClickListener {
            // A blank start leaves both dates unchanged. A blank end returns after startDate has
            // already taken the new text, so a later refresh pairs that start with the old end.
            if (TextUtils.isEmpty(bidBinding.etStartDate.text.toString().trim())) {
                bidBinding.etStartDate.error = "Enter Valid Date!!"
                return@setOnClickListener
            } else {
                startDate = bidBinding.etStartDate.text.toString()
            }

            if (TextUtils.isEmpty(bidBinding.etEndDate.text.toString().trim())) {
                bidBinding.etEndDate.error = "Enter Valid Date!!"
                return@setOnClickListener
            } else {
                endDate = bidBinding.etEndDate.text.toString()
            }

            getBids()
        }

        // This first load runs before any date is picked, so it asks for today's bids.
        getBids()

        // A pull-to-refresh repeats the last range. Both response listeners switch the spinner
        // off.
        bidBinding.swipeContainer.setOnRefreshListener { getBids() }

    }

    private fun getBids() {
        // Emptying the list and notifying at once clears the screen, so an empty or failed reply
        // leaves no old rows showing.
        bidList.clear()
        mAdapter!!.notifyDataSetChanged()

        // A new queue is made for each call, and the listener stops it as soon as any request on
        // it finishes.
        val requestQueue = Volley.newRequestQueue(applicationContext)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        val url: String = Config().GET_OTHER_BIDS

        val request: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener<String> { response ->
                    bidBinding.swipeContainer.isRefreshing = false
                    try {
                        val resp = JSONObject(response)
                        // The list is cleared again so it holds only this reply's rows, even if an
                        // overlapping load filled it meanwhile.
                        bidList.clear()

                        // A "[]" result means no bids. The list is already empty and was redrawn
                        // at the start, so nothing more is drawn.
                        if (!resp.getString("result").equals(
                                        "[]",
                                        ignoreCase = true
                                )
                        ) {

                            val jsonArray = JSONArray(resp.getString("result"))
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)

                                val bidData = BidData()
                                bidData.game_name = jsonObject.getString("game_name")
                                bidData.game_type = jsonObject.getString("game_type")
                                bidData.housing = jsonObject.getString("housing")
                                bidData.ending = jsonObject.getString("ending")
                                bidData.number = jsonObject.getString("number")
                                // The coins shown come from points_action. A missing key throws
                                // JSONException, which ends the loop, and the catch below only
                                // logs it.
                                bidData.points = jsonObject.getString("points_action")
                                bidData.date = jsonObject.getString("date")

                                bidList.add(bidData)
                            }

                            mAdapter!!.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    bidBinding.swipeContainer.isRefreshing = false
                    Toast.makeText(applicationContext, "Network error: $error", Toast.LENGTH_LONG).show()
                }) {
            // Declares a form-encoded body, so getParams is sent as key=value pairs.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }

            override fun getParams(): Map<String, String> {

                val params: MutableMap<String, String> = HashMap()
                // If no mobile preference is stored, an empty phone_number is sent.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                // Both dates are always today's date or the last searched text, so neither is null
                // here.
                params["date1"] = startDate!!
                params["date2"] = endDate!!
                return params
            }
        }

        val MY_SOCKET_TIMEOUT_MS = 60000
        // Each attempt waits up to 60 seconds, and one retry is allowed. A backoff multiplier of 1
        // keeps the retry's timeout at 60 seconds too.
        request.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1f
        )
        requestQueue.add(request)
    }
}
