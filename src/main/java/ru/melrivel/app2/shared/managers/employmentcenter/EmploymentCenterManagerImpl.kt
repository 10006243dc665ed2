/*
 * Decides whether the employment-center banner should appear on a screen. It combines a stored
 * shown-before flag with the target screen id of the banner the use case returns. The flag is read
 * first, and the banner lookup runs inside the map. The whole chain is subscribed on the IO
 * scheduler. A null banner yields false, because its null id never equals the non-null screen.
 */
package ru.melrivel.app2.shared.managers.employmentcenter

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCase

class EmploymentCenterManagerImpl(
    private val employmentCenterUseCase: EmploymentCenterUseCase,
    private val employmentCenterStorageUseCase: EmploymentCenterStorageUseCase
) : EmploymentCenterManager {

    override fun isNeedShowBannerOnScreen(screen: String): Single<Boolean> =
        employmentCenterStorageUseCase.isShowedEmploymentCenterBannerBefore()
            .map { isShowedBannerBefore ->
                !isShowedBannerBefore && employmentCenterUseCase.getBanner()?.androidWindowsId == screen
            }
            .subscribeOn(Schedulers.io())

}
