/*
 * Stores the referrer carried by an incoming broadcast's "referrer" extra in the default shared
 * preferences under APP_REFERRER_KEY, after URL-decoding it as UTF-8. An intent without that extra
 * leaves any stored value unchanged.
 */
package ru.melrivel.app2.shared.analytics.ablanalytics.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import ru.melrivel.app2.app.App

class CampaignReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val referrerString = intent?.getStringExtra("referrer")
        if (referrerString != null) {
            val referrer = try {
                URLDecoder.decode(referrerString, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // An unsupported charset stores an empty string in place of the referrer.
                e.printStackTrace()
                ""
            } catch (e: IllegalArgumentException) {
                // A malformed percent-escape, such as "utm%2", makes decode throw, so the raw
                // string "utm%2" is stored undecoded.
                e.printStackTrace()
                referrerString
            }
            // The nullable context parameter is ignored in favour of App.appContext.
            PreferenceManager.getDefaultSharedPreferences(App.appContext)
                .edit()
                .putString(APP_REFERRER_KEY, referrer)
                .apply()
        }
    }

    companion object {
        const val APP_REFERRER_KEY = "APP_REFERRER_KEY"
    }
}
