/*
 * Entry screen for two-digit numbers. It checks the number and the points, then hands them to
 * PlayEntries. PlayEntries stores the play, refreshes the grid and total, and runs the final
 * submit.
 */
package com.sybelio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sybelio.databinding.ActivitySnBinding

/**
 * Single number bids: a number 00 to 99 with its points.
 */
class SN : AppCompatActivity() {
    lateinit var snBinding: ActivitySnBinding
    private lateinit var entries: PlayEntries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        snBinding = ActivitySnBinding.inflate(layoutInflater)
        setContentView(snBinding.root)
        entries = PlayEntries(this, snBinding.gridView, snBinding.totalPt, snBinding.titleToolbar,
            snBinding.tvDate, snBinding.btSubmitFinal)

        snBinding.btSubmit.setOnClickListener {
            val number = snBinding.autoCompleteTextView.text.toString().trim()
            val points = snBinding.etPoints.text.toString().trim()
            // The whole text must be exactly two digits: "7" fails and "07" passes.
            if (!number.matches(Regex("[0-9]{2}"))) {
                snBinding.autoCompleteTextView.error = "Enter a number 00 to 99"
            } else if (points.toIntOrNull() == null) {
                snBinding.etPoints.error = "Enter Points"
            } else {
                // Housing and ending hold "NA" because this screen fills only the number.
                entries.add(number, "NA", "NA", points)
                snBinding.autoCompleteTextView.setText("")
                snBinding.etPoints.setText("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called in onResume so that whichever of SN or HE is in front becomes HE.shown, which
        // deleteRow acts on.
        entries.show()
    }
}
