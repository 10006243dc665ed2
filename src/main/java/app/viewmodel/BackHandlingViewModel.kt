package app.viewmodel

import app.soltara.ResumeWizardView
import app.ui.click.BackClickListener
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

abstract class BackHandlingViewModel(
    analyticScreenName: String,
    resumeId: Int?,
    source: String?,
    protected val router: ResumeWizardView
) : BaseAnalyticsViewModel(analyticScreenName, resumeId, source), BackClickListener {
    override val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Subclasses override this to change which text counts as unchanged.
     */
    open val defaultSearchText: String
        get() = ""
    var searchText: String = ""

    /**
     * Takes [hash] as the text the screen was opened with, so back leaves at once until the
     * screen's [defaultSearchText] differs from it.
     */
    fun updateInitialHash(hash: String) {
        searchText = hash
    }

    override fun navigateBack() {
        router.goBack()
    }

    /**
     * Back leaves the screen only when the search text equals its default; otherwise closeEvents
     * fires instead of navigating.
     */
    override fun onBackClick() {
        if (searchText == defaultSearchText) {
            navigateBack()
        } else {
            closeEvent.setValue(Unit)
        }
    }
}
