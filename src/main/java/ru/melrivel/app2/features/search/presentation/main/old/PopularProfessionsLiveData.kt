/*
 * Invoking the object runs the delegated lambda, building a fresh MutableLiveData for popular
 * professions each time.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataPopularProfession

internal object PopularProfessionsLiveData : () -> MutableLiveData<List<DataPopularProfession>> by {
    MutableLiveData()
}
