/*
 * Shows a list of GuessData entries in a RecyclerView, one guess_design row per entry.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its three TextViews once, so
 * onBindViewHolder only has to fill in text for the given position. The list is only read and
 * never changed here, and its size is the item count.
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

class GuessAdapter(private val guessList: List<GuessData>, activity: Activity) :
    RecyclerView.Adapter<GuessAdapter.ViewHolder>() {
    val context: Context = activity

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvNumber: TextView
        var tvGameName: TextView
        var tvGameType: TextView

        init {
            tvNumber = view.findViewById(R.id.tvNumber)
            tvGameName = view.findViewById(R.id.tvGameName)
            tvGameType = view.findViewById(R.id.tvGameType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.guess_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val guessData = guessList[position]
        // The game name is uppercased with the device locale and followed by the type in
        // parentheses. For example, name "alpha" with type "First Round" shows "ALPHA (First
        // Round)", and the type also appears on its own in tvGameType.
        holder.tvGameName.text = guessData.game_name!!.uppercase(Locale.getDefault()) + " (" + guessData.game_type + ")"
        holder.tvNumber.setText("Number: " + guessData.number)
        holder.tvGameType.setText(guessData.game_type)
    }

    override fun getItemCount(): Int {
        return guessList.size
    }
}
