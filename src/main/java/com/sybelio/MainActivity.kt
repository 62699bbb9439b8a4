/*
 * Shows a splash layout for 3000 ms. It then opens Home if the "myApp" preferences hold a
 * non-empty "isLoggedIn" value, which Login writes as "1", and opens Sign otherwise. In both cases
 * it finishes itself, so Back never returns to the splash.
 */
package com.sybelio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("CustomSplashScreen")
class MainActivity : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        //Declaring Interval Timer to execute a block of code after certain time interval
        Handler(Looper.getMainLooper()).postDelayed({
            val check = sharedPreferences.getString("isLoggedIn","")
            //Decide according to login status, the next screen
            if(!check.isNullOrEmpty()){
                val intent = Intent(this, Home::class.java)
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this, Sign::class.java)
                startActivity(intent)
                finish()
            }

        }, 3000)
    }
}
