/*
 * Decides which events increase the screen count. Activity creation never does. A resumed fragment
 * counts only when it is a BaseFragment with increaseScreenCountForRating true, and any other
 * fragment yields false.
 */
package ru.melrivel.app2.di

import android.app.Activity
import androidx.fragment.app.Fragment
import ru.melrivel.app2.features.rating.expirement.popup.screencount.IncreaseScreenCountDispatcher
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment

class FragmentScreenCountDispatcher : IncreaseScreenCountDispatcher {

    override fun onActivityCreated(activity: Activity): Boolean = false

    override fun onFragmentResumed(fragment: Fragment): Boolean {
        return (fragment as? BaseFragment)?.increaseScreenCountForRating ?: false
    }

}
