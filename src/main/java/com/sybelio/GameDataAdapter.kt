/*
 * Shows one row per game, with its name, the fr and sr results, each round's open-close time and a
 * result time 15 minutes after each close. It colours each play button green or red by whether
 * Config().check returns "yes" for that round, and paints both black as "CLOSED" when the game
 * status is "0". The shared preference "status" decides whether the play area shows at all. Taps
 * open Chart or SelectGame for the row's game, and each round's time is checked again before
 * SelectGame opens.
 */
package com.sybelio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GameDataAdapter(
    private val gameDataList: List<GameData>,
    context: Activity
) :
    RecyclerView.Adapter<GameDataAdapter.ViewHolder>() {

    /**
     * Kept as the Activity passed in, so startActivity from the click listeners needs no new-task
     * flag; it also serves for strings, colours and preferences.
     */
    val context: Context = context

    /**
     * Finds every row view once, when the row is inflated, so that each bind only sets values on
     * the stored references.
     */
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var tvGameName: TextView
        var tvFrResult: TextView
        var tvFrResultTime: TextView
        var tvFrTime: TextView
        var tvSrResult: TextView
        var tvSrResultTime: TextView
        var tvSrTime: TextView
        var btnFrPlay: Button
        var btnSrPlay: Button
        var ivChart: ImageView
        private var llGame: LinearLayout
        var llPlay: LinearLayout


        init {
            tvGameName = view.findViewById(R.id.tvGameName)
            tvFrResult = view.findViewById(R.id.tvFrResult)
            tvFrResultTime = view.findViewById(R.id.tvFrResultTime)
            tvFrTime = view.findViewById(R.id.tvFrTime)
            tvSrResult = view.findViewById(R.id.tvSrResult)
            tvSrResultTime = view.findViewById(R.id.tvSrResultTime)
            tvSrTime = view.findViewById(R.id.tvSrTime)
            btnFrPlay = view.findViewById(R.id.btnFrPlay)
            btnSrPlay = view.findViewById(R.id.btnSrPlay)
            ivChart = view.findViewById(R.id.ivChart)
            llGame = view.findViewById(R.id.llGame)
            llPlay = view.findViewById(R.id.llPlay)
        }
    }


    /**
     * Inflates with attachToRoot false, because the RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.main_design, parent, false)
        return ViewHolder(view)
    }

    /**
     * Sets every view on each bind, including all listeners, because a recycled holder still
     * carries the state and listeners of its last row; the listeners capture this row's gameData.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gameData = gameDataList[position]
        holder.tvGameName.text = gameData.gameName
        holder.tvFrResult.text = gameData.frResult
        holder.tvSrResult.text = gameData.srResult
        holder.tvFrTime.text = gameData.frOpenTime + "-" + gameData.frCloseTime
        holder.tvSrTime.text = gameData.srOpenTime + "-" + gameData.srCloseTime

        // Close times must look like "hh:mm a", for example "02:30 PM", with English AM/PM whatever
        // the device's language. The pattern has no date, so each parsed time falls on the day of
        // the epoch.
        val df = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        var frClose: Date? = null
        var srClose: Date? = null
        try {
            frClose = df.parse(gameData.frCloseTime)
            srClose = df.parse(gameData.srCloseTime)
        } catch (e: ParseException) {
            // If parsing fails, the error is only printed and frClose or srClose stays null, so
            // that round shows no result time.
            e.printStackTrace()
        }
        val frCalendar = Calendar.getInstance()
        val srCalendar = Calendar.getInstance()
        frClose?.let { frCalendar.time = it }
        srClose?.let { srCalendar.time = it }

        // When a close time did not parse, the calendar still holds the current time, but the null
        // check below discards it.
        frCalendar.add(Calendar.MINUTE, 15)
        srCalendar.add(Calendar.MINUTE, 15)
        // For a close of "02:30 PM" this gives "Time: 02:45 PM"; "11:50 PM" wraps to "Time: 12:05
        // AM", since the day is not part of the pattern.
        val frResultTime = if (frClose == null) "" else "Time: " + df.format(frCalendar.time)
        val srResultTime = if (srClose == null) "" else "Time: " + df.format(srCalendar.time)

        holder.tvFrResultTime.text = frResultTime
        holder.tvSrResultTime.text = srResultTime
        val sharedPreferences = context.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        // Only the exact string "yes" counts as open; any other value gives the red time-out look.
        if (Config().check(gameData.frOpenTime, gameData.frCloseTime) == "yes") {
            holder.btnFrPlay.text = context.getString(R.string.play_now)
            holder.btnFrPlay.setTextColor(ContextCompat.getColor(context, R.color.green))
            holder.btnFrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.green)
        } else {
            holder.btnFrPlay.text = context.getString(R.string.time_out)
            holder.btnFrPlay.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.btnFrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.red)
        }

        if (Config().check(gameData.srOpenTime, gameData.srCloseTime) == "yes") {
            holder.btnSrPlay.text = context.getString(R.string.play_now)
            holder.btnSrPlay.setTextColor(ContextCompat.getColor(context, R.color.green))
            holder.btnSrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.green)
        } else {
            holder.btnSrPlay.text = context.getString(R.string.time_out)
            holder.btnSrPlay.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.btnSrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.red)
        }
        // A missing "status" key reads as the default "0", so the play area stays hidden until
        // something stores another value.
        if (sharedPreferences.getString("status", "0").equals("0", ignoreCase = true)) {
            holder.llPlay.visibility = View.GONE
        } else {
            holder.llPlay.visibility = View.VISIBLE
        }
        // Runs after both round checks so that "CLOSED" and black replace whatever label and
        // colour those checks set.
        if (gameData.gameStatus == "0") {
            holder.btnSrPlay.text = "CLOSED"
            holder.btnFrPlay.text = "CLOSED"
            holder.btnFrPlay.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.btnSrPlay.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.btnFrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.black)
            holder.btnSrPlay.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.black)
        }

        // Sends only the game name; what the chart shows is up to Chart.
        holder.ivChart.setOnClickListener {
            val intent = Intent(context, Chart::class.java)
            intent.putExtra("gameName", gameData.gameName)
            context.startActivity(intent)
        }

        holder.btnFrPlay.setOnClickListener {
            // The time is checked again on click, because the label was set at bind time and the
            // round may have closed since; a game with status "0" stays closed.
            if (Config().check(gameData.frOpenTime, gameData.frCloseTime) == "yes" && gameData.gameStatus != "0") {
                // The close time is passed as the raw string, not the parsed Date.
                val intent = Intent(context, SelectGame::class.java)
                intent.putExtra("gameName", gameData.gameName)
                intent.putExtra("gameType", "First Round")
                intent.putExtra("closeTime", gameData.frCloseTime)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Market Closed..", Toast.LENGTH_LONG).show()
            }
        }
        holder.btnSrPlay.setOnClickListener {
            if (Config().check(gameData.srOpenTime, gameData.srCloseTime) == "yes" && gameData.gameStatus != "0") {
                val intent = Intent(context, SelectGame::class.java)
                intent.putExtra("gameName", gameData.gameName)
                intent.putExtra("gameType", "Second Round")
                intent.putExtra("closeTime", gameData.srCloseTime)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Market Closed..", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reads the size of the list held by reference, so the count reflects whatever the list holds
     * at the time of the call.
     */
    override fun getItemCount(): Int {
        return gameDataList.size
    }
}
