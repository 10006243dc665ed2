/*
 * Publishes a resume only after checking the first wish-work value. The check must pass before
 * publishResumeUseCase runs, and the published flag is set to true only after publishing
 * completes. An error from either the check or the publish call skips the flag.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.PublishResumeUseCase

class PublishAndSaveResumeScenario(
    private val publishResumeUseCase: PublishResumeUseCase,
    private val setPublishedUseCase: SetPublishedUseCase,
    private val subscribeOnWishWorkUseCase: SubscribeOnWishWorkUseCase
) {

    operator fun invoke(resumeId: Int): Completable {
        return subscribeOnWishWorkUseCase()
            .first(WishWorkData())
            .flatMapCompletable { data ->
                if (data.position == null && data.citizenships == null) {
                    Completable.error(EmptyPositionException())
                } else {
                    Completable.complete()
                }
            }
            .andThen(publishResumeUseCase(resumeId))
            .doOnComplete {
                setPublishedUseCase.invoke(true)
            }
    }
}
