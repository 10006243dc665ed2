/*
 * Extends the multi-choose suggest contract over Language with a list of language levels, an event
 * carrying the Language whose level sheet should open, and a save stream that emits the chosen
 * ForeignLanguage list. Saving is published as LiveData rather than exposed as a method, so
 * callers observe it.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.foreignlanguage;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.language.Language;
import ru.melrivel.app2.components.models.language.LanguageLevel;
import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import viewmodel.MultiChooseSuggestViewModel;

public interface ForeignLanguageSuggestFragmentViewModel extends MultiChooseSuggestViewModel<Language> {

    @NotNull
    LiveData<List<LanguageLevel>> getLanguageLevel();

    @NotNull
    LiveData<Language> getShowBottomSheetLanguageLevel();

    @NotNull
    LiveData<List<ForeignLanguage>> getSave();
}
