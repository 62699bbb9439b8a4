/*
 * Shows a list of RateData rows in a RecyclerView. Each row inflates rate_design, and
 * onBindViewHolder fills its game-name and rate text views from the item at that position. Row
 * count follows the list size.
 */
package com.sybelio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class RateAdapter(private val rateList: List<RateData>, context: Activity, ):  RecyclerView.Adapter<RateAdapter.ViewHolder>() {
    val context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater=LayoutInflater.from(parent.context)
        // The parent is passed so that rate_design's layout params apply, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        val v=layoutInflater.inflate(R.layout.rate_design,parent,false)
        return  ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return  rateList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing the list directly
        // stays in range.
        val rateData=rateList[position]
        holder.tvGameName.text=rateData.gameName
        holder.tvRate.text=rateData.rate
    }

    class ViewHolder(v:View): RecyclerView.ViewHolder(v) {
        var tvGameName: TextView =v.findViewById(R.id.tvGameName)
        var tvRate: TextView = v.findViewById(R.id.tvRate)
    }
}
