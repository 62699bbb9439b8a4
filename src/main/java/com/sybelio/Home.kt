/*
 * Main screen after login. It shows the user's name and phone from the "myApp" preferences, the
 * wallet balance, a slider of images and a list of games, and it opens the other screens from its
 * buttons and navigation drawer. Every request, including each slider image, goes through the one
 * Volley queue made in onCreate. getSlider and getGames run once at creation, getWallet runs on
 * each onResume, and the refresh button repeats getWallet and getGames. getWallet also saves the
 * admin contact and withdrawal limits from its reply into preferences, and the WhatsApp button
 * reads admin_wp from there.
 */
package com.sybelio

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sybelio.databinding.ActivityHomeBinding
import com.sybelio.databinding.NavheaderBinding
import org.json.JSONException
import org.json.JSONObject

class Home : AppCompatActivity() {
    lateinit var homeBinding: ActivityHomeBinding
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Created once in onCreate and shared by all requests in this class. This class never stops
     * it.
     */
    private lateinit var requestQueue: RequestQueue
    /**
     * GameDataAdapter holds this same list, so getGames clears and refills it in place and then
     * notifies the adapter. Replacing the list would leave the adapter showing the old one.
     */
    private val gameList: MutableList<GameData> = ArrayList()
    private lateinit var gameDataAdapter: GameDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        requestQueue = Volley.newRequestQueue(applicationContext)

        // The navigation header view already exists inside navmenu, so it is bound, not inflated.
        // Name and mobile show empty if they were never stored.
        val header = NavheaderBinding.bind(homeBinding.navmenu.getHeaderView(0))
        header.tvName.text = sharedPreferences.getString("name", "")
        header.tvPhone.text = sharedPreferences.getString("mobile", "")

        gameDataAdapter = GameDataAdapter(gameList, this)
        homeBinding.rvMain.layoutManager = LinearLayoutManager(applicationContext)
        homeBinding.rvMain.adapter = gameDataAdapter

        homeBinding.ivMenu.setOnClickListener { homeBinding.drawerLayout.openDrawer(GravityCompat.START) }
        homeBinding.llWallet.setOnClickListener { open(Wallet::class.java) }
        homeBinding.btnAdd.setOnClickListener { open(Deposit::class.java) }
        homeBinding.btnWithdraw.setOnClickListener { open(Withdraw::class.java) }
        homeBinding.btnGutti.setOnClickListener { open(Gutti::class.java) }
        homeBinding.btnWhatsapp.setOnClickListener {
            // The stored admin_wp is appended after the fixed prefix. It is only there after a
            // getWallet reply has saved it.
            val contact: String = "+91" + sharedPreferences.getString("admin_wp", "")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://api.whatsapp.com/send?phone=$contact")
            startActivity(i)
        }
        // Reloads the balance and the game list. The slider is not reloaded.
        homeBinding.fabRefresh.setOnClickListener {
            getWallet()
            getGames()
        }

        // Closes the drawer before handling the item. Returning true marks every item as handled,
        // even an id that no branch matches.
        homeBinding.navmenu.setNavigationItemSelectedListener { item ->
            homeBinding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.profile -> open(Profile::class.java)
                R.id.wallet -> open(Wallet::class.java)
                R.id.gameRate -> open(Rates::class.java)
                R.id.playHistory -> open(Bids::class.java)
                R.id.winHistory -> open(Wins::class.java)
                R.id.guessHistory -> open(Guess::class.java)
                R.id.share -> {
                    val send = Intent(Intent.ACTION_SEND)
                    send.type = "text/plain"
                    send.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name))
                    startActivity(Intent.createChooser(send, "Share via"))
                }
                R.id.logout -> {
                    // Clearing all preferences also removes the stored mobile that each request
                    // here posts. finish() keeps Back from returning to this screen.
                    sharedPreferences.edit().clear().apply()
                    startActivity(Intent(this, Login::class.java))
                    finish()
                }
            }
            true
        }

        // The balance is not fetched here because onResume, which runs after onCreate, already
        // calls getWallet.
        getSlider()
        getGames()
    }

    // The balance is read again each time Home shows, so a deposit, bid or withdrawal made on
    // another screen is seen on return.
    override fun onResume() {
        super.onResume()
        getWallet()
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }

    /**
     * Posts the stored mobile and shows data.wallet as text. A reply without a data object ends in
     * the JSONException catch and changes nothing. Network errors are ignored, so the last balance
     * stays on screen.
     */
    private fun getWallet() {
        val request: StringRequest = object : StringRequest(Method.POST, Config().WALLET_API,
            Response.Listener { response ->
                try {
                    val data = JSONObject(response).getJSONObject("data")
                    homeBinding.tvWallet.text = data.optString("wallet")
                    // A key missing from the reply overwrites the stored value with optString's
                    // default. In this class only admin_wp is read back, by the WhatsApp button.
                    val editor = sharedPreferences.edit()
                    editor.putString("admin_mobile", data.optString("admin_mobile"))
                    editor.putString("admin_wp", data.optString("admin_wp"))
                    editor.putString("min_withdraw", data.optString("min_withdraw"))
                    editor.putString("max_withdraw", data.optString("max_withdraw"))
                    editor.apply()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                return params
            }
        }
        requestQueue.add(request)
    }

    /**
     * Builds one GameData for each element of the result array. getString throws on a missing key.
     * If one game is incomplete, the loop stops, the list keeps only the games before it, and the
     * adapter is not notified.
     */
    private fun getGames() {
        val request = StringRequest(Request.Method.POST, Config().GAMES_API,
            Response.Listener { response ->
                try {
                    val result = JSONObject(response).getJSONArray("result")
                    // Cleared only after the result array has parsed, so a reply without one
                    // leaves the old list in place.
                    gameList.clear()
                    for (i in 0 until result.length()) {
                        val jsonObject = result.getJSONObject(i)
                        val gameData = GameData()
                        gameData.gameName = jsonObject.getString("games_name")
                        gameData.frOpenTime = jsonObject.getString("fr_open_time")
                        gameData.frCloseTime = jsonObject.getString("fr_close_time")
                        gameData.srOpenTime = jsonObject.getString("sr_open_time")
                        gameData.srCloseTime = jsonObject.getString("sr_close_time")
                        gameData.frResult = jsonObject.getString("fr_result")
                        gameData.srResult = jsonObject.getString("sr_result")
                        gameData.gameStatus = jsonObject.getString("status")
                        gameList.add(gameData)
                    }
                    gameDataAdapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { })
        requestQueue.add(request)
    }

    /**
     * Replaces the flipper's children with one ImageView per result entry. Each view is added
     * before its bitmap arrives, and an image that fails to load leaves its view blank.
     */
    private fun getSlider() {
        val request = StringRequest(Request.Method.POST, Config().SLIDER_API,
            Response.Listener { response ->
                try {
                    val result = JSONObject(response).getJSONArray("result")
                    homeBinding.flipper.removeAllViews()
                    for (i in 0 until result.length()) {
                        val imageView = ImageView(this)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        homeBinding.flipper.addView(imageView)
                        val url = Config().IMAGE_URL + result.getJSONObject(i).getString("image")
                        // A max width and height of 0 decode the bitmap at full size. RGB_565 uses
                        // 2 bytes per pixel and keeps no transparency.
                        requestQueue.add(ImageRequest(url, { bitmap -> imageView.setImageBitmap(bitmap) },
                            0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, { }))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { })
        requestQueue.add(request)
    }
}
