/*
 * Meets the factory's create call by wrapping the given activity in a new ActivityHolder each
 * time.
 */
package app.location

import androidx.fragment.app.FragmentActivity
import geo.LocationSourceFactory
import ru.melrivel.app2.components.services.google.location.ActivityHolder

class FusedLocationSourceFactory : LocationSourceFactory {
    override fun create(activity: FragmentActivity): ActivityHolder {
        return ActivityHolder(activity)
    }
}
