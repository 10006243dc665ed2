package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import autoresponsedata.DataIsReadyForAutoresponse
import ru.melrivel.app2.components.models.resume.DriverLicense
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.zipWith
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModel
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma
import usecases.SubscribeAboutSelfUseCase
import usecases.SubscribeDiplomasUseCase
import usecases.SubscribeDriverLicenseUseCase
import usecases.SubscribeLanguagesUseCase
import usecases.SubscribeNativeLanguageUseCase
import usecases.SubscribePortfolioUseCase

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
    override val driverLicense: LiveData<DriverLicense> =
        driverLicenceSource
            .repository
            .subscribeDriverLicense()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { DriverLicense(null, null) }
            .toLiveData()

    /**
     * zipWith pairs the two streams one to one, so a new list is emitted only after both have
     * emitted again. For example, proficient [en, de] with native ru gives [ru, en, de]; with no
     * native language it gives [en, de].
     */
    override val lanuages: LiveData<List<NativeLanguage>> = languageSource
        .repository
        .subscribeLanguages()
        .zipWith(otherLanguageSource.repository.subscribeNativeLanguage())
        .map { (proficient, native) ->
            // Сначала родной язык (если есть), затем остальные
            ArrayList<NativeLanguage>()
                .apply { native.orElse(null)?.let { add(it) } }
                .apply { addAll(proficient) }
                .toList()
        }
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { emptyList() }
        .toLiveData()

    override val diplomas: LiveData<List<ResumeDiploma>> =
        diplomaSource
            .repository
            .subscribeDiplomas()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    override val portfolio =
        portfolioSource
            .repository
            .subscribePortfolio()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { emptyList() }
            .toLiveData()

    /**
     * An error is shown as an empty string, so empty text here can mean either no text or a failed
     * stream.
     */
    override val aboutYourself: LiveData<String> =
        aboutYourselfSource
            .repository
            .subscribeNorriLin()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { "" }
            .toLiveData()
}
