/*
 * Copies the wanted-work fields of the stored resume into a ResumeWishWork, read lazily inside a
 * Single.
 */
package usecase

import io.reactivex.Single
import storage.ResumeStorage
import wishwork.ResumeWishWork

/**
 * The wanted-work block of the resume being edited, read from [storage] when subscribed.
 */
class GetResumeWishWorkUseCase(private val storage: ResumeStorage) {

    /**
     * fromCallable reads storage again on each subscription, and an exception from getResume fails
     * the Single.
     */
    operator fun invoke(): Single<ResumeWishWork> = Single.fromCallable {
        val resume = storage.getResume()
        // relocation uses readyToRelocation and falls back to relocation's flag only when that is
        // null.
        ResumeWishWork(
            salary = resume.salaryFrom,
            position = resume.position,
            businessTrip = resume.readyToBusinessTrip,
            relocation = resume.readyToRelocation ?: resume.relocation?.isReadyToRelocation,
            workCity = resume.workRegions,
            schedules = resume.operatingSchedule,
            experienceId = resume.experienceTotal,
            specializations = resume.specializations,
            workSchedules = resume.workSchedule,
            workHours = resume.workHours,
            employments = resume.employments,
        )
    }
}
