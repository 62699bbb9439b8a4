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
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: PlayAdapter.ViewHolder? = null
        val play_data = playList[position]

        if (convertView == null) {
            if (inflater == null) inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater!!.inflate(R.layout.play_design, parent, false)

            holder =  PlayAdapter.ViewHolder()
            holder.tvS = convertView.findViewById(R.id.tvS)
            holder.tvTicket = convertView.findViewById(R.id.tvTicket)
            holder.ivDelete = convertView.findViewById(R.id.ivDelete)

            convertView.tag = holder
        } else {
            holder =  convertView.tag as PlayAdapter.ViewHolder?
        }

        holder!!.ivDelete.setOnClickListener {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
            alertDialog.setTitle("Delete")
            alertDialog.setMessage("Are You Want to Delete Entry")

            alertDialog.setPositiveButton("OK")
            { dialog, _->
                HE().deleteRow(play_data.id.toString())
                dialog.cancel()


            }
            alertDialog.show()
        }

        var getNumber  = play_data.number.toString()
        var getHousing = play_data.housing.toString()
        var getEnding = play_data.ending.toString()


        if (!play_data.number.equals("NA") && !play_data.number.equals("")){
            holder.tvS.text = "Single Number : " + getNumber
        }else{
            holder.tvS.text = "Housing : " + getHousing + ", Ending : " + getEnding

            if (play_data.housing.equals("NA") || play_data.housing.equals("")){
                getHousing = ""
                holder.tvS.text = "Ending : " + getEnding
            }

            if (play_data.ending.equals("NA") || play_data.ending.equals("")){
                holder.tvS.text = "Housing : " + getHousing
            }
        }

        holder.tvTicket.text = "Points : " + play_data.points

        return convertView
    }

    class ViewHolder {
        lateinit var tvS: TextView
        lateinit var tvTicket: TextView
        lateinit var ivDelete: TextView
    }
}
