/*
 * Loads one response's chat on an io thread and publishes the messages, the first vacancy and the
 * additional info to LiveData on the main thread. It sends replies through the authorised call
 * when auth data holds a value, and through the plain call otherwise. Posting needs a successful
 * load with at least one message first, because that load sets cvId and userId from the first
 * message. Errors from either path pass through ApiErrorProcessor into getApiV3Error. Each
 * subscription is added to compositeDisposable from the base class.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.chat.DataChatMessage
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.mapper.chat.toDataModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Loads one response's chat and posts replies; the post methods read cvId, which only a loaded
 * message sets.
 */
class VacancyRespondChatFragmentViewModelImpl(
    private val authData: GetAuthDataUseCase,
    private val vacancyUseCase: VacancyUseCase
) : BaseViewModelImpl(), VacancyRespondChatFragmentViewModel {

    /**
     * Renaming the generated getter keeps the property from clashing on the JVM with the explicit
     * getMessages() override. The same applies to vacancy and info.
     */
    @get:JvmName("messagesValue")
    private val messages: MutableLiveData<List<DataChatMessage>> by lazy { MutableLiveData() }
    override fun getMessages(): MutableLiveData<List<DataChatMessage>> = messages
    @get:JvmName("vacancyValue")
    private val vacancy: MutableLiveData<DataVacancy> by lazy { MutableLiveData() }
    override fun getVacancy(): MutableLiveData<DataVacancy> = vacancy
    @get:JvmName("infoValue")
    private val info: MutableLiveData<ApiV3VacancyResponseAdditionalInfo> by lazy { MutableLiveData() }
    override fun getInfo(): MutableLiveData<ApiV3VacancyResponseAdditionalInfo> = info
    /**
     * Stays null until the first message is read; both post branches skip posting before that.
     */
    private var cvId: Int? = null
    override fun getCvId(): Int? = cvId
    private var userId: Int? = null
    override fun getUserId(): Int? = userId

    /**
     * Sets the loading flag before the request and clears it on both success and error. Nothing
     * here clears the old messages, so the old list stays until the result arrives.
     */
    override fun getChatMessages(idResponse: Int) {
        isLoading().value = true
        compositeDisposable += vacancyUseCase.getChatMessages(idResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { chatResponse ->
                    isLoading().value = false
                    val response = chatResponse.response!!
                    response.messages.firstOrNull()?.let { first ->
                        userId = first.senderPersonId.toInt()
                        // Both ids come from the first message only. If the list is empty, the ids
                        // keep the values from any earlier load, while messages becomes an empty
                        // list.
                        cvId = first.resumeId.toInt()
                    }
                    messages.value = response.messages.map { it.toDataModel() }
                    response.vacancy.firstOrNull()?.let { vacancy.value = it.toDataModel() }
                    info.value = response.additionalInfo
                },
                onError = {
                    isLoading().value = false
                    ApiErrorProcessor.extractV3Error(it)
                        ?.let { apiError -> getApiV3Error().value = apiError }
                }
            )
    }

    /**
     * A non-null authData value selects the authorised endpoint. The message text and idResponse
     * go through unchanged, and the result only clears the loading flag without reloading the
     * chat.
     */
    override fun postMessageSelector(idResponse: Int, message: String) {
        if (authData().value != null) {
            // The elvis return leaves the whole method when cvId is null, so no request is built
            // or subscribed.
            compositeDisposable += vacancyUseCase.postChatMessageAuth(idResponse, cvId ?: return, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        ApiErrorProcessor.extractV3Error(it)
                            ?.let { apiError -> getApiV3Error().value = apiError }
                    },
                    onSuccess = {
                        isLoading().value = false
                    }
                )
        } else {
            // Same early return as the authorised branch: with no cvId nothing is sent.
            compositeDisposable += vacancyUseCase.postChatMessage(idResponse, cvId ?: return, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        ApiErrorProcessor.extractV3Error(it)
                            ?.let { apiError -> getApiV3Error().value = apiError }
                    },
                    onSuccess = {
                        isLoading().value = false
                    }
                )
        }
    }
}
