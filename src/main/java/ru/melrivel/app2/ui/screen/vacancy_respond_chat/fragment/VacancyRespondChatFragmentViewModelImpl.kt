/*
 * Backs the chat screen for a vacancy response. getChatMessages loads the message history, vacancy
 * and additional info for a response id and publishes them through LiveData. postMessageSelector
 * sends a new message and replaces the message list with the list in the server's reply. A post
 * needs cvId, which only a successful load that returns at least one message sets. Each request is
 * observed on the main thread and added to compositeDisposable, and errors reach apiV3Error only
 * when ApiErrorProcessor extracts one.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel as toVacancyDataModel
import ru.melrivel.app2.components.models.vacancyresponse.DataChatMessage
import ru.melrivel.app2.components.models.vacancyresponse.toDataModel as toChatDataModel
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

class VacancyRespondChatFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val vacancyUseCase: VacancyUseCase
) : BaseViewModelImpl(), VacancyRespondChatFragmentViewModel {
    /**
     * Filled from the first loaded message. Until getChatMessages loads a message it stays null,
     * and posting is then skipped.
     */
    override var cvId: Int? = null
    /**
     * Set together with cvId from the first message's sender, and overwritten by every later load
     * that returns messages.
     */
    override var userId: Int? = null
    /**
     * Lazy creation makes each LiveData exist on first access, whether that is the fragment
     * observing it or a success callback setting it.
     */
    override val messages: MutableLiveData<List<DataChatMessage>> by lazy { MutableLiveData() }
    override val vacancy: MutableLiveData<DataVacancy> by lazy { MutableLiveData() }
    override val info: MutableLiveData<ApiV3VacancyResponseAdditionalInfo> by lazy { MutableLiveData() }

    override fun getChatMessages(responseId: Int) {
        // Set synchronously with value, so this must be called on the main thread; both callbacks
        // reset it, so each load ends with the flag false.
        isLoading().value = true
        val single = vacancyUseCase.getChatMessages(responseId)
            .observeOn(AndroidSchedulers.mainThread())
        // Runs on the main thread because of observeOn, so LiveData is set with value rather than
        // postValue. An empty messages or vacancy list leaves the values read from it unset.
        compositeDisposable += single.subscribeBy(
            onSuccess = {
                isLoading().value = false
                val response = it.response!!
                response.messages.firstOrNull()?.let { firstMessage ->
                    userId = firstMessage.senderPersonId.toInt()
                    cvId = firstMessage.resumeId.toInt()
                }
                messages.value = response.messages.map { message -> message.toChatDataModel() }
                response.vacancy.firstOrNull()?.let { vacancy.value = it.toVacancyDataModel() }
                info.value = response.additionalInfo
            },
            onError = {
                isLoading().value = false
                ApiErrorProcessor.extractV3Error(it)?.let { error -> apiV3Error.value = error }
            }
        )
    }

    // Signed-in users post through the authorized endpoint
    override fun postMessageSelector(responseId: Int, message: String) {
        // Sign-in is judged only by whether authData holds a value right now; both branches pass
        // the same responseId and message.
        if (authManager.authData.value != null) {
            postChatMessageAuth(responseId, message)
        } else {
            postChatMessage(responseId, message)
        }
    }

    private fun postChatMessage(responseId: Int, message: String) {
        // When cvId is null, this returns before any request is built, so nothing is subscribed
        // and neither apiV3Error nor isLoading changes.
        val single = vacancyUseCase.postChatMessage(responseId, cvId ?: return, message)
            .observeOn(AndroidSchedulers.mainThread())
        // Posting never touches isLoading; on success the whole message list is swapped for the
        // reply's list rather than appended to.
        compositeDisposable += single.subscribeBy(
            onSuccess = {
                messages.value = it.response!!.messages.map { chatMessage -> chatMessage.toChatDataModel() }
                      },
            onError = { ApiErrorProcessor.extractV3Error(it)?.let { error -> apiV3Error.value = error } }
        )
    }

    private fun postChatMessageAuth(responseId: Int, message: String) {
        // Same flow as postChatMessage except for the use-case call, so changes to one usually
        // belong in both.
        val single = vacancyUseCase.postChatMessageAuth(responseId, cvId ?: return, message)
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable += single.subscribeBy(
            onSuccess = {
                messages.value = it.response!!.messages.map { chatMessage -> chatMessage.toChatDataModel() }
                      },
            onError = { ApiErrorProcessor.extractV3Error(it)?.let { error -> apiV3Error.value = error } }
        )
    }
}
