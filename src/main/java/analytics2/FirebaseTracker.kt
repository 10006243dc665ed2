/*
 * Sends events to Firebase Analytics with an empty contract; each parameter left after
 * enrichParams goes into a Bundle as its toString() text.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import app.analytics4.BaseAnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseTracker(context: Context) : BaseAnalyticsTracker(mapOf()) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(eventName: String, params: LinkedHashMap<String, Any>) {
        super.logEvent(eventName, params)
        val myParams = enrichParams(eventName, params)

        val bundle = Bundle()
        myParams.forEach {
            // Numbers and nested maps alike reach Firebase as strings, so 5 becomes "5".
            bundle.putString(it.key, it.value.toString())
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
