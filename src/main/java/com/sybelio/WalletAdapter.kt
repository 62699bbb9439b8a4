/*
 * Binds WalletData rows to wallet_design views for a RecyclerView. It reads the list the caller
 * passes in without copying it, so the owner's changes show after a notify call.
 * onCreateViewHolder inflates the row and ViewHolder caches its four views. onBindViewHolder fills
 * the texts and colours each row by the sign of its amount.
 */
package com.sybelio

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletAdapter(private val walletList: List<WalletData>, context: Activity) :
        RecyclerView.Adapter<WalletAdapter.ViewHolder>() {
    val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.wallet_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val walletData = walletList[position]
        holder.tvRemark.text = walletData.remark
        holder.tvAmount.text = walletData.amount
        holder.tvDate.text = walletData.date
        // amount must be a non-null numeric string. Zero or above gets green text and the adds
        // background, so 0 and 12.5 are green, while -50 is red with minus. Both branches set both
        // properties because recycled holders keep the previous row's styling.
        if (walletData.amount!!.toDouble() >= 0) {
            holder.tvRemark.setTextColor(Color.parseColor("#417800"))
            holder.llPlay.setBackgroundResource(R.drawable.adds)
        } else {
            holder.tvRemark.setTextColor(Color.parseColor("#FF0000"))
            holder.llPlay.setBackgroundResource(R.drawable.minus)
        }
    }

    override fun getItemCount(): Int {
        return walletList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvRemark: TextView
        var tvAmount: TextView
        var tvDate: TextView
        var llPlay: LinearLayout

        init {
            tvRemark = view.findViewById(R.id.tvRemark)
            tvAmount = view.findViewById(R.id.tvAmount)
            tvDate = view.findViewById(R.id.tvDate)
            llPlay = view.findViewById(R.id.llPlay)
        }
    }
}
