/*
 * Keeps the language section of a CV while it is edited: the raw CV language records, the language
 * and level dictionaries, and LiveData views derived from them. updateCvLanguages fills the
 * records, and initLanguages then loads the dictionaries and builds the foreign list and native
 * language from those records. Each edit (insert, remove, set native) rewrites the record list,
 * queues replaced records in a removal list, and recomputes both dictionaries so that a language
 * picked on one side is hidden on the other. getCvLanguagesForRemove turns that queue into
 * deletion records.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.languages

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage
import ru.melrivel.app2.shared.mapper.cv.markCollectionToDelete
import ru.melrivel.app2.shared.mapper.cv.views.toCvDataModel
import ru.melrivel.app2.shared.mapper.cv.views.toDataLanguage
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.mapper.dictionary.toNativeDataModel

class EditCvLanguagesHandlerImpl : EditCvLanguagesHandler {

    @get:JvmName("nativeDictionaryData") private val nativeDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguage>>() }

    @get:JvmName("foreignDictionaryData") private val foreignDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguage>>() }

    @get:JvmName("languageDictionaryLevelsData") private val languageDictionaryLevelsData by lazy { MutableLiveData<List<DataDictionaryLanguageLevel>>() }

    @get:JvmName("nativeLanguageData") private val nativeLanguageData by lazy { MutableLiveData<DataLanguage>() }

    @get:JvmName("foreignLanguagesData") private val foreignLanguagesData by lazy { MutableLiveData<List<DataLanguage>>() }

    /**
     * Source list of CV records: the native one has isNative == 1, foreign ones isNative == 0;
     * every LiveData view here is derived from it.
     */
    @get:JvmName("cvLanguages") private val cvLanguages by lazy { mutableListOf<DataCvLanguage>() }

    @get:JvmName("dictionaryLanguages") private val dictionaryLanguages by lazy { mutableListOf<ApiLanguageDictionaryEntry>() }

    @get:JvmName("dictionaryLanguagesLevels") private val dictionaryLanguagesLevels by lazy { mutableListOf<ApiLanguageLevelDictionaryEntry>() }

    // EditCvLanguagesHandler is Java: its getters are overridden as functions over the properties above
    override fun getNativeDictionaryData() = nativeDictionaryData
    override fun getForeignDictionaryData() = foreignDictionaryData
    override fun getLanguageDictionaryLevelsData() = languageDictionaryLevelsData
    override fun getNativeLanguageData() = nativeLanguageData
    override fun getForeignLanguagesData() = foreignLanguagesData
    override fun getCvLanguages() = cvLanguages
    override fun getDictionaryLanguages() = dictionaryLanguages
    override fun getDictionaryLanguagesLevels() = dictionaryLanguagesLevels

    /**
     * Records replaced or removed during editing; it may hold duplicates and unsaved (id 0)
     * entries, which are filtered out only when read.
     */
    private val removedCvLanguages by lazy { mutableListOf<DataCvLanguage>() }

    /**
     * Builds a fresh list on each call and leaves the queue intact: ids 0 are dropped, duplicates
     * collapse to the first with that id, then markCollectionToDelete is applied, so a queue with
     * ids [0, 5, 5, 7] yields records for 5 and 7.
     */
    override fun getCvLanguagesForRemove() = mutableListOf<DataCvLanguage>().apply {
        addAll(
            removedCvLanguages
                .filter { it.id != 0L }
                .distinctBy { it.id }
                .markCollectionToDelete()
        )
    }

    /**
     * Contents are replaced in place rather than reassigned, because the getters hand out these
     * same list instances.
     */
    override fun initLanguages(
        first: List<ApiLanguageDictionaryEntry>,
        second: List<ApiLanguageLevelDictionaryEntry>
    ) {

        this.dictionaryLanguages.apply {
            clear()
            addAll(first)
        }
        this.dictionaryLanguagesLevels.apply {
            clear()
            addAll(second)
        }
        updateForeignLanguages()
        // If there is no native record, or toDataLanguage gives null, nativeLanguageData keeps
        // whatever value it had.
        val nativeCvLanguage = cvLanguages.firstOrNull { it.isNative == 1 }
        nativeCvLanguage
            ?.toDataLanguage(
                this.dictionaryLanguages,
                this.dictionaryLanguagesLevels
            )?.let { nativeLanguageData.value = it }
        languageDictionaryLevelsData.value = this.dictionaryLanguagesLevels.map { it.toDataModel() }
        // Order matters: the native dictionary reads the foreign list set above, and the foreign
        // dictionary reads the native language just set.
        updateNativeDictionary()
        updateForeignDictionary()
    }

    /**
     * Matches by offerLanguageId: an unknown language is appended as a new record, a known one at
     * another level becomes a new record in place, and a known one at the same level changes
     * nothing.
     */
    override fun insertForeignLanguage(language: DataLanguage?): Boolean {

        val linkedForeignLanguages = foreignLanguagesData.value?.toMutableList()
        val linkedLevel = language?.level
        val existingLanguage = linkedForeignLanguages?.firstOrNull {
            it.offerLanguageId == language?.offerLanguageId
        }
        // A language already in the list counts as inserted, at its level or at the new one.
        var inserted = existingLanguage != null

        // Добавляем новый иностранный язык
        if (existingLanguage == null) {
            language?.let { languageNotNull ->
                val cvLanguageIndex =
                    linkedForeignLanguages?.indexOfFirst {
                        // Unsaved entries (id 0) are excluded, so only a saved record with the
                        // same id, such as one being switched to another language, is queued and
                        // removed: list {id 12, offer 3} plus {id 12, offer 5} queues 12 and
                        // appends {id 0, offer 5}.
                        it.id != 0L && it.id == languageNotNull.id
                    }?.takeIf { it >= 0 }
                if (cvLanguageIndex != null && linkedForeignLanguages != null) {
                    removedCvLanguages.add(linkedForeignLanguages[cvLanguageIndex].toCvDataModel())
                }
                cvLanguageIndex?.let { linkedForeignLanguages?.removeAt(it) }
                // Resets the caller's object to id 0 so it is saved as a new record.
                languageNotNull.id = 0L
                inserted = linkedForeignLanguages?.add(languageNotNull) == true
            }
        } else if (existingLanguage.level != linkedLevel) {
            if (existingLanguage.id != 0L) {
                removedCvLanguages.add(existingLanguage.toCvDataModel())
            }
            existingLanguage.id = 0L
            existingLanguage.offerLanguageLevelId = language?.offerLanguageLevelId
            existingLanguage.level = linkedLevel.orEmpty()
            existingLanguage.name = language?.name.orEmpty()
        }

        // Обновляем иностранные языки
        foreignLanguagesData.value = linkedForeignLanguages
        val mappedList = mutableListOf<DataCvLanguage>()
        // cvLanguages is rebuilt with the native record first and the foreign entries after it;
        // with no foreign list, only the native record remains.
        val nativeLanguage = cvLanguages.firstOrNull { it.isNative == 1 }
        nativeLanguage?.let { mappedList.add(it) }
        linkedForeignLanguages?.map { it.toCvDataModel() }?.let { mappedList.addAll(it) }
        cvLanguages.clear()
        cvLanguages.addAll(mappedList)

        // Обновляем все словари
        updateNativeDictionary()
        updateForeignDictionary()

        // The result is false when the language is null or there is no foreign list yet.
        return inserted
    }

    /**
     * Resets every view to null and empties all lists, including the removal queue; no other
     * method clears that queue.
     */
    override fun onCleared() {
        nativeDictionaryData.value = null
        foreignDictionaryData.value = null
        nativeLanguageData.value = null
        foreignLanguagesData.value = null
        languageDictionaryLevelsData.value = null
        cvLanguages.clear()
        dictionaryLanguages.clear()
        dictionaryLanguagesLevels.clear()
        removedCvLanguages.clear()
    }

    override fun removeForeignLanguage(offerLanguageId: Int) {
        // Every match is marked as removed, the last match is taken out of the list
        var languageIndex: Int? = null
        // Matching runs over all records, the native one included, and queues them whatever their
        // id; ids 0 are dropped later by getCvLanguagesForRemove.
        cvLanguages.forEachIndexed { index, cvLanguage ->
            if (offerLanguageId == cvLanguage.offerLanguageId) {
                removedCvLanguages.add(cvLanguage)
                languageIndex = index
            }
        }
        languageIndex?.let { cvLanguages.removeAt(it) }

        // The foreign list is rebuilt from the records before the dictionaries, since
        // updateNativeDictionary reads it.
        updateForeignLanguages()
        updateNativeDictionary()
        updateForeignDictionary()
    }

    /**
     * The foreign list stays as it is; with the native language set to null, the foreign
     * dictionary then offers every language.
     */
    override fun removeNativeLanguage() {

        // Обновляем нативный язык
        var nativeLanguageIndex: Int? = null
        cvLanguages.forEachIndexed { index, cvLanguage ->
            if (cvLanguage.isNative == 1) {
                removedCvLanguages.add(cvLanguage)
                nativeLanguageIndex = index
            }
        }
        nativeLanguageIndex?.let { cvLanguages.removeAt(it) }

        nativeLanguageData.value = null

        updateNativeDictionary()
        updateForeignDictionary()
    }

    /**
     * Native choices are all dictionary languages not already foreign: dictionary ids [1, 2, 3]
     * with foreign offerLanguageId 2 give [1, 3]; with no foreign list, all are kept.
     */
    private fun updateNativeDictionary() {

        val foreignLanguages = foreignLanguagesData.value

        val dictionaryData = dictionaryLanguages
            .filter { dictionaryLanguage ->
                foreignLanguages?.none {
                    it.offerLanguageId == dictionaryLanguage.id
                } ?: true
            }
            .map { it.toDataModel() }

        nativeDictionaryData.value = dictionaryData
    }

    /**
     * Only the native language is excluded; with none set, the comparison is against null, so
     * every entry with a non-null id stays.
     */
    private fun updateForeignDictionary() {

        val nativeLanguage = nativeLanguageData.value

        val dictionaryData = dictionaryLanguages
            .filter { dictionaryLanguage ->
                nativeLanguage?.offerLanguageId != dictionaryLanguage.id
            }
            .map { it.toDataModel() }

        foreignDictionaryData.value = dictionaryData
    }

    /**
     * Replaces the foreign list with a new list mapped from records with isNative == 0 against the
     * current dictionaries, so any unsaved edits held only in the previous list are lost.
     */
    private fun updateForeignLanguages() {

        val filteredForeignLanguages =
            cvLanguages.filter { it.isNative != null && it.isNative == 0 }

        val dataForeignLanguages = filteredForeignLanguages
            .map {
                it.toDataLanguage(
                    dictionaryLanguages,
                    dictionaryLanguagesLevels
                )
            }

        foreignLanguagesData.value = dataForeignLanguages
    }

    /**
     * A null argument leaves the records untouched; no view is refreshed here, so initLanguages or
     * an edit must follow to update them.
     */
    override fun updateCvLanguages(newCvLanguages: List<DataCvLanguage>?) {
        if (newCvLanguages != null) {
            cvLanguages.clear()
            cvLanguages.addAll(newCvLanguages)
        }
    }

    /**
     * The new native language is unsaved (id 0) with level id fixed at 4, and earlier native
     * records are queued for deletion.
     */
    override fun updateNativeLanguage(language: DataDictionaryLanguage) {
        nativeLanguageData.value = DataLanguage(
            id = 0,
            isNative = 1,
            offerLanguageId = language.id,
            offerLanguageLevelId = 4,
            name = language.name
        )
        val mappedList = mutableListOf<DataCvLanguage>()
        // This is the same list, not a copy; both filters run before clear(), so they read the old
        // contents, and the new native record ends up after the foreign ones.
        val currentCvLanguages = cvLanguages
        currentCvLanguages.filter { it.isNative != 1 }.let { mappedList.addAll(it) }
        mappedList.add(language.toNativeDataModel())
        val removed = currentCvLanguages.filter { it.isNative == 1 }
        removedCvLanguages.addAll(removed)
        cvLanguages.clear()
        cvLanguages.addAll(mappedList)
        updateNativeDictionary()
        updateForeignDictionary()
    }
}
