package com.sybelio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityHeBinding
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Housing/ending bids: one digit, a house digit while rbOpen is checked, an ending digit while
 * rbClose is.
 */
class HE : AppCompatActivity() {
    /**
     * Bound in onCreate. A new HE that the system never created leaves it unset.
     */
    lateinit var heBinding: ActivityHeBinding
    private lateinit var entries: PlayEntries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        heBinding = ActivityHeBinding.inflate(layoutInflater)
        setContentView(heBinding.root)
        entries = PlayEntries(this, heBinding.gridView, heBinding.totalPt, heBinding.titleToolbar,
            heBinding.tvDate, heBinding.btSubmitFinal)

        heBinding.btSubmit.setOnClickListener {
            val digit = heBinding.autoCompleteTextView.text.toString().trim()
            val points = heBinding.etPoints.text.toString().trim()
            // matches needs the whole text to fit, so exactly one digit passes: "7" does, "07" and
            // "" don't. Points pass whenever they parse as an Int, including 0 and negative
            // values.
            if (!digit.matches(Regex("[0-9]"))) {
                heBinding.autoCompleteTextView.error = "Enter a digit 0 to 9"
            } else if (points.toIntOrNull() == null) {
                heBinding.etPoints.error = "Enter Points"
            } else {
                // The unused slot holds "NA", the same marker SN puts in housing and ending.
                if (heBinding.rbOpen.isChecked) {
                    entries.add("NA", digit, "NA", points)
                } else {
                    entries.add("NA", "NA", digit, points)
                }
                // The fields are cleared only after an entry is stored, so rejected input stays on
                // screen for correction.
                heBinding.autoCompleteTextView.setText("")
                heBinding.etPoints.setText("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming makes this screen's entries the ones deleteRow acts on. It also reloads the
        // list, which may have changed while another screen was in front.
        entries.show()
    }

    /**
     * Called by PlayAdapter on a new HE: removes the row and refreshes whichever screen (SN or
     * HE) shows the list.
     */
    fun deleteRow(id: String) {
        // This goes through the companion, not the lateinit field, which a new HE never sets and
        // which would throw on read. Before any SN or HE has resumed, shown is null and nothing is
        // deleted.
        val entries = shown ?: return
        entries.database.deletePlay(id)
        entries.refresh()
    }

    companion object {
        /** The entries of the SN or HE screen in front, which deleteRow works on. */
        var shown: PlayEntries? = null
    }
}

/**
 * What SN and HE share: the game and date on screen, the local play table, its list and total,
 * and the final submit to set_other_bid.php, which nothing may reach after the round's close
 * time.
 */
class PlayEntries(
    private val activity: Activity,
    private val gridView: GridView,
    private val totalPt: TextView,
    titleToolbar: TextView,
    tvDate: TextView,
    btSubmitFinal: View
) {
    val database = DatabaseShillongPlay(activity)
    /**
     * A missing extra becomes the text "null", not an empty string. For closeTime that text fails
     * to parse, so isClosed reports closed.
     */
    private val gameName = "" + activity.intent.getStringExtra("gameName")
    private val gameType = "" + activity.intent.getStringExtra("gameType")
    private val closeTime = "" + activity.intent.getStringExtra("closeTime")

    init {
        titleToolbar.text = "$gameName ($gameType)"
        tvDate.text = today()
        btSubmitFinal.setOnClickListener { submit() }
    }

    /** Makes these the entries that HE().deleteRow works on, and shows them. */
    fun show() {
        // The last PlayEntries shown wins. An earlier screen's entries get no deletes until that
        // screen resumes again.
        HE.shown = this
        refresh()
    }

    fun add(number: String, housing: String, ending: String, points: String) {
        database.insertPlay(today(), number, housing, ending, points)
        refresh()
    }

    fun refresh() {
        val playList = database.getAllPlays()
        gridView.adapter = PlayAdapter(playList, activity)
        // !! and toInt throw if any stored points value is null or not an integer. Rows of 10 and
        // 25 show "Total Points : 35".
        totalPt.text = "Total Points : " + playList.sumOf { it.points!!.toInt() }
    }

    private fun submit() {
        // The rows are read fresh, so the request sends what is stored now, not what was last
        // drawn.
        val playList = database.getAllPlays()
        if (playList.isEmpty()) {
            Toast.makeText(activity, "Add an entry first.", Toast.LENGTH_SHORT).show()
            return
        }
        // This is checked on the device before any request is built, so a closed round sends
        // nothing.
        if (isClosed()) {
            Toast.makeText(activity, "Market Closed..", Toast.LENGTH_LONG).show()
            return
        }
        val sharedPreferences = activity.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val request: StringRequest = object : StringRequest(Method.POST, Config().SET_BIDS_OTHER,
            Response.Listener { response ->
                try {
                    val obj = JSONObject(response)
                    Toast.makeText(activity, obj.optString("msg"), Toast.LENGTH_SHORT).show()
                    // Only "1" empties the table and closes the screen. Any other value, or a
                    // reply that isn't JSON, keeps the rows so the user can submit again.
                    if (obj.optString("success") == "1") {
                        database.deleteAllPlays()
                        activity.finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Toast.makeText(activity, "Network error: $error", Toast.LENGTH_LONG).show()
            }) {
            // Each field lists the entries' values in table order, separated by commas.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Without a saved mobile, phone_number is sent empty.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                params["game_name"] = gameName
                params["game_type"] = gameType
                // For example, an SN entry 12 for 10 points followed by an HE house digit 4 for 5
                // points gives number "12,NA", housing "NA,4", ending "NA,NA" and points "10,5".
                params["number"] = playList.joinToString(",") { it.number!! }
                params["housing"] = playList.joinToString(",") { it.housing!! }
                params["ending"] = playList.joinToString(",") { it.ending!! }
                params["points"] = playList.joinToString(",") { it.points!! }
                return params
            }
        }
        val queue = Volley.newRequestQueue(activity)
        // This queue serves one request and is stopped once it finishes, with success or error, so
        // its threads don't stay running.
        queue.addRequestFinishedListener<String> { queue.stop() }
        queue.add(request)
    }

    // Compared to the minute in "hh:mm a" with English AM/PM, as SelectGame counts down; an
    // unreadable close time counts as closed.
    private fun isClosed(): Boolean {
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return try {
            // Formatting now and parsing it back drops the date, so both sides are clock times on
            // the same day. With a close of "03:30 PM", 3:29 PM is open, and 3:30 PM and later
            // count as closed.
            !dateFormat.parse(dateFormat.format(Date()))!!.before(dateFormat.parse(closeTime))
        } catch (e: ParseException) {
            true
        }
    }

    /**
     * This is the date stamped on each entry and shown in tvDate, as year-month-day.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
}
