/*
 * Handles the two resume choices of a popup. Each click first navigates through
 * ElbeTraCoordinator, then logs an analytics event tagged with the source that opened the popup.
 */
package elbetra

import importnavigation.ElbeTraCoordinator
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ElbeTraViewModel(
    val source: String,
    val navigator: ElbeTraCoordinator
) : BaseViewModelImpl(), ChooseOptionsViewModel {

    override fun onCreateResumeClick() {
        // Creating a resume opens the next screen without the source; the source is only logged.
        navigator.openTeltaNia()
        analyticsTracker.logEvent(
            "ElbeTraAnalytics",
            "PROFILE-POPUP_CLICK_CREATE-RESUME",
            mapOf(
                Pair("source", source)
            )
        )
    }

    override fun onUploadResumeClick() {
        // Unlike the create path, the upload path also passes the source on to the next screen.
        navigator.openResumeUpload(source)
        analyticsTracker.logEvent(
            "ElbeTraAnalytics",
            "PROFILE-POPUP_CLICK_UPLOAD-RESUME",
            mapOf(
                Pair("source", source)
            )
        )
    }
}
