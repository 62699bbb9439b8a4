/*
 * Shows one game's results over a date range, fetched from the back end and listed in a
 * RecyclerView. onCreate wires the layout, the adapter over the shared chartList, two date pickers
 * that fill the start and end fields, a search button and swipe-to-refresh. Search copies the
 * field text into startDate and endDate, and getCharts sends those dates with gameName as a form
 * POST. The reply's result array is parsed into ChartData rows. The activity owns the list and the
 * adapter only reads it, so each change to it is followed by notifyDataSetChanged.
 */
package com.sybelio

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityChartBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Chart : AppCompatActivity() {
    lateinit var chartBinding: ActivityChartBinding
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The adapter holds this same instance, and it is only cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private val chartList: MutableList<ChartData> = mutableListOf()
    private var mAdapter: ChartAdapter? = null
    lateinit var gameName: String
    private var datePicker: DatePickerDialog? = null
    // Today until a search sets other dates, so a refresh before any search shows today's results.
    var startDate: String? = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Starts equal to startDate, so a request made before any search asks for a single day.
     */
    var endDate: String? = startDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chartBinding = ActivityChartBinding.inflate(layoutInflater)
        setContentView(chartBinding.root)

        //getting sharedpreferences
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        //setting adapter
        mAdapter = ChartAdapter(chartList, this)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(applicationContext)
        chartBinding.recyclerView.setLayoutManager(mLayoutManager)
        chartBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        chartBinding.recyclerView.setAdapter(mAdapter)

        // getStringExtra gives null when the extra is missing, and toString then turns it into the
        // text "null", which is sent as game_name.
        gameName = intent.getStringExtra("gameName").toString()

        //selecting date for start date
        chartBinding.etStartDate.setOnClickListener{
            val cur_calender = Calendar.getInstance()
            // The picker opens on today's date; the dialog is kept in datePicker, shared with the
            // end-date picker, and a new one is made on each click.
            datePicker = DatePickerDialog(
                this@Chart,
                OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Zeroing first clears the milliseconds, and the next line sets year, month,
                    // day, hour, minute and second, so the Date is the chosen day at local
                    // midnight.
                    calendar.setTimeInMillis(0)
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    // DatePicker months are zero-based like Calendar's, so month 0 comes out as 01
                    // in the yyyy-MM-dd text written to the field.
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val date = df.format(chosenDate)
                    chartBinding.etStartDate.setText(date)
                }, cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DATE)
            )
            datePicker!!.show()
        }


        //selecting date for end date
        chartBinding.etEndDate.setOnClickListener{
            val cur_calender = Calendar.getInstance()
            // Works like the start picker but writes to the end field.
            datePicker = DatePickerDialog(
                this@Chart,
                OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(0)
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val date = df.format(chosenDate)
                    chartBinding.etEndDate.setText(date)
                }, cur_calender.get(Calendar.YEAR),
                cur_calender.get(Calendar.MONTH),
                cur_calender.get(Calendar.DATE)
            )
            datePicker!!.show()
        }

        //searching for data on the given dates
        chartBinding.btnSearch.setOnClickListener {
            // The trimmed text is used only for the emptiness test; startDate gets the untrimmed
            // field text.
            val startText = chartBinding.etStartDate.text.toString().trim()
            // Blank or spaces-only input stops the search here, keeping the dates of the last one.
            if (TextUtils.isEmpty(startText)) {
                chartBinding.etStartDate.error = "Enter Valid Date!!"
                return@setOnClickListener
            } else {
                // startDate is set before the end field is checked, so a blank end leaves the new
                // start paired with the previous endDate for a later swipe refresh.
                startDate = chartBinding.etStartDate.text.toString()
            }
            // The end date is checked the same way before endDate is set.
            val endText = chartBinding.etEndDate.text.toString().trim()
            if (TextUtils.isEmpty(endText)) {
                chartBinding.etEndDate.error = "Enter Valid Date!!"
                return@setOnClickListener
            } else {
                endDate = chartBinding.etEndDate.text.toString()
            }
            // Both dates are set from the fields by now.
            getCharts()
        }

        //reloading the recycler view
        chartBinding.swipeContainer.setOnRefreshListener { getCharts() }
    }

    //method to get whole datewise chart
    private fun getCharts() {
        // Clearing and notifying first empties the screen while the request runs, and it stays
        // empty if the reply fails or has no rows.
        chartList.clear()
        mAdapter!!.notifyDataSetChanged()
        // A new request queue is made on every call, stopped once its request is done.
        val queue = Volley.newRequestQueue(applicationContext)
        // Stopping the queue after its only request finishes shuts down its dispatch threads,
        // since the next call makes a fresh queue.
        queue.addRequestFinishedListener<String> { queue.stop() }
        val url = Config().GET_OTHER_CHART

        // Request a string response from the provided URL.
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST, url,
                Response.Listener { response: String ->
                    chartBinding.swipeContainer.isRefreshing = false
                    try {
                        val resp = JSONObject(response)
                        chartList.clear()
                        // A result of exactly "[]" means no rows and skips parsing, so the list
                        // stays empty from the clear above; any other result is read as text and
                        // parsed as a JSON array.
                        if (!resp.getString("result")
                                .equals("[]", ignoreCase = true)
                        ) {
                            val jsonArray = JSONArray(resp.getString("result"))
                            val size = jsonArray.length()
                            // Each element needs game_name, fr, sr and date; a missing key throws
                            // JSONException, caught below, which ends the loop before the second
                            // notify.
                            for (i in 0 until size) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val chartData = ChartData()
                                chartData.game_name = jsonObject.getString("game_name")
                                chartData.fr = jsonObject.getString("fr")
                                chartData.sr = jsonObject.getString("sr")
                                chartData.date = jsonObject.getString("date")
                                chartList.add(chartData)
                            }
                            mAdapter!!.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        // A malformed reply is only logged, and the user sees no message, unlike a
                        // network failure.
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    chartBinding.swipeContainer.isRefreshing = false
                    // Any Volley error, including a timeout once the retries set below run out,
                    // ends here.
                    Toast.makeText(applicationContext, "Network error: $error", Toast.LENGTH_LONG).show()
                }) {
                override fun getBodyContentType(): String {
                    // Declares a URL-encoded form body, which Volley builds from getParams.
                    return "application/x-www-form-urlencoded; charset=UTF-8"
                }

                // Called when the request is sent, so it uses the dates set at that moment; the !!
                // holds because both dates start as today and are only set from field text.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["game_name"] = gameName
                    params["date1"] = startDate!!
                    params["date2"] = endDate!!
                    return params
                }
            }
        // Each attempt waits up to 60 seconds, with Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        stringRequest.retryPolicy = policy
        queue.add(stringRequest)
    }
}
