/*
 * Keeps the wizard's work experiences in memory and republishes each new list through a
 * BehaviorSubject, which replays the latest list to new subscribers.
 */
package ru.melrivel.app2.features.resume.wizard.data.repository

import io.reactivex.subjects.BehaviorSubject
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository

class ExperienceRepositoryImpl : ExperienceRepository {

    private var experienceList: List<DataCvExperience> = emptyList()
        set(value) {
            field = value
            experienceSubject.onNext(field)
        }

    override fun getExperiences(): List<DataCvExperience> = experienceList

    override fun setExperiences(experienceList: List<DataCvExperience>) {
        this.experienceList = experienceList
    }

    /**
     * Must stay declared after experienceList, which it reads during construction; that property's
     * initializer skips the custom setter, so nothing is emitted before this subject exists.
     */
    private val experienceSubject =
        BehaviorSubject.createDefault<List<DataCvExperience>>(experienceList.toList())

    override fun getById(id : Int) : DataCvExperience?
    {
        // Treats id as a list index: with three items, ids 0 to 2 resolve, while 3 or -1 give
        // null.
        return if (id >= 0 && id < experienceList.size) experienceList[id]
        else null
    }


    override fun getExperienceObservable() : BehaviorSubject<List<DataCvExperience>> = experienceSubject
}
