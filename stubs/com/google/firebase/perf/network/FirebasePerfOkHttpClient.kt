// Stand-in for Firebase Performance Monitoring (not served by any registry): runs the OkHttp call as it is, without measuring it.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
