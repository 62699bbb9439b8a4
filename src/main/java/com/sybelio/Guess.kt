/*
 * Lets the user pick a start and end date, then posts the stored phone number and that range to
 * Config().GUESS_API and lists the rows from the response's "result" array through GuessAdapter.
 * guessList is the one list the adapter holds, so it is only cleared and refilled in place, each
 * time followed by notifyDataSetChanged. startDate and endDate are read when the request body is
 * built, so the search button must store them before getGuess runs. Swipe-to-refresh repeats the
 * last search.
 */
package com.sybelio

import android.annotation.SuppressLint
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityGuessBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Guess : AppCompatActivity() {
    lateinit var guessBinding: ActivityGuessBinding
    /**
     * Each tap on a date field builds a new dialog here; only the latest one is kept.
     */
    private var datePicker: DatePickerDialog? = null
    lateinit var sharedPreferences: SharedPreferences
    private var mAdapter: GuessAdapter? = null
    private val guessList: MutableList<GuessData> = ArrayList()
    /**
     * Today until the search button sets them, after both date fields have passed the non-empty
     * check.
     */
    var startDate: String? = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Starts equal to startDate, so the first load covers the single current day.
     */
    var endDate: String? = startDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guessBinding = ActivityGuessBinding.inflate(layoutInflater)
        setContentView(guessBinding.root)

        sharedPreferences = this.getSharedPreferences("myApp", Context.MODE_PRIVATE)

        mAdapter = GuessAdapter(guessList, this)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(applicationContext)
        guessBinding.recyclerView.layoutManager = mLayoutManager
        guessBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        guessBinding.recyclerView.adapter = mAdapter

        // perform setOnClickListener on start date
        guessBinding.etStartDate.setOnClickListener {

            // calender class's instance and get current date , month and year from calender
            val c = Calendar.getInstance()
            val mDay = c.get(Calendar.DAY_OF_MONTH) // current day
            val mMonth = c[Calendar.MONTH] // current month
            val mYear = c[Calendar.YEAR] // current year


            // date picker dialog
            datePicker = DatePickerDialog(
                this@Guess,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Clearing the time first leaves the milliseconds at zero; the indexed set
                    // then fixes year, month, day, hour, minute and second, giving midnight of the
                    // picked day.
                    calendar.timeInMillis = 0
                    // The picker's month is zero-based, just like Calendar's, so it is passed with
                    // no +1.
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time


                    // This text is what the search sends, so the server gets dates in
                    // year-month-day form.
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val date = df.format(chosenDate)

                    guessBinding.etStartDate.setText(date)

                }, mYear, mMonth, mDay
            )
            // show date dialog
            datePicker!!.show()

        }

        // set onClickListener on end date
        guessBinding.etEndDate.setOnClickListener {
            // calender class's instance and get current date , month and year from calender
            val c = Calendar.getInstance()
            val mDay = c.get(Calendar.DAY_OF_MONTH) // current day
            val mMonth = c[Calendar.MONTH] // current month
            val mYear = c[Calendar.YEAR] // current year


            // date picker dialog
            datePicker = DatePickerDialog(
                this@Guess,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Builds midnight of the picked day the same way as the start picker, but
                    // writes the end field.
                    calendar.timeInMillis = 0
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time


                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val date = df.format(chosenDate)

                    guessBinding.etEndDate.setText(date)

                }, mYear, mMonth, mDay
            )

            // show date dialog
            datePicker!!.show()
        }

        //perform guessBinding.btnSearch onclick
        guessBinding.btnSearch.setOnClickListener {
            // Only emptiness is checked; the format and whether start comes before end are not.
            if (TextUtils.isEmpty(
                    guessBinding.etStartDate.text.toString().trim { it <= ' ' })
            ) {
                guessBinding.etStartDate.error = "Enter Valid Date!!"
            } else {

                // Stored before the end field is checked, so if the end is empty, a later refresh
                // uses this new start with the old end date.
                startDate = guessBinding.etStartDate.text.toString()
                if (TextUtils.isEmpty(
                        guessBinding.etEndDate.text.toString().trim { it <= ' ' })
                ) {
                    guessBinding.etEndDate.error = "Enter Valid Date!!"
                } else {

                    endDate = guessBinding.etEndDate.text.toString()
                    getGuess()
                }
            }
        }

        // This first load runs before any date is picked, so it asks for today's guesses.
        getGuess()

        // Reloads with whatever dates were last stored.
        guessBinding.swipeContainer.setOnRefreshListener { getGuess() }
    }

    /**
     * Must run on the main thread; Volley delivers both listeners there, so they can touch views
     * and guessList directly.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getGuess() {
        guessList.clear()
        // Empties the list on screen at once, so stale rows do not show while the request is in
        // flight.
        mAdapter!!.notifyDataSetChanged()
        // A new request queue is made on every call, stopped once its request is done.
        val requestQueue = Volley.newRequestQueue(applicationContext)
        // Stopping in the finished listener lets each call's queue end after its one request,
        // instead of staying open.
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        val url = Config().GUESS_API
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener { response: String ->


                guessBinding.swipeContainer.isRefreshing = false
                var jsonArray: JSONArray?
                try {
                    val resp = JSONObject(response)

                    // Clearing again here means that if two requests overlap, the screen ends with
                    // only the rows of the last response.
                    guessList.clear()
                    // An empty array leaves the list empty; no notify is needed, since the clear
                    // at the start of getGuess was already shown.
                    if (!resp.getString("result").equals("[]", ignoreCase = true)) {

                        // The "result" value is read as text and parsed again as an array.
                        jsonArray = JSONArray(resp.getString("result"))
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val guessData = GuessData()
                            // A missing key throws JSONException, so the rows added so far stay in
                            // guessList but the notify below is skipped.
                            guessData.game_name = jsonObject.getString("game_name")
                            guessData.game_type = jsonObject.getString("game_type")
                            guessData.fix_type = jsonObject.getString("fix_type")
                            guessData.number = jsonObject.getString("number")
                            guessList.add(guessData)

                        }
                        mAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                guessBinding.swipeContainer.isRefreshing = false
                // Also ends the refresh spinner, so a failed request does not leave it turning.
                Toast.makeText(applicationContext, "Network error: $error", Toast.LENGTH_LONG).show()
            }
        ) {
            // Form encoding, matching the key-value pairs from getParams.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }

            // Volley calls this when it builds the body, so it sends the dates stored at that
            // moment, not at the time getGuess was called.
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()
                // With no stored "mobile" the phone number goes out as an empty string.
                params["phone_number"] =
                    sharedPreferences.getString("mobile", "").toString()
                // Never null here, since both fields start as today and are only set from text.
                params["date1"] = startDate!!
                params["date2"] = endDate!!

                return params
            }
        }
        // In milliseconds; with one retry and a multiplier of 1.0, the retry's timeout doubles to
        // 120000, so a request can wait up to 180 seconds before the error listener runs.
        val socketTimeout = 60000
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, 1, 1.0f)
        stringRequest.retryPolicy = policy
        requestQueue.add(stringRequest)
    }
}
