/*
 * Adds a Single operator that maps each emitted Source through a SourceConverter built fresh by
 * the factory inside map.
 */
@file:JvmName("SourceConverterKt")

package ru.melrivel.app2.shared.takefile.converter

import io.reactivex.Single

import ru.melrivel.app2.shared.takefile.source.Source

inline fun <S : Source<*>, T> Single<S>.withConverter(
	crossinline converterFactory: () -> SourceConverter<S, T>
): Single<T> = this.map { converterFactory().invoke(it) }
