/*
 * Supplies the activity itself as the lifecycle owner for a view-binding property whose binding
 * viewBinder builds from that activity.
 */
package app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityLifecycleOwnerProvider<A : ComponentActivity, T : ViewBinding>(viewBinder: (A) -> T) :
    ViewBindingProperty<A, T>(viewBinder) {

    public override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
