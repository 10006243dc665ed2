/*
 * Presenter for a citizenship popup tied to one resume: it logs an analytics event when the popup
 * is shown and, when a country is picked, tells the view using only the resume id.
 */
package citizenship

import motivation.LanvoRoNavigator
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import pagination2.ParentRouter
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class CitizenshipPopupPresenter(
    private val resumeId: Int,
    router: ParentRouter, private val view: LanvoRoNavigator
) : BaseListItem(router), ExperienceClickListener {

    override fun trackPopupShown() {
        // The resume id goes into the event parameters so the shown event can be matched to a
        // resume.
        getAnalytics().logEvent(
            "CITIZENSHIP-SUGGESTER",
            "CITIZENSHIP-SELECTION_SHOW_PAGE",
            mapOf(
                "source" to "MOTIVATOR-CITIZENSHIP-POPUP",
                "resume_id" to resumeId
            )
        )
    }

    override fun onCountrySelected(data: DataDictionaryCountry) {
        view.onCitizenshipSelected(resumeId)
    }

}
