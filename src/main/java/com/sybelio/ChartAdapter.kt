/*
 * Turns each ChartData in the given list into a chart_design row showing game name, first and
 * second result and date. The list is read by reference, so the owning screen changes it and calls
 * a notify method. Results that are "NA" or empty are hidden.
 */
package com.sybelio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class ChartAdapter(private val chartList: List<ChartData>, context: Activity) :
    RecyclerView.Adapter<ChartAdapter.ViewHolder>() {
    val context: Context = context

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameName: TextView = view.findViewById(R.id.tvGameName)
        var tvFr: TextView = view.findViewById(R.id.tvFr)
        var tvSr: TextView = view.findViewById(R.id.tvSr)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.chart_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chartData = chartList[position]
        // game_name must be non-null or the !! throws; it is uppercased using the device's locale.
        holder.tvGameName.text = chartData.game_name!!.uppercase(Locale.getDefault())
        holder.tvFr.text = "FR: " + chartData.fr
        holder.tvSr.text = "SR: " + chartData.sr

        //checking fr value
        if (chartData.fr.equals("NA", ignoreCase = true) || chartData.fr.equals(
                "",
                ignoreCase = true
            )
        ) {
            // Both branches set visibility because recycled holders keep their previous row's
            // state, and without VISIBLE a hidden result would stay hidden on a later row.
            holder.tvFr.visibility = View.GONE
        } else {
            holder.tvFr.visibility = View.VISIBLE
        }

        //checking sr value
        if (chartData.sr.equals("NA", ignoreCase = true) || chartData.sr.equals(
                "",
                ignoreCase = true
            )
        ) {
            holder.tvSr.visibility = View.GONE
        } else {
            holder.tvSr.visibility = View.VISIBLE
        }
        holder.tvDate.text = chartData.date
    }

    override fun getItemCount(): Int {
        return chartList.size
    }
}
