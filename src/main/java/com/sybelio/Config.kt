/*
 * Builds the back end's endpoint URLs from one host and checks the clock against a time window.
 * Each instance reads the host when it is created, prefixes BASE_URL, and exposes each endpoint as
 * a property, so callers create a Config and read the one they need. check compares times of day
 * only, taking the current time at each call.
 */
package com.sybelio

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Config {
    var DB_NAME = "app_database"

    /**
     * The back end's host, from the JVM system property api.host (such as http://127.0.0.1:8080).
     */
    private val HOST = System.getProperty("api.host", "https://api-host.example")

    private val BASE_URL = "$HOST/application_api/"

    val IMAGE_URL = "$HOST/image/"
    val SLIDER_API = "$BASE_URL" + "get_slider.php"
    val LOGIN_API: String = BASE_URL + "login.php"
    val REGISTER_API: String = BASE_URL + "signup.php"
    val WALLET_API: String = BASE_URL + "get_wallet.php"
    val GAMES_API: String = BASE_URL + "get_other_games.php"

    var SET_BIDS_OTHER = BASE_URL + "set_other_bid.php"
    var ADD_FUND = BASE_URL + "add_amount.php"
    /**
     * Ends with the query key, so callers append the phone number.
     */
    var GET_PROFILE = BASE_URL + "get_profile.php?phone_number="
    var GET_SHILLONG_RATES = BASE_URL + "get_other_rates.php"
    var GET_OTHER_CHART = BASE_URL + "get_other_chart.php"
    var GET_OTHER_WINS = BASE_URL + "get_other_win_history.php"
    var WALLET_HISTORY = BASE_URL + "get_wallet_history.php"
    var WITHDRAW = BASE_URL + "withdraw_request.php"
    var GET_OTHER_BIDS = BASE_URL + "get_other_bid_history.php"

    val NUMBER_API = "$BASE_URL" + "number.php"
    val DETAILS_API = "$BASE_URL" + "details.php"
    val GUESS_API = "$BASE_URL" + "guess.php"

    /**
     * Returns "yes" if now lies strictly between timeOne (24-hour "HH:mm") and timeTwo (12-hour
     * "hh:mm a", with English AM/PM whatever the device's language), "no" if not, and "" if either
     * fails to parse.
     */
    fun check(timeOne: String?, timeTwo: String?): String {
        val _24HourSDF = SimpleDateFormat("HH:mm")
        val _12HourSDF = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val inputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val currentTime = inputFormat.format(Date())
        var value = ""
        try {
            val _24HourDt = _24HourSDF.parse(timeOne!!)
            // timeOne is turned into 12-hour text and parsed back, so both bounds and now fall on
            // the same epoch day; "13:30" becomes "01:30 PM".
            val dateOne = inputFormat.parse(_12HourSDF.format(_24HourDt!!))
            val dateTwo = inputFormat.parse(timeTwo!!)
            // Now is formatted without seconds, so at 13:30:45 it equals a 13:30 start, is not
            // after it, and gives "no".
            val dateCurrent = inputFormat.parse(currentTime)
            // No day is kept, so a window across midnight such as "22:00" to "02:00 AM" has its
            // end before its start and always gives "no".
            value = if (dateCurrent.after(dateOne) && dateCurrent.before(dateTwo)) {
                "yes"
            } else {
                "no"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return value
    }
}
