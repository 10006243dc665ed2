package locationservices

import android.app.Activity

/**
 * Gives the location-settings check the activity that shows Play services' "turn on location"
 * dialog.
 */
class SettingsProvider {

    fun provide(activity: Activity): ActivityHolder = ActivityHolder(activity)

    /** The activity the settings client is built for. */
    class ActivityHolder(val activity: Activity)
}
