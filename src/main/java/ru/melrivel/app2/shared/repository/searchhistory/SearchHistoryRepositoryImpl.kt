/*
 * Keeps search-filter history as a JSON list under one SharedPreferences key, oldest first, and
 * hands it out newest first. Saving reads the list, drops an entry matching the new one, stamps
 * the new one with the current time, appends it and writes the whole list back. The live stream
 * re-reads the list whenever that key changes, so saves reach subscribers through the preference
 * listener.
 */
package ru.melrivel.app2.shared.repository.searchhistory

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import java.lang.reflect.Type
import ru.melrivel.app2.components.extension.getObjectFromJson
import ru.melrivel.app2.components.extension.putObjectAsJson
import ru.melrivel.app2.components.models.filter.DataFilter

class SearchHistoryRepositoryImpl(
    private val sp: SharedPreferences
) : SearchHistoryRepository {

    companion object {
        private const val KEY_HISTORY = "search_history"

        private val typeToken: Type = object : TypeToken<List<DataFilter>?>() {}.type
    }

    override fun load(): Single<List<DataFilter>> = Single.fromCallable {
        getFilters().reversed()
    }

    override fun subscribe(): Observable<List<DataFilter>> = Observable.create<List<DataFilter>> { emitter ->
        val listener = OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_HISTORY)
                getFilters().reversed().let {
                    emitter.onNext(it)
                }
        }
        // Registered before the first emission so a save landing in between is not missed;
        // disposal unregisters it.
        sp.registerOnSharedPreferenceChangeListener(listener)
        emitter.setDisposable(Disposables.fromRunnable { sp.unregisterOnSharedPreferenceChangeListener(listener) })
        getFilters().reversed().let {
            emitter.onNext(it)
        }
    }

    override fun save(dataFilter: DataFilter) = sp.edit().run {
        val list = getFilters().toMutableList()
        list.saveOrReplace(dataFilter)
        putObjectAsJson(KEY_HISTORY, list)
    }.apply()

    /**
     * Matches are judged by compare, not equals; only the first match is removed, and the caller's
     * filter object itself gets the new time.
     */
    private fun MutableList<DataFilter>.saveOrReplace(dataFilter: DataFilter) {
        if (isNotEmpty()) {
            find { it.compare(dataFilter) }?.let { oldDataFilter ->
                remove(oldDataFilter)
            }
        }
        dataFilter.apply { time = System.currentTimeMillis() }.let { add(it) }
    }

    private fun getFilters(): List<DataFilter> = sp.getObjectFromJson(KEY_HISTORY, typeToken)
        ?: emptyList()

}
