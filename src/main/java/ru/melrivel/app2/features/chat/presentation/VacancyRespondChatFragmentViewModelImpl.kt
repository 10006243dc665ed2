package ru.melrivel.app2.features.chat.presentation

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.network3.ApiErrorParser
import app.selection.SelectionState
import chatdomain.BlockStatusRepository
import chatdomain.ChatInteractor
import chatdomain.CompanyBlackListAdder
import chatdomain.CompanyBlackListRemover
import chatdomain.ReadMessagesRepository
import app.chat2.ChatAutoresponseData
import app.chat2.ChatMessage
import app.chat2.ChatMessageData
import app.vacancy.dialog.ComplainToVacancyDialogData
import app.vacancy.dialog.DeclineResponseDialogData
import chatui.VacancyRespondChatFragmentViewModel
import app.complaint.ComplaintResult
import connection.ConnectionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import messages.AutoresponseMessageSource
import notifications.SnackbarMessenger
import preferences.PreferencesStorage
import app.holders.VacancyHolder
import app.resources.ResourceProvider
import responses.ResponseRepository
import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.models.response.DataResponseVacancy
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.chat.R
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.DeleteResponseScenario

@Suppress("TooManyFunctions")
class VacancyRespondChatFragmentViewModelImpl(
    private val responseActions: ExperienceClickListener,
    private val responseRepository: ResponseRepository,
    private val chatInteractor: ChatInteractor,
    private val analyticsTracker: AnalyticsTracker,
    private val companyBlackListAdder: CompanyBlackListAdder,
    private val companyBlackListRemover: CompanyBlackListRemover,
    private val removeResponseScenario: DeleteResponseScenario,
    private val messageNotifier: AutoresponseMessageSource,
    private val resources: ResourceProvider,
    private val preferencesStorage: PreferencesStorage,
    private val blockStatusRepository: BlockStatusRepository,
    private val autoResponseSettings: SelectionState,
    private val readMessagesRepository: ReadMessagesRepository,
    private val userProfileProvider: VacancyHolder,
    private val connectionChecker: ConnectionChecker,
    private val snackbarMessenger: SnackbarMessenger
) : BaseViewModelImpl(),
    VacancyRespondChatFragmentViewModel {

    override val messages: MutableLiveData<List<ChatMessage>> by lazy { MutableLiveData<List<ChatMessage>>() }

    override fun showNoConnectionError() {
        if (connectionChecker.checkConnection().exceptionOrNull() != null) {
            snackbarMessenger.show(R.string.offline_error_message, MessageType.ERROR)
        }
    }

    override val response: MutableLiveData<DataRespond> by lazy { MutableLiveData<DataRespond>() }

    override val companyEvent = SingleLiveEvent<DataCompany>() // for the "Add to black list" navigation

    override val vacancyEvent = SingleLiveEvent<DataResponseVacancy>() // for the vacancy screen navigation

    override val vacancyDialogEvent = SingleLiveEvent<ComplainToVacancyDialogData>()

    override val addToBlackListDialogEvent = SingleLiveEvent<DeclineResponseDialogData>()

    override val closeScreenEvent = SingleLiveEvent<Unit>()

    override fun onResumePreviewClick(resumeId: Int) {
        analytics.trackEvent(
            "VacancyRespondChatFragment",
            "RESUME-PREVIEW_CLICK_AUTO-RESPONSE-TIP",
            mapOf("resume_id" to resumeId)
        )
        responseActions.openPublicResumeSharing(resumeId)
    }

    override fun onContactsClick() {
        response.value?.let { respond ->
            analytics.trackEvent(
                "VacancyRespondChatFragment",
                "CHAT-CONTACTS_CLICK_VACANCY",
                mapOf("response_id" to respond.id)
            )
        }
        openVacancy()
    }

    override fun onVacancyClick() {
        response.value
            ?.vacancy
            ?.let { vacancyEvent.postValue(it) }
    }

    override fun showDeclineResponseDialog() {
        response.value
            ?.vacancy
            ?.name
            ?.let { name ->
                val reasons = resources.getStringArray(R.array.decline_response_reasons)
                addToBlackListDialogEvent.postValue(DeclineResponseDialogData(name, reasons.toList()))
            }
    }

    override fun showComplainDialog() {
        response.value
            ?.vacancy
            ?.name
            ?.let { name ->
                val reasons = resources.getStringArray(R.array.complain_reasons)
                vacancyDialogEvent.postValue(ComplainToVacancyDialogData(name, reasons.toList()))
            }
    }

    override fun onComplainClick(reason: String) {
        val vacancyId = response.value?.vacancy?.id
        if (vacancyId != null) {
            isLoading.setValue(true)
            ioJobWithErrorHandler(::onGetError) {
                responseRepository.source.complain(vacancyId, reason).await()
                uiJob { isLoading.value = false }
            }
        }
    }

    override fun onDeclineResponseClick(reason: String) {
        val respond = response.value ?: return
        isLoading.setValue(true)
        ioJobWithErrorHandler(::onGetError) {
            responseRepository.source.decline(respond.id, reason).await()
            uiJob {
                isLoading.value = false
                closeScreenEvent.value = Unit
            }
        }
    }

    override val chatBlockedState = MutableLiveData(ChatBlockedState.CAN_WRITE)

    init {
        ioJobWithErrorHandler({ }) {
            val profile = userProfileProvider.repository.getProfile().await()
            uiJob {
                if (profile.isBlockedForSpam) {
                    chatBlockedState.value = ChatBlockedState.BLOCKED_FOR_SPAM
                }
            }
        }
    }

    override fun getChatMessages(responseId: Int) {
        isLoading.setValue(true)
        ioJobWithErrorHandler(::onGetError) {
            val chatMessages = async { chatInteractor.getMessages(responseId) }.await()

            val unreadMessage = chatMessages.filter { message ->
                message.isEmployerMessage && message.isNew
            }.map { it.id }

            try {
                if (unreadMessage.isNotEmpty()) {
                    readMessagesRepository.repository.readMessages(unreadMessage)
                    analytics.trackEvent(
                        "VacancyRespondChatFragment",
                        "CHAT-MESSAGES_SUCCESS_READ",
                        mapOf(
                            "response_id" to responseId,
                            "message_ids" to unreadMessage
                        )
                    )
                }
            } catch (e: Throwable) {
                // a failed read mark does not stop loading the chat
            }

            val respond: DataRespond = responseRepository.source.getResponse(responseId).await()
            // a response without a vacancy is treated as a load error
            respond.vacancy!!

            withContext(Dispatchers.Main) {
                response.value = respond
                chatMessages.forEachIndexed { index, message ->
                    fillLastMessageResume(message, index, chatMessages.size, respond)
                }
                messages.value = chatMessages
                isLoading.value = false
            }
        }
    }

    // only the last message of an auto-response gets the resume tip
    internal fun fillLastMessageResume(
        message: ChatMessageData,
        index: Int,
        messagesCount: Int,
        respond: DataRespond
    ) {
        val isTheLastMessage = index == messagesCount - 1

        message.autoresponseData = if (isTheLastMessage && respond.isAutoResponse) {
            val resume = respond.resume
            ChatAutoresponseData(resume?.id, resume?.position)
        } else {
            null
        }
    }

    override fun postChatMessage(responseId: Int, message: String) {
        ioJobWithErrorHandler({ error ->
            ApiErrorParser.proceedError(error)?.let { errorMessageEvent.postValue(it) }
        }) {
            chatInteractor.postMessage(responseId, message)
            uiJob { getChatMessages(responseId) }
        }
    }

    override fun onBlackListClick() {
        analytics.trackEvent(
            "VacancyRespondChatFragment",
            "CHAT-CONTACTS_CLICK_BLACKLIST-ADD",
            listOfNotNull(
                response.value?.let { "response_id" to it.id },
                response.value?.vacancy?.company?.let { "company_id" to it.id }
            ).toMap()
        )
        response.value
            ?.vacancy
            ?.company
            ?.let { companyEvent.postValue(it) }
    }

    override fun onAddCompanyToBlackListClick() {
        response.value
            ?.vacancy
            ?.company
            ?.let { toBeBlackListed ->
                isLoading.setValue(true)
                ioJobWithErrorHandler(::onGetError) {
                    val result = companyBlackListAdder.repository.addToBlackList(toBeBlackListed.id)
                    uiJob {
                        if (result == ComplaintResult.ComplaintSuccess) {
                            val vacancy = response.value?.vacancy?.let {
                                DataResponseVacancy.clone(it, DataCompany.cloneWithIsInBlackList(toBeBlackListed, true))
                            }
                            response.value = response.value?.copy(vacancy = vacancy)
                            autoResponseSettings.set(true)
                        } else if (result is ComplaintResult.ComplaintFailure) {
                            messageNotifier.notify(
                                result.message ?: resources.getString(R.string.error_occurred),
                                MessageType.ERROR
                            )
                        }
                        isLoading.value = false
                    }
                }
            }
    }

    override fun onRemoveCompanyFromBlackListClick() {
        response.value
            ?.vacancy
            ?.company
            ?.let { blackListed ->
                isLoading.setValue(true)
                ioJobWithErrorHandler(::onGetError) {
                    val result = companyBlackListRemover.repository.removeFromBlackList(blackListed.id)
                    if (result == ComplaintResult.ComplaintSuccess) {
                        // change blacklisted flag
                        val vacancy = response.value?.vacancy?.let {
                            DataResponseVacancy.clone(it, DataCompany.cloneWithIsInBlackList(blackListed, false))
                        }
                        response.postValue(response.value?.copy(vacancy = vacancy))
                        autoResponseSettings.set(true)

                        if (chatBlockedState.value != ChatBlockedState.BLOCKED_FOR_SPAM) {
                            chatBlockedState.postValue(ChatBlockedState.CAN_WRITE)
                        }
                    } else if (result is ComplaintResult.ComplaintFailure) {
                        messageNotifier.notify(
                            result.message ?: resources.getString(R.string.error_occurred),
                            MessageType.ERROR
                        )
                    }
                    isLoading.postValue(false)
                }
            }
    }

    override fun onRemoveResponseClick() {
        response.value?.let { respond ->
            isLoading.setValue(true)
            ioJobWithErrorHandler(::onGetError) {
                val result = removeResponseScenario.removeFromHistory(
                    respond.id,
                    respond.vacancy?.id
                )
                uiJob {
                    isLoading.value = false
                    if (result) {
                        closeScreenEvent.value = Unit
                    }
                }
            }
        }
    }

    override fun openVacancy() {
        val id = response.value?.vacancy?.id ?: -1
        if (id != -1) {
            responseActions.openReadOnlyVacancy(id)
        }
    }

    private fun onGetError(error: Throwable) {
        val errorData = ApiErrorParser.proceedError(error)
        if (errorData != null) {
            errorMessageEvent.postValue(errorData)
        }
        isLoading.postValue(false)
    }
}
