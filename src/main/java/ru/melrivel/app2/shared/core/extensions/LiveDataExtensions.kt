package ru.melrivel.app2.shared.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

/** The part [transform] picks out of each value, told again only when it changes. */
fun <T, R> LiveData<T>.distinctUntilChangedMap(transform: (T) -> R): LiveData<R> =
    map(transform).distinctUntilChanged()
