/*
 * Builds one summary line of a resume's native and foreign languages. Each use-case stream has its
 * errors replaced by an empty value and becomes LiveData. A MediatorLiveData listens to both
 * streams and keeps the latest text of each side in two fields. Whenever either side emits, it
 * rebuilds the summary from both fields, so an update to one side keeps the other side's last
 * text.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.language

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import ru.melrivel.app2.components.extensions.capitalize
import io.reactivex.BackpressureStrategy
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ru.melrivel.app2.features.resume.create.presentation.items.language.AdditionalLanguageItemViewModel
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnForeignLanguagesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnNativeLanguagesUseCase

/**
 * Реализация [AdditionalLanguageItemViewModel].
 *
 * @property language Свойство, предоставляющее доступ к общей информации о языках.
 */
internal class AdditionalLanguageItemViewModelImpl(
    stateNativeLanguageHandler: SubscribeOnNativeLanguagesUseCase,
    stateForeignLanguageHandler: SubscribeOnForeignLanguagesUseCase
) : ViewModel(), AdditionalLanguageItemViewModel {

    private val nativeLanguageLiveData = stateNativeLanguageHandler.invoke()
        .onErrorReturn { Optional.empty() }
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    private val foreignLanguageLiveData = stateForeignLanguageHandler.invoke()
        .onErrorReturn { emptyList() }
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    private val language = MediatorLiveData<String>()

    private var nativeLanguageString = ""
    private var foreignLanguagesString = ""

    init {
        language.addSource(nativeLanguageLiveData) {
            // An empty Optional, or a language with no name, leaves the native part blank.
            this.nativeLanguageString = it.getOrNull()?.name ?: ""
            updateSummary()
        }

        language.addSource(foreignLanguageLiveData) {
            // Example: English at level B2 and German with no level give "English (B2), German
            // ()".
            this.foreignLanguagesString =
                it.joinToString(", ") { foreignLanguage ->
                    "${foreignLanguage.name} (${foreignLanguage.level?.name ?: ""})"
                }

            updateSummary()
        }
    }

    private fun updateSummary() {
        val newSummary = StringBuilder()

        if (nativeLanguageString.isNotBlank()) {
            newSummary.append(nativeLanguageString)
        }

        if (foreignLanguagesString.isNotBlank()) {
            // The comma goes in only when a native part comes before it.
            if (newSummary.isNotBlank()) newSummary.append(", ")

            newSummary.append(foreignLanguagesString)
        }

        // The whole text is lowercased before capitalize, so "English (B2)" first becomes "english
        // (b2)".
        language.value = newSummary.toString().lowercase().capitalize()
    }

    override fun getLanguage() = language
}
