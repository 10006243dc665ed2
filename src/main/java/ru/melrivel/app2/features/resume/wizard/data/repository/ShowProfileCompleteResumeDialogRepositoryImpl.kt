/*
 * Relays a wizard result, made of resume id, vacancy id and the publishAndResponse flag, from
 * notifyShowProfileCompleteResumeDialog to anyone subscribed through
 * subscribeToShowProfileCompleteResumeDialog.
 */
package ru.melrivel.app2.features.resume.wizard.data.repository

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository

class ShowProfileCompleteResumeDialogRepositoryImpl : ShowProfileCompleteResumeDialogRepository {

    /**
     * A PublishSubject replays nothing, so a result sent before anyone subscribes is dropped.
     */
    private val subject = PublishSubject.create<WizardResultData>()

    override fun notifyShowProfileCompleteResumeDialog(
        resumeId: Int,
        vacancyId: Int,
        publishAndResponse: Boolean
    ) {
        subject.onNext(
            WizardResultData(
                resumeId = resumeId,
                vacancyId = vacancyId,
                publishAndResponse = publishAndResponse
            )
        )
    }

    override fun subscribeToShowProfileCompleteResumeDialog(): Observable<WizardResultData> =
        subject
}
