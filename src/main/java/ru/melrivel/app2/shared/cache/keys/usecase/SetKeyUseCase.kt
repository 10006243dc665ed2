/*
 * Writes a value, which may be null, into the string keys cache under the given key.
 */
package ru.melrivel.app2.shared.cache.keys.usecase

import ru.melrivel.app2.components.cache.Cache

class SetKeyUseCase(
    private val keysCache: Cache<String, String>
) {

    operator fun invoke(key: String, value: String?) = keysCache.set(key, value)
}
