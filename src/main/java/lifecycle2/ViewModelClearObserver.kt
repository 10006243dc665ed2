/*
 * Clears the holder's cached value when the observed view lifecycle is destroyed, forcing a
 * recomputation on the next read.
 */
package lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewModelClearObserver(
    val holder: FragmentLazyValue<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        holder.cachedValue = null
    }
}
