/*
 * Called like a function: converter(source) maps a source of type S to a result of type T.
 */
package ru.melrivel.app2.shared.takefile.converter

import ru.melrivel.app2.shared.takefile.source.Source

sealed class SourceConverter<S: Source<*>, T> {
    abstract operator fun invoke(source: S): T
}
