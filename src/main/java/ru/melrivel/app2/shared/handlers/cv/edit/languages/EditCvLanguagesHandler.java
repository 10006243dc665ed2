/*
 * State holder for editing a CV's languages. The native language and foreign language list are
 * observed as LiveData, next to dictionary lists for choosing languages and levels. initLanguages
 * supplies the API dictionaries, updateCvLanguages loads the CV's existing entries, and the
 * update, remove and insert methods edit the selection. Plain lists also keep the CV languages and
 * those marked for removal.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.languages;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.DataLanguage;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry;
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage;

public interface EditCvLanguagesHandler {

    @NotNull
    LiveData<List<DataLanguage>> getForeignLanguagesData();

    @NotNull
    LiveData<DataLanguage> getNativeLanguageData();

    @NotNull
    LiveData<List<DataDictionaryLanguage>> getForeignDictionaryData();

    @NotNull
    LiveData<List<DataDictionaryLanguage>> getNativeDictionaryData();

    @NotNull
    LiveData<List<DataDictionaryLanguageLevel>> getLanguageDictionaryLevelsData();

    @NotNull
    List<ApiLanguageDictionaryEntry> getDictionaryLanguages();

    @NotNull
    List<ApiLanguageLevelDictionaryEntry> getDictionaryLanguagesLevels();

    @NotNull
    List<DataCvLanguage> getCvLanguages();

    @NotNull
    List<DataCvLanguage> getCvLanguagesForRemove();

    /**
     * Takes raw API dictionary entries, whereas the LiveData getters expose the Data dictionary
     * models.
     */
    void initLanguages(
            @NotNull List<ApiLanguageDictionaryEntry> languages,
            @NotNull List<ApiLanguageLevelDictionaryEntry> languageLevels
    );

    void updateCvLanguages(@Nullable List<DataCvLanguage> cvLanguages);

    void updateNativeLanguage(@NotNull DataDictionaryLanguage language);

    void removeNativeLanguage();

    /**
     * Takes an index into the foreign language list, not the entry itself.
     */
    void removeForeignLanguage(int position);

    /**
     * Accepts null and returns a boolean, so callers learn whether the insert took place.
     */
    boolean insertForeignLanguage(@Nullable DataLanguage dataLanguage);

    void onCleared();
}
