package ru.melrivel.app2.features.profile.presentation.items

import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

/**
 * Loads the resume before any profile refresh, so the edit screen gets the state as it was when
 * the click happened.
 */
internal suspend fun ItemProfileResumeViewModelImpl.editResumeClick(resumeId: Int) {
    val resumeOldWay = resumeRepository.dataSource.getResume(resumeId).await()

    if (soltaRa.state.needsProfileUpdate(resumeId)) {
        // a failed profile refresh does not stop the edit flow
        runCatching { profileUpdater.update() }
    }
    uiJob {
        editResumeClickUi(resumeOldWay)
    }
}
