/*
 * Lets the user pick a resume position from profession suggestions or free text, then saves it. A
 * suggestion click and the done action both pass a position string to update. That runs the
 * update-or-create scenario with a Resume that holds only that position, shows loading while it
 * runs, and goes back through the wizard view when it completes.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position

import schedulers.AppSchedulers
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import app.soltara.ResumeWizardView
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

internal class ResumePositionSuggesterFragmentViewModelImpl(
    currentPosition: String?,
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    private val view: ResumeWizardView,
    private val scenario: UpdateOrCreateScenario
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest), ResumePositionSuggesterFragmentViewModel {

    /**
     * A null current position becomes an empty string, so the search starts blank.
     */
    override val initialQuery = currentPosition.orEmpty()

    override val initialSuggestText: String get() = initialQuery

    private fun update(data: String?) {
        isLoading().value = true
        // The subscription is kept in the inherited disposables. Results switch to the UI
        // scheduler before loading, error or navigation state changes, and on error the screen
        // stays open.
        disposables.add(
            scenario.invoke(Resume(position = data))
                .observeOn(AppSchedulers.ui())
                .subscribeBy(
                    onError = { throwable ->
                        isLoading().value = false
                        errorData.value = throwable
                    },
                    onComplete = {
                        isLoading().value = false
                        view.goBack()
                    }
                )
        )
    }

    /**
     * Returns true to drop an item. A suggestion is dropped when its name is null or doesn't start
     * with the query, ignoring case; for example, query "dev" keeps "Developer" and drops "Web
     * developer".
     */
    override fun isExcluded(item: DataProfessionSuggest, query: String) =
        item.name?.startsWith(query, ignoreCase = true) != true

    fun getDefaultQuery() = initialQuery

    override fun onSuggestItemClick(data: DataProfessionSuggest) {
        val name = data.name
        update(name)
    }

    override fun onDoneClick(data: String?) {
        update(data)
    }

}
