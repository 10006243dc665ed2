package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage as DataIsReadyForAutoresponse
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData as DriverLicense
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Observables
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModel
import items.NamedItem
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnAdditionalInformationUseCase as SubscribeAboutSelfUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnDiplomasUseCase as SubscribeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnDriverLicenseUseCase as SubscribeDriverLicenseUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnForeignLanguagesUseCase as SubscribeLanguagesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnNativeLanguagesUseCase as SubscribeNativeLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnPortfoliosUseCase as SubscribePortfolioUseCase

/**
 * Each block field falls back to an empty or null value on stream error, so the item always shows
 * something instead of failing.
 */
class ResumeAdditionalBlockItemViewModelImpl(
    driverLicenceSource: SubscribeDriverLicenseUseCase,
    languageSource: SubscribeLanguagesUseCase,
    otherLanguageSource: SubscribeNativeLanguageUseCase,
    diplomaSource: SubscribeDiplomasUseCase,
    portfolioSource: SubscribePortfolioUseCase,
    aboutYourselfSource: SubscribeAboutSelfUseCase,
    dataIsReadyForAutoresponse: DataIsReadyForAutoresponse

) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dataIsReadyForAutoresponse
), ResumeAdditionalBlockItemViewModel {

    /**
     * After an error the stream ends with DriverLicense(null, null), and later license changes no
     * longer reach this LiveData.
     */
    private val driverLicenseData: LiveData<DriverLicense> =
        driverLicenceSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { DriverLicense(null, null) }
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

    private val diplomasData: LiveData<List<ResumeDiploma>> =
        diplomaSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    private val portfolioData =
        portfolioSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    /**
     * An error is shown as an empty string, so empty text here can mean either no text or a failed
     * stream.
     */
    private val aboutYourselfData: LiveData<String> =
        aboutYourselfSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { "" }
            .toLiveData()

    override fun getDriverLicense() = driverLicenseData

    override fun getLanuages() = languagesData

    override fun getDiplomas() = diplomasData

    override fun getPortfolio() = portfolioData

    override fun getAboutYourself() = aboutYourselfData
}
