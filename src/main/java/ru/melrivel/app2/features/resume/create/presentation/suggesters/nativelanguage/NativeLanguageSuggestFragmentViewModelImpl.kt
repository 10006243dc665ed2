/*
 * Single-choice native-language picker for a resume. Each search loads the full language list and
 * drops languages whose ids are already used as foreign languages. It then keeps names that
 * contain the query, ignoring case, and maps them to NativeLanguage. Picking one makes the
 * coordinator navigate up.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage

import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModelImpl

class NativeLanguageSuggestFragmentViewModelImpl(
    initialSuggestText: String?,
    val foreignLanguageIds: IntArray,
    val getLanguageUseCase: GetLanguageUseCase,
    val createResumeCoordinator: CreateResumeCoordinator
) : SingleChooseSuggestFragmentViewModelImpl<NativeLanguage>(),
    NativeLanguageSuggestFragmentViewModel {

    /**
     * A null initial text becomes an empty string.
     */
    override val initialSuggestText: String = initialSuggestText ?: ""

    override fun onSuggestItemClick(data: NativeLanguage) {
        createResumeCoordinator.navigateUp()
    }

    override fun suggestSingleRequest(
        query: String,
        page: Int
    ): Single<List<NativeLanguage>> {
        // Example: foreignLanguageIds is [2], and the languages are 1 English and 2 German. The
        // query "GER" gives an empty list, because German is removed by id before names are
        // matched.
        return getLanguageUseCase.invoke()
            .flatMapObservable { languages -> languages.toObservable() }
            .filter { langunedge -> !foreignLanguageIds.contains(langunedge.id) }
            .filter { language -> language.name.contains(query, ignoreCase = true) }
            .map { language -> NativeLanguage(language.id, language.name) }
            .toList()
    }
}
