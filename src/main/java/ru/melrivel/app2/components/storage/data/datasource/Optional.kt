package ru.melrivel.app2.components.storage.data.datasource

/**
 * The nullable-value wrapper is declared in components.storage; callers here name it by this package.
 */
typealias Optional<T> = ru.melrivel.app2.components.storage.Optional<T>
