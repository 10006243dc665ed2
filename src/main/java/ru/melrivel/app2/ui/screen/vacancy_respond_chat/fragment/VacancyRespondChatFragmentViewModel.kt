/*
 * Defines the chat screen's ViewModel contract: observable vacancy, message and response-info
 * data, plus calls that load and send messages for a response id.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.vacancyresponse.DataChatMessage
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface VacancyRespondChatFragmentViewModel : BaseViewModel {

    /**
     * These are MutableLiveData, so any holder of this interface can also set their values.
     */
    val vacancy: MutableLiveData<DataVacancy>
    val messages: MutableLiveData<List<DataChatMessage>>
    val info: MutableLiveData<ApiV3VacancyResponseAdditionalInfo>
    val cvId: Int?
    /** The screen logs its chat events by name (BaseViewModelImpl supplies it). */
    val analyticsManager: AnalyticsManager
    val userId: Int?
    fun getChatMessages(responseId: Int)
    /**
     * Takes the same responseId that getChatMessages loads.
     */
    fun postMessageSelector(responseId: Int, message: String)
}
