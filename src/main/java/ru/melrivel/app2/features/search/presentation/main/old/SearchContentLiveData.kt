/*
 * Invoking the object builds a new MutableLiveData for filter-based search content, so two calls
 * never return the same instance.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal object SearchContentLiveData : () -> MutableLiveData<SearchContent<DataFilter>> by { MutableLiveData() }
