/*
 * Syncs the given resume into the cache and obtains a resume id. It then updates the wish-work
 * data for that id and emits the original resume.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Single
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ru.melrivel.app2.components.models.resume.Resume

internal class UpdateOrCreateResumeWishWorkScenarioInvoke1(
    private val scenario: UpdateOrCreateResumeWishWorkScenario,
    private val resume: Resume,
) : Function1<Optional<Int>, Single<Resume>> {
    override fun invoke(optionalResumeId: Optional<Int>): Single<Resume> {
        scenario.resumeCache.syncResume(resume)

        val id = optionalResumeId.getOrNull()
        // An empty Optional means no id exists yet, so a resume is created and its new id is saved
        // to storage before use. Otherwise the present id is used as is.
        val single = if (id == null) {
            scenario.createResumeUseCase.create()
                .doOnSuccess { resumeId -> scenario.resumeStorage.save(resumeId) }
        } else {
            Single.just(optionalResumeId.get())
        }

        return single.flatMapCompletable { resumeId: Int ->
            scenario.wishWorkUseCase.update(resume, resumeId)
        }.toSingle { resume }
    }
}
