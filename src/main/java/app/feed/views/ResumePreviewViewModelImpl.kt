package app.feed.views

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.resume.create.utils.ConstantsKt.RESUME_FIELDS
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * The resume preview sheet: loads the flow's resume from the server and offers the action the
 * resume screen would run for that flow (respond, autoresponse, else publish or update).
 */
class ResumePreviewViewModelImpl(
    private val soltaRaData: SoltaRaData,
    private val getResume: GetResumeUseCase,
    private val coordinator: CreateResumeCoordinator,
) : BaseViewModelImpl(), ListScreenView {

    private val items = MutableStateFlow(ResumePreviewUIState())

    override fun getItems(): StateFlow<ResumePreviewUIState> = items

    init {
        load()
    }

    /**
     * A flow without a resume yet has nothing to preview, so it shows the failed state.
     */
    private fun load() {
        val resumeId = soltaRaData.resumeId ?: run {
            items.value = ResumePreviewUIState(isError = true)
            return
        }
        disposables += getResume(resumeId, RESUME_FIELDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { items.value = ResumePreviewUIState(isError = true) },
                onSuccess = { resume -> items.value = ResumePreviewUIState(resume, actionFor(resume)) }
            )
    }

    private fun actionFor(resume: Resume): ResumeAction = when (soltaRaData) {
        is SoltaRaData.Response -> ResumeAction.RESPONSE
        is SoltaRaData.Autoresponse -> ResumeAction.AUTORESPONSE
        else -> if (resume.published == true) ResumeAction.UPDATE else ResumeAction.PUBLISH
    }

    override fun onClose() {
        coordinator.navigateUp()
    }

    /**
     * The retry: the shown state is dropped and the resume loads again.
     */
    override fun clearItems() {
        items.value = ResumePreviewUIState()
        load()
    }
}
