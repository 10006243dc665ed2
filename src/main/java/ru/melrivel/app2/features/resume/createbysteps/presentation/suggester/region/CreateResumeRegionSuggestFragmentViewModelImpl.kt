package ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.region

import permissions.PermissionChecker
import ru.melrivel.app2.rxpermissions.PermissionRequester

import app.region.search2.RegionSuggestViewModel
import app.search5.RegionSuggestLoader
import app.suggester.base.BaseSubwayPagingViewModel
import schedulers.AppSchedulers
import tracking.logFlowEvent

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import resume.flow.ResumeDetailsHolder
import resume.flow.ResumeSkillsHolder

import teltania.CountryRouter

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.rxpermissions.Permission
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.GetUserLocationScenario
import ru.melrivel.app2.shared.suggester.domain.models.RegionType

import java.util.concurrent.TimeUnit

/**
 * View model for the region suggester in the step-by-step resume flow; it pages cities and
 * settlements and can fetch the user's location.
 */
class CreateResumeRegionSuggestFragmentViewModelImpl(
    initialQuery: String?,
    private val regionRepository: RegionSuggestLoader,
    private val router: CountryRouter,
    private val permissionChecker: PermissionChecker,
    private val permissionRequester: PermissionRequester,
    private val locationProvider: GetUserLocationScenario,
    resumeSkillsHolder: ResumeSkillsHolder,
    private val flowTypeProvider: ResumeDetailsHolder
) : BaseSubwayPagingViewModel<DataRegion>(), RegionSuggestViewModel {

    /**
     * Falls back to 0 when no resume is stored yet, so the analytics event still carries a
     * resume_id.
     */
    private val resumeId: Int = resumeSkillsHolder.store.getResume()?.id ?: 0
    override val initialQuery = initialQuery.orEmpty()

    val regionLiveData = MutableLiveData<DataRegion>()
    private val eventLiveData = SingleLiveEvent<Unit>()

    override fun createPagingSource(query: String): PagingSource<Int, DataRegion> {
        // Only cities and settlements are suggested; the third argument is passed as null.
        return regionRepository.getRegionsPagingSource(query, listOf(RegionType.CITY_AND_SETTLEMENTS), null)
    }

    override fun onRegionSelected(data: DataRegion) {
        // The value is set before navigating back, so an observer of regionLiveData gets the
        // selection as the screen closes.
        regionLiveData.value = data
        router.back()
    }

    /**
     * Проверяем разрешение и, если оно дано, отправляем клик по галочке в аналитику, иначе делаем запрос пермишена
     */
    fun requestPermission() {
        if (permissionChecker.isGranted()) {
            updateLocation()
        } else {
            // Request errors are swallowed, and a denied result does nothing, so a refusal just
            // leaves the screen as it is.
            compositeDisposable += permissionRequester.request()
                .subscribeBy(
                        onError = {},
                        onNext = ::performPermissionRequestResult
                )
        }
    }

    private fun performPermissionRequestResult(permission: Permission) {
        if (permission.granted) {
            updateLocation()
        }
    }

    /**
     * Если разрешение дано, получаем местоположение
     */
    fun updateLocation() {
        // The check is repeated because this method is public and can be called without going
        // through requestPermission.
        if (permissionChecker.isGranted()) {
            analytics.logFlowEvent(
                flowTypeProvider.store.getFlowData().type as CreateSoltaRaType,
                "CreateResumeUserInfo",
                "CREATE-RESUME-FORM-PERSONAL_CLICK_GEO-ACCEPT",
                mapOf("resume_id" to resumeId)
            )
            // The loading flag is raised here and lowered on success, on error and on the
            // five-second timeout, so it cannot stay on.
            loadingData.value = true
            compositeDisposable += locationProvider()
                        .timeout(5, TimeUnit.SECONDS)
                        .observeOn(AppSchedulers.mainThread())
                        .subscribeBy(
                                onError = { loadingData.value = false },
                                onSuccess = ::dispatchUserLocation
                        )
        }
    }

    private fun dispatchUserLocation(location: DataSearchLocation) {
        // The location is received but not used; only the loading flag changes.
        loadingData.value = false
    }
}
