/*
 * Records that the employment center banner was shown and reads that flag back.
 */
package ru.melrivel.app2.shared.usecase.storage.employmentcenter

import io.reactivex.Completable
import io.reactivex.Single

interface EmploymentCenterStorageUseCase {
    fun setShowEmploymentCenterBanner(): Completable
    fun isShowedEmploymentCenterBannerBefore(): Single<Boolean>
}
