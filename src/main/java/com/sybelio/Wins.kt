/*
 * Screen that lists wins for a date range fetched from a server. onCreate binds a RecyclerView to
 * winList through WinAdapter and wires the two date fields to pickers. It loads once on open and
 * again on each search or swipe refresh, all through getWins. getWins empties the list and posts
 * the stored phone number with startDate and endDate as form fields. It then parses the JSON reply
 * into WinData rows and notifies the adapter.
 */
package com.sybelio

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityWinsBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class Wins : AppCompatActivity() {
    /**
     * Set first in onCreate; every listener and network callback reaches views through it.
     */
    lateinit var winBinding: ActivityWinsBinding
    private var mAdapter: WinAdapter? = null
    /**
     * The same list instance is handed to WinAdapter, so it is changed in place and the adapter
     * notified rather than the list being replaced.
     */
    private val winList: MutableList<WinData> = ArrayList()
    lateinit var sharedPreferences: SharedPreferences
    private var datePicker: DatePickerDialog? = null
    // Today until a search sets other dates, so the first load and a refresh show today's wins.
    var startDate: String? = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Starts equal to startDate, so the first request covers a single day.
     */
    var endDate: String? = startDate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        winBinding = ActivityWinsBinding.inflate(layoutInflater)
        setContentView(winBinding.root)
        // Must be assigned before getWins runs, since getParams reads the "mobile" value from it.
        sharedPreferences = this.getSharedPreferences(
            "myApp", Context.MODE_PRIVATE
        )
        // Created before the first getWins call, which dereferences mAdapter with !!.
        mAdapter = WinAdapter(winList, this)
        val mLayoutManager = LinearLayoutManager(applicationContext)
        winBinding.recyclerView.layoutManager = mLayoutManager
        winBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        winBinding.recyclerView.adapter = mAdapter
        winBinding.etStartDate.setOnClickListener {
            // The picker opens on the current date.
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(
                this@Wins,
                DatePickerDialog.OnDateSetListener { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val newDate = Calendar.getInstance()
                    // Zeroing the time and then setting hour, minute and second to 0 gives local
                    // midnight. monthOfYear is zero-based like Calendar.MONTH, so a picked third
                    // month arrives as 2 and is formatted as "03".
                    newDate.timeInMillis = 0
                    newDate[year1, monthOfYear, dayOfMonth, 0, 0] = 0

                    val dateForDatePicker = newDate.time

                    val dff = SimpleDateFormat("yyyy-MM-dd")

                    // The yyyy-MM-dd text is later copied unchanged into the request by the search
                    // button.
                    winBinding.etStartDate.setText(dff.format(dateForDatePicker))
                }, year, month, day
            )
            datePicker!!.show()
        }
        winBinding.etEndDate.setOnClickListener {
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(
                this@Wins,
                DatePickerDialog.OnDateSetListener { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val newDate = Calendar.getInstance()
                    newDate.timeInMillis = 0
                    // Same midnight and zero-based month handling as the start picker.
                    newDate[year1, monthOfYear, dayOfMonth, 0, 0] = 0

                    val dateForDatePicker = newDate.time

                    val dff = SimpleDateFormat("yyyy-MM-dd")

                    winBinding.etEndDate.setText(dff.format(dateForDatePicker))
                }, year, month, day
            )
            datePicker!!.show()
        }
        winBinding.btnSearch.setOnClickListener {
            // The start field is checked first; if it is blank, the end field is not checked.
            // startDate is stored before the end check, so a blank end still changes the range
            // used by later refreshes.
            if (TextUtils.isEmpty(winBinding.etStartDate.text.toString().trim())) {
                winBinding.etStartDate.error = "Enter Valid Date!!"
            } else {
                startDate = winBinding.etStartDate.text.toString()
                if (TextUtils.isEmpty(winBinding.etEndDate.text.toString().trim())) {
                    winBinding.etEndDate.error = "Enter Valid Date!!"
                } else {
                    endDate = winBinding.etEndDate.text.toString()
                    getWins()
                }
            }
        }
        getWins()
        // A refresh reuses the last searched range. Both network listeners clear the spinner.
        winBinding.swipeContainer.setOnRefreshListener {
            getWins()
        }
    }

    private fun getWins() {
        // Clearing and notifying before sending leaves the list empty while the request is in
        // flight.
        winList.clear()
        mAdapter!!.notifyDataSetChanged()
        // Each call builds a new request queue, stopped once its request is done.
        val requestQueue = Volley.newRequestQueue(applicationContext)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        val url: String = Config().GET_OTHER_WINS
        val responseListener =
            Response.Listener { response: String ->
                winBinding.swipeContainer.isRefreshing = false
                try {
                    val resp = JSONObject(response)
                    // Cleared again so the reply replaces rows rather than appending to them.
                    winList.clear()
                    // "result" holds JSON array text. A literal "[]" skips parsing, and the list
                    // stays empty from the earlier notify.
                    if (!resp.getString("result")
                            .equals("[]", ignoreCase = true)
                    ) {
                        val jsonArray = JSONArray(resp.getString("result"))
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val winData = WinData()
                            winData.game_name = jsonObject.getString("game_name")
                            winData.game_type = jsonObject.getString("game_type")
                            winData.housing = jsonObject.getString("housing")
                            winData.ending = jsonObject.getString("ending")
                            winData.number = jsonObject.getString("number")
                            // The server keys points_action and winning_points map to points and
                            // win_points.
                            winData.points = jsonObject.getString("points_action")
                            winData.win_points = jsonObject.getString("winning_points")
                            winData.date = jsonObject.getString("date")
                            winList.add(winData)
                        }
                        mAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        val errorListener = Response.ErrorListener { error ->
            winBinding.swipeContainer.isRefreshing = false
            Toast.makeText(applicationContext, "Network error: $error", Toast.LENGTH_LONG).show()
        }
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, responseListener, errorListener) {
                override fun getBodyContentType(): String {
                    return "application/x-www-form-urlencoded; charset=UTF-8"
                }

                // Volley calls this when it builds the body, so the dates are read at send time. A
                // missing "mobile" entry is sent as an empty string.
                protected override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["phone_number"] = sharedPreferences.getString(
                        "mobile",
                        ""
                    ).toString()
                    params["date1"] = startDate!!
                    params["date2"] = endDate!!
                    return params
                }
            }

        // Adding request to request queue
        val socketTimeout = 60000
        // Allows one retry. With a multiplier of 1.0, DefaultRetryPolicy adds the current timeout
        // to itself, so the retry waits 60000 + 60000 = 120000 ms.
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, 1, 1.0f)
        stringRequest.setRetryPolicy(policy)
        requestQueue.add(stringRequest)
    }
}
