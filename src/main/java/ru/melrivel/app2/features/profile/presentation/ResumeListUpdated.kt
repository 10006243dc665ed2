/*
 * Gathers drafts, statistics and autoresponse info for a resume list, then posts an empty state or
 * the full list to the UI. All requests start before the first await so they can overlap, and a
 * skipped request becomes an empty collection.
 */
package ru.melrivel.app2.features.profile.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.plugin.abtest.AndroidResumeDrafts

internal suspend fun CoroutineScope.onResumeListUpdated(
    resumes: List<Resume>,
    viewModel: NewProfileFragmentViewModelImpl
) {
    // Resumes without an id are skipped here and get no statistics or autoresponse data.
    val resumeIds = resumes.mapNotNull { it.id }.toSet()

    // Drafts are fetched only when the A/B flag is enabled, and drafts sharing an id with a listed
    // resume are dropped so none appears twice.
    val draftRequest = if (viewModel.abTestConfig.getAndroidResumeDrafts() == AndroidResumeDrafts.ENABLED) {
        this.async { viewModel.resumeDraftsUseCase.repository.getDrafts().await().filter { resumeIds.contains(it.id).not() } }
    } else {
        null
    }

    val autoresponseInfoRequest =
        if (resumeIds.isNotEmpty()) {
            autoresponseInfoRequest(viewModel, resumeIds)
        } else {
            null
        }

    val statisticsRequest =
        if (resumeIds.isNotEmpty()) {
            val resumeStatisticsRepository = viewModel.resumeStatisticsRepository
            this.async {
                resumeStatisticsRepository.getStatistics(resumeIds.toList()).await().map { it.id to it }.toMap()
            }
        } else {
            null
        }

    val drafts = draftRequest?.await() ?: emptyList()
    val statistics = statisticsRequest?.await() ?: emptyMap()
    val autoresponseInfo = autoresponseInfoRequest?.await() ?: emptyMap()

    // The empty branch is taken only when there are neither resume ids nor drafts to show.
    if (resumeIds.isEmpty() && drafts.isEmpty()) {
        uiJob(viewModel) {
            onResumeListUpdatedEmpty(viewModel)
        }
    } else {
        uiJob(viewModel) {
            this.resumeListLoadedIO(viewModel, resumes, drafts, statistics, autoresponseInfo)
        }
    }

    // These run after either branch is posted.
    viewModel.logMyResumesShowPage(resumes)
    viewModel.performanceTracer.getResumesTrace().stop()
}
