package ru.melrivel.app2.shared.rating.expirement.popup.screencount

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment

/**
 * Counts resumed [BaseFragment] screens whose isKeepsToolbar() is true; other fragments are skipped.
 * The same fragment resumed again in a row is not counted twice.
 */
internal class ScreenCountFragmentCallbacks(
    private val experiment: ScreenCountDalmeNix
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Only the last counted fragment's hash is kept, so A, B, A counts three screens.
        val tmpHashCode = f.hashCode()
        if (f is BaseFragment<*> && f.increaseScreenCountForRating) {
            if (experiment.screenCountCache != tmpHashCode) {
                experiment.screenCountCache = tmpHashCode

                // Blocks the main thread until the count is saved, so the next resume sees the
                // updated cache and count.
                runBlocking {
                    experiment.increaseScreenCount()
                }
            }
        }
    }
}
