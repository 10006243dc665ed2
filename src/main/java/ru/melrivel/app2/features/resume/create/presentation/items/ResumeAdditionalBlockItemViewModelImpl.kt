/*
 * Exposes the additional-information part of a resume as five LiveData, each built once when the
 * object is constructed from a use case stream. Every stream becomes a Flowable that keeps only
 * the latest value under backpressure, gets a fallback value on error, and is wrapped with
 * toLiveData, which subscribes while the LiveData has active observers. The language list combines
 * two sources and emits nothing until both have produced a value. The getters return these same
 * instances, and the ResumeStorage is only passed to the base class.
 */
package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Observables
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModel
import items.NamedItem
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnAdditionalInformationUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnDriverLicenseUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnForeignLanguagesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnNativeLanguagesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnPortfoliosUseCase

class ResumeAdditionalBlockItemViewModelImpl(
    driverLicenceSource: SubscribeOnDriverLicenseUseCase,
    languageSource: SubscribeOnForeignLanguagesUseCase,
    otherLanguageSource: SubscribeOnNativeLanguagesUseCase,
    diplomaSource: SubscribeOnDiplomasUseCase,
    portfolioSource: SubscribeOnPortfoliosUseCase,
    aboutYourselfSource: SubscribeOnAdditionalInformationUseCase,
    dataIsReadyForAutoresponse: ResumeStorage

) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dataIsReadyForAutoresponse
), ResumeAdditionalBlockItemViewModel {

    /**
     * After an error the stream ends with ResumeDriverLicenceData(null, null), and later license changes no
     * longer reach this LiveData.
     */
    private val driverLicenseData: LiveData<ResumeDriverLicenceData> =
        driverLicenceSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { ResumeDriverLicenceData(null, null) }
            .toLiveData()

    /**
     * combineLatest emits a new list whenever either stream emits, using the latest value of the
     * other. For example, proficient [en, de] with native ru gives [ru, en, de]; with no
     * native language it gives [en, de].
     */
    private val languagesData: LiveData<List<NamedItem>> = Observables
        .combineLatest(languageSource.invoke(), otherLanguageSource.invoke())
        .map { (proficient, native) ->
            // Сначала родной язык (если есть), затем остальные
            ArrayList<NamedItem>()
                .apply { native.orElse(null)?.let { add(it) } }
                .apply { addAll(proficient) }
                .toList()
        }
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { emptyList() }
        .toLiveData()

    /**
     * On error the list becomes empty and the stream ends, so an empty list can mean either no
     * diplomas or a failed load.
     */
    private val diplomasData: LiveData<List<ResumeDiploma>> =
        diplomaSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    /**
     * The element type comes from what the portfolio use case emits, and errors map to an empty
     * list as with diplomas.
     */
    private val portfolioData =
        portfolioSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    /**
     * An error yields an empty string, which looks the same as text that was never filled in.
     */
    private val aboutYourselfData: LiveData<String> =
        aboutYourselfSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { "" }
            .toLiveData()

    /**
     * Each getter returns the field itself, so repeated calls share one LiveData and its upstream
     * subscription.
     */
    override fun getDriverLicense() = driverLicenseData

    /**
     * When a native language is present, it comes first in the returned list.
     */
    override fun getLanuages() = languagesData

    override fun getDiplomas() = diplomasData

    override fun getPortfolio() = portfolioData

    override fun getAboutYourself() = aboutYourselfData
}
