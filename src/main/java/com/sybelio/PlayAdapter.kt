/*
 * Backs a list view of PlayData entries. It inflates play_design rows and reuses them through a
 * ViewHolder kept in each view's tag. Each row shows either a single number or housing and ending
 * values, plus points. Its delete control asks for confirmation before passing the entry's id to
 * HE().deleteRow.
 */
package com.sybelio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class PlayAdapter(
    private val playList: List<PlayData>,
    context: Activity
)                               // custom constructor
    : BaseAdapter() {


    private var inflater: LayoutInflater? = null
    val context: Context = context
    override fun getCount(): Int {
        return playList.size
    }

    override fun getItem(position: Int): Any {
        return playList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are list positions, so an entry's id changes when entries before it are added or
        // removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder? = null
        val playData = playList[position]

        if (convertView == null) {
            // The inflater is looked up once, on the first new row, and reused for later rows.
            if (inflater == null) inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater!!.inflate(R.layout.play_design, parent, false)

            holder =  ViewHolder()
            holder.tvS = convertView.findViewById(R.id.tvS)
            holder.tvTicket = convertView.findViewById(R.id.tvTicket)
            holder.ivDelete = convertView.findViewById(R.id.ivDelete)

            convertView.tag = holder
        } else {
            // A recycled view carries the holder that was attached when it was first inflated.
            holder =  convertView.tag as ViewHolder?
        }

        // The listener is reset on every bind, so a recycled row deletes the entry at its current
        // position, not the one it was first built for.
        holder!!.ivDelete.setOnClickListener {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
            alertDialog.setTitle("Delete")
            alertDialog.setMessage("Are You Want to Delete Entry")

            // Only a positive button is set, so closing the dialog any other way deletes nothing.
            alertDialog.setPositiveButton("OK")
            { dialog, _->
                HE().deleteRow(playData.id.toString())
                dialog.cancel()


            }
            alertDialog.show()
        }

        var number  = playData.number.toString()
        var housing = playData.housing.toString()
        var ending = playData.ending.toString()


        // The number wins unless it is "NA" or empty. Example: number "NA", housing "12", ending
        // "" skips the first check, then the ending check rewrites the text to "Housing : 12".
        if (!playData.number.equals("NA") && !playData.number.equals("")){
            holder.tvS.text = "Single Number : " + number
        }else{
            holder.tvS.text = "Housing : " + housing + ", Ending : " + ending

            if (playData.housing.equals("NA") || playData.housing.equals("")){
                // Clearing housing shows only when ending is also blank: the last check then sets
                // "Housing : " with nothing after it.
                housing = ""
                holder.tvS.text = "Ending : " + ending
            }

            if (playData.ending.equals("NA") || playData.ending.equals("")){
                holder.tvS.text = "Housing : " + housing
            }
        }

        holder.tvTicket.text = "Points : " + playData.points

        return convertView
    }

    class ViewHolder {
        lateinit var tvS: TextView
        lateinit var tvTicket: TextView
        lateinit var ivDelete: TextView
    }
}
