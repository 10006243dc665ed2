package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.chat.DataChatMessage
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Chat for a vacancy response; the LiveData is mutable, so callers can also push values.
 */
interface VacancyRespondChatFragmentViewModel : BaseViewModel {

    val vacancy: MutableLiveData<DataVacancy>

    val info: MutableLiveData<ApiV3VacancyResponseAdditionalInfo>

    val messages: MutableLiveData<List<DataChatMessage>>

    /**
     * The request type selects which chat messages are loaded.
     */
    fun getChatMessages(requestType: Int)

    fun postMessageSelector(requestType: Int, message: String)

    /**
     * Null when no CV or user is associated yet.
     */
    val cvId: Int?

    val userId: Int?
}
