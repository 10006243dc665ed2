package callbacks

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: kind 1 (the fragment's cvsData) shows the resume list, kind 0 (isLoading)
 * shows or hides the progress.
 */
class StateObserver(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> fragment.showCvs(value as List<DataShortCvInfo>? ?: emptyList())
            else -> fragment.showProgress(value == true)
        }
    }
}
