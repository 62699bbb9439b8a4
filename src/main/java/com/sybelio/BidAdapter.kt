/*
 * Shows each BidData as one row of the bid_design layout, reading rows straight from the list it
 * is given. The screen that owns the list calls notifyDataSetChanged after changing it.
 * onBindViewHolder fills the six text views of a recycled ViewHolder and hides the number, housing
 * and ending rows whose value is "NA" or empty.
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

class BidAdapter(private val bidList: List<BidData>, context: Activity) : RecyclerView.Adapter<BidAdapter.ViewHolder>() {

    val context: Context

    /**
     * Finds the six views once per inflated row, so binding does not search the view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameName: TextView
        var tvPoint: TextView
        var tvNumber: TextView
        var tvHousing: TextView
        var tvEnding: TextView
        var tvDate: TextView

        init {

            tvGameName = view.findViewById(R.id.tvGameName)
            tvPoint = view.findViewById(R.id.tvPoint)
            tvHousing = view.findViewById(R.id.tvHousing)
            tvEnding = view.findViewById(R.id.tvEnding)
            tvNumber = view.findViewById(R.id.tvNumber)
            tvDate = view.findViewById(R.id.tvDate)

        }
    }

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.bid_design, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bidData: BidData = bidList[position]

        // game_name must not be null, or binding throws. For example, the name "abc" with type "x"
        // shows "ABC (x)".
        holder.tvGameName.text = bidData.game_name!!.uppercase(Locale.getDefault()) + " (" + bidData.game_type + ")"

        holder.tvNumber.text = "Number: " + bidData.number
        holder.tvHousing.text = "Housing: " + bidData.housing
        holder.tvEnding.text = "Ending: " + bidData.ending

        // Both branches set visibility because a recycled holder may still be hidden from an
        // earlier row. The check ignores case, so "na" also hides the row.
        if (bidData.number.equals("NA",true) || bidData.number.equals("",true)){
            holder.tvNumber.visibility = View.GONE
        }else{
            holder.tvNumber.visibility = View.VISIBLE
        }

        if (bidData.housing.equals("NA",true) || bidData.housing.equals("",true)){
            holder.tvHousing.visibility = View.GONE
        }else{
            holder.tvHousing.visibility = View.VISIBLE
        }

        if (bidData.ending.equals("NA",true) || bidData.ending.equals("",true)){
            holder.tvEnding.visibility = View.GONE
        }else{
            holder.tvEnding.visibility = View.VISIBLE
        }

        // For example, points "50" shows as "50 Coins".
        holder.tvPoint.text = bidData.points + " Coins"

        holder.tvDate.text = bidData.date

    }

    override fun getItemCount(): Int {

        return bidList.size
    }
}
