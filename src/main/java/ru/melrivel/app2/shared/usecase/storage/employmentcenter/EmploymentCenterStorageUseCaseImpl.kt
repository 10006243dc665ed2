/*
 * Implements the banner flag contract by passing each call to the storage and moving subscription
 * onto the io scheduler, so disk work runs off the caller's thread; results still arrive on io
 * unless callers add observeOn.
 */
package ru.melrivel.app2.shared.usecase.storage.employmentcenter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorage

class EmploymentCenterStorageUseCaseImpl(
    private val employmentCenterStorageRepository: EmploymentCenterStorage
) : EmploymentCenterStorageUseCase {

    override fun isShowedEmploymentCenterBannerBefore(): Single<Boolean> {
        return employmentCenterStorageRepository.getShowedEmploymentCenterBanner()
            .subscribeOn(Schedulers.io())
    }

    override fun setShowEmploymentCenterBanner(): Completable {
        return employmentCenterStorageRepository.saveShowedEmploymentCenterBanner()
            .subscribeOn(Schedulers.io())
    }
}
