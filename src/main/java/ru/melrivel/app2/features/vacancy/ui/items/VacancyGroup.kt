/*
 * Holds three items for one vacancy in a fixed order: info, place actions, then description. Each
 * item is built from the vacancy data and listeners. The group registers itself as their data
 * observer and maps positions to items in both directions.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import app.vacancy.ui.VacancyInfoItem
import ru.melrivel.app2.features.vacancy.domain.models.VacancyData
import com.xwray.groupie.Group
import com.xwray.groupie.NestedGroup
import app.vacancy.viewmodel.VacancyListener

class VacancyGroup(
    vacancyData: VacancyData,
    vacancyActionListener: VacancyListener,
    isSimilar: Boolean,
    val almeVioListener: VacancyListener,
    val onError: (Throwable, String) -> Unit,
    val onItemClick: (Int) -> Unit
) : NestedGroup() {

    val infoItem: VacancyInfoItem = VacancyInfoItem(vacancyData.vacancy, vacancyData.operatingSchedule, isSimilar, onItemClick)
    val actionsItem: VacancyPlaceItem = VacancyPlaceItem(vacancyData, vacancyActionListener)
    /**
     * showButton needs no existing response, a resume or express response possibility, and at
     * least one question. For example, response null, express true and two questions gives true,
     * while any non-null response gives false.
     */
    val descriptionItem: VacancyDescriptionItem = vacancyData.vacancy.let {
        VacancyDescriptionItem(
            text = it.description,
            skills = it.skills ?: emptyList(),
            questions = vacancyData.questions,
            showButton = it.response == null && (it.responsePossibility?.resume == true || it.responsePossibility?.express == true) && vacancyData.questions.isNotEmpty(),
            timestamp = it.timestamp,
            onQuestionClick = { question -> almeVioListener.onQuestionClick(question) },
            onError = onError
        )
    }

    /**
     * Registering this group as observer lets changes inside a child item be reported through the
     * group.
     */
    init {
        infoItem.registerGroupDataObserver(this)
        actionsItem.registerGroupDataObserver(this)
        descriptionItem.registerGroupDataObserver(this)
    }

    /**
     * The count stays 3 even when the description item reports zero items for blank text.
     */
    override fun getGroupCount(): Int = 3

    override fun getGroup(i: Int): Group = when (i) {
        0 -> infoItem
        1 -> actionsItem
        2 -> descriptionItem
        else -> throw IndexOutOfBoundsException("No group for position $i")
    }

    /**
     * Any group that is not one of the three children maps to -1.
     */
    override fun getPosition(group: Group): Int = when (group) {
        infoItem -> 0
        actionsItem -> 1
        descriptionItem -> 2
        else -> -1
    }

    interface Listener : VacancyPlaceItem.VacancyPlaceListener
}
