package com.sybelio

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

import com.sybelio.databinding.ActivitySelectGameBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SelectGame : AppCompatActivity() {
    lateinit var selectBinding: ActivitySelectGameBinding
    lateinit var gameName: String
    private lateinit var gameType: String
    private lateinit var closeTime: String
    private var timer: MyCounter? = null
    private var closesAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectBinding = ActivitySelectGameBinding.inflate(layoutInflater)
        setContentView(selectBinding.root)

        val bundle = intent.extras
        if (bundle != null) {
            gameName = "${bundle.getString("gameName")}"
            gameType = "${bundle.getString("gameType")}"
            closeTime = "${bundle.getString("closeTime")}"
        }

        // Only hour, minute and AM/PM (in English, whatever the device's language) are parsed, so
        // both times fall on the same base day and the difference covers time of day only.
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        var closing: Date? = null
        var now: Date? = null
        try {
            closing = dateFormat.parse(closeTime)
            // The current time goes through the same format so it is truncated to the minute like
            // closeTime.
            val currentTime: String = dateFormat.format(Date())
            now = dateFormat.parse(currentTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If parsing failed, closing or now is still null and the round counts as closed. A close
        // time already past gives a negative difference, so the timer finishes at once. Example:
        // close 05:30 PM, now 05:00 PM gives 1800000 ms.
        val difference: Long = if (closing == null || now == null) 0 else closing.time - now.time
        closesAt = SystemClock.elapsedRealtime() + difference
        timer = MyCounter(difference, 1000)
        timer!!.start()

        selectBinding.cvNumber.setOnClickListener {
            val intent = Intent(this, SN::class.java)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", gameType)
            // The close time is passed on so the next screen can count down to the same moment.
            intent.putExtra("closeTime",closeTime)
            startActivity(intent)
        }

        selectBinding.cvHousing.setOnClickListener {
            val intent = Intent(this, HE::class.java)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", gameType)
            intent.putExtra("closeTime",closeTime)
            startActivity(intent)
        }

    }

    // The countdown runs only while this screen shows, and goes on from what is left when it
    // shows again.
    override fun onStop() {
        super.onStop()
        timer!!.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        timer = MyCounter(closesAt - SystemClock.elapsedRealtime(), 1000)
        timer!!.start()
    }

    inner class MyCounter(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Prints hours, then the minutes and seconds left over. Example: 3725000 ms prints
            // 01:02:05 Sec.
            selectBinding.tvTime.setText(
                java.lang.String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                ) + " Sec"
            )
        }

        /**
         * When the countdown ends this screen is closed and Home is opened.
         */
        override fun onFinish() {
            val i = Intent(this@SelectGame, Home::class.java)
            startActivity(i)
            finish()
        }
    }

}
