/*
 * Binds WinData entries to win_design rows, one per list element, with a ViewHolder caching the
 * seven text views. onBindViewHolder builds labelled texts for the game, number, housing, ending,
 * points and date. It hides each of number, housing and ending when its value is NA or empty. It
 * reads the list it was given directly, so the row count follows that list's current size.
 */
package com.sybelio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class WinAdapter(private val winList: List<WinData>, context: Activity) :
        RecyclerView.Adapter<WinAdapter.ViewHolder>() {
    val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.win_design, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val winData = winList[position]
        // game_name must be non-null; a game_name of alpha with game_type open shows as ALPHA
        // (open), upper-cased with the device's default locale.
        holder.tvGameName.text =
                winData.game_name!!.uppercase(Locale.getDefault()) + " (" + winData.game_type + ")"
        holder.tvNumber.text = "Number: " + winData.number
        holder.tvHousing.text = "Housing: " + winData.housing
        holder.tvEnding.text = "Ending: " + winData.ending
        // The match is case-insensitive, so na, Na and empty all hide the line. Each branch sets
        // visibility explicitly because a recycled holder may still be GONE from an earlier row.
        if (winData.number.equals("NA", ignoreCase = true) || winData.number.equals("", ignoreCase = true)) {
            holder.tvNumber.visibility = View.GONE
        } else {
            holder.tvNumber.visibility = View.VISIBLE
        }
        if (winData.housing.equals("NA", ignoreCase = true) || winData.housing.equals("",
                                ignoreCase = true)) {
            holder.tvHousing.visibility = View.GONE
        } else {
            holder.tvHousing.visibility = View.VISIBLE
        }
        if (winData.ending.equals("NA", ignoreCase = true) || winData.ending.equals("", ignoreCase = true)) {
            holder.tvEnding.visibility = View.GONE
        } else {
            holder.tvEnding.visibility = View.VISIBLE
        }
        // Points and win points are shown as given with a Coins suffix, so 100 becomes 100 Coins.
        holder.tvPoint.text = winData.points + " Coins"
        holder.tvWinPoint.text = winData.win_points + " Coins"
        holder.tvDate.text = winData.date
    }

    override fun getItemCount(): Int {
        return winList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameName: TextView
        var tvPoint: TextView
        var tvWinPoint: TextView
        var tvHousing: TextView
        var tvEnding: TextView
        var tvNumber: TextView
        var tvDate: TextView

        init {
            tvGameName = view.findViewById(R.id.tvGameName)
            tvPoint = view.findViewById(R.id.tvPoint)
            tvWinPoint = view.findViewById(R.id.tvWinPoint)
            tvHousing = view.findViewById(R.id.tvHousing)
            tvEnding = view.findViewById(R.id.tvEnding)
            tvNumber = view.findViewById(R.id.tvNumber)
            tvDate = view.findViewById(R.id.tvDate)
        }
    }
}
