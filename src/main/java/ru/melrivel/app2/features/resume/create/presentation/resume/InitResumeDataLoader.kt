/*
 * Chooses where the initial resume comes from and waits for it. It then stores the id and the
 * resume in the view model and records the form-show event that fits the current flow.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import app.resume.CallbackConsumer
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * Загружает резюме: через resumeLoader, если id не задан или совпадает с сохранённым,
 * иначе по [resumeId]. Затем обновляет состояние, снимает загрузку и отправляет событие
 * показа формы (для автоотклика — с обязательными полями).
 */
suspend fun loadInitialResumeData(viewModel: ResumeFragmentViewModelImpl, resumeId: Int?) {
    val savedResumeId = kotlinx.coroutines.rx2.a_2.d(
        viewModel.resumeDataSource.storage.savedResumeId(),
        SavedResumeIdProvider
    ) as java.util.Optional<Int?>

    val resume: Resume =
        if (resumeId == null || resumeId == savedResumeId.orElse(null)) {
            val consumer = CallbackConsumer(ResumeFetcher(viewModel), 0)
            val request = ac.e_2(viewModel.resumeLoader.load(), consumer)
            kotlinx.coroutines.rx2.a_2.b(request)
        } else {
            val request = viewModel.resumeSource.getResume(resumeId!!)
            kotlinx.coroutines.rx2.a_2.b(request)
        }
    // Caches the id as it was passed, which is null when no id was requested.
    viewModel.resumeCache.save(resumeId)
    viewModel.resumeState.setValue(resume)
    // Loading is cleared only after resumeState holds the resume.
    viewModel.isLoading.value = false

    when (val flow = viewModel.soltaRa) {
        is SoltaRaData.Autoresponse -> {
            val fields = flow.autoresponseRequiredFieldsInResume
            viewModel.autoresponseFieldsHolder.requiredFields.update(fields)
            viewModel.trackAutoresponseEvent("AUTO-RESPONSE-EDIT-RESUME-FORM_SHOW_PAGE")
        }
        else -> viewModel.trackEvent("EDIT-RESUME-FORM_SHOW_PAGE")
    }
}
