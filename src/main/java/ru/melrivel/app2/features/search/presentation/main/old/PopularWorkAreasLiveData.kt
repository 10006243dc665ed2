/*
 * Invoking the object runs the delegated lambda, building a fresh MutableLiveData for popular work
 * areas each time.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataPopularWorkAreas

internal object PopularWorkAreasLiveData : () -> MutableLiveData<List<DataPopularWorkAreas>> by {
    MutableLiveData()
}
