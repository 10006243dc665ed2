/*
 * Serves a fixed in-memory list of experience options through an RxJava Single; the list is built
 * on first use and that same instance is emitted each time.
 */
package ru.melrivel.app2.shared.repository.experiences

import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience

class ExperienceRepositoryImpl : ExperienceRepository {

    private val experiences: List<DataExperience> by lazy {
        // -1 marks "no experience" and 0 "less than a year"; from 1 up the id equals the years in
        // the label, and 5 also covers longer.
        return@lazy listOf(
            DataExperience(-1, "Без опыта"),
            DataExperience(0, "Менее года"),
            DataExperience(1, "1 год"),
            DataExperience(2, "2 года"),
            DataExperience(3, "3 года"),
            DataExperience(4, "4 года"),
            DataExperience(5, "5 лет и более")
        )
    }

    override fun getExperiences(): Single<List<DataExperience>> {
        return Single.just(experiences)
    }
}
