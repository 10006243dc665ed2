package callbacks

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: kind 1 (the fragment's profileData) shows the profile, kind 0 (its cvsData)
 * shows the resume list; a null list shows none.
 */
class DataObserver(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> fragment.showProfile(value as DataProfile?)
            else -> fragment.showCvs(value as List<DataShortCvInfo>? ?: emptyList())
        }
    }
}
