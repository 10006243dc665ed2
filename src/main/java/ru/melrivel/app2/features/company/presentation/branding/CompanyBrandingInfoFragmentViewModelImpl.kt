/*
 * Holds the screen state for a company branding tab. State starts with the block's title and
 * description, then the optional icon and image are loaded together and the result is published.
 * Every change writes both the state property and stateLiveData, so the two stay equal. A
 * show-page analytics event is logged once, when the view model is built.
 */
package ru.melrivel.app2.features.company.presentation.branding

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.features.company.ui.branding.CompanyBrandingInfoState
import ru.melrivel.app2.features.company.presentation.branding.CompanyBrandingInfoFragmentViewModel
import imageloader.ImageLoader as Dependencies
import imageloader.ImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import loadedimage.LoadedImage
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CompanyBrandingInfoFragmentViewModelImpl(
    companyId: Int,
    companyBlock: BrandingPageCompanyBlock,
    iconDimension: Int,
    dependencies: Dependencies
) : BaseViewModelImpl(), CompanyBrandingInfoFragmentViewModel {

    private val stateLiveData: MutableLiveData<CompanyBrandingInfoState>

    /**
     * Declared before the init block, so this initializer runs first and init can wrap the result
     * in LiveData.
     */
    var state: CompanyBrandingInfoState = with(companyBlock.branding) {
        CompanyBrandingInfoState(
            title = title,
            description = description,
            loading = false,
            icon = null,
            image = null
        )
    }

    init {
        stateLiveData = MutableLiveData(state)

        // Must come after stateLiveData is assigned, because loadImages writes to it.
        loadImages(companyBlock.branding, iconDimension, dependencies)

        // The parameters are merged with plus, so a company_id key inside eventParams would
        // replace the one set here.
        analyticsTracker.logEvent(
            screenId = "COMPANY_CUSTOM_TAB",
            eventCode = "COMPANY-CUSTOM-TAB_SHOW_PAGE",
            params = mapOf("company_id" to companyId) + companyBlock.eventParams
        )
    }

    /**
     * Returns the mutable holder itself, not a copy.
     */
    override fun getStateData(): MutableLiveData<CompanyBrandingInfoState> = stateLiveData


    /**
     * Results are observed on the main thread before being written to LiveData. The subscription
     * is added to compositeDisposable, so it is disposed with the view model.
     */
    private fun loadImages(
        companyBrandingInfo: CompanyBrandingBlock,
        iconDimension: Int,
        imageLoader: ImageLoader,
    ) {
        // The icon is requested only when iconOriginal exists, as a square of iconDimension on
        // each side. A load failure becomes an empty Optional, so a failed icon does not fail the
        // combined load.
        val iconObservable = companyBrandingInfo.icon.iconOriginal?.let {
            imageLoader.load(
                width = iconDimension,
                height = iconDimension,
                uri = it
            ).map { loadedImage -> Optional.of(loadedImage) }
                .onErrorReturn { Optional.empty() }
        }

        val imageObservable = companyBrandingInfo.image?.let {
            // The image is handled the same way but requested with zero width and height; a
            // failure also becomes empty.
            imageLoader.load(width = 0, height = 0, uri = it).map { loadedImage -> Optional.of(loadedImage) }
                .onErrorReturn { Optional.empty() }
        }

        // When neither icon nor image exists, loading is never shown and the initial state stays
        // as it is.
        if (iconObservable != null || imageObservable != null) {
            // Loading is published before the subscription starts, so the screen sees it while the
            // images are fetched.
            state = state.copy(loading = true)
            stateLiveData.value = state

            // A missing source is replaced by an empty result so both images are awaited together
            Single.zip(iconObservable ?: Single.just(Optional.empty()),
                imageObservable ?: Single.just(Optional.empty()),
                BiFunction<Optional<LoadedImage>, Optional<LoadedImage>, CompanyBrandingInfoState> { iconImage, image ->
                    state.copy(
                        loading = false,
                        icon = iconImage.getOrNull()?.drawable,
                        image = image.getOrNull()?.drawable
                    )
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        state = state.copy(loading = false, icon = null, image = null)
                        stateLiveData.value = state
                    },
                    onSuccess = {
                        state = it
                        stateLiveData.value = state
                    }
                ).addTo(compositeDisposable)
        }
    }
}
