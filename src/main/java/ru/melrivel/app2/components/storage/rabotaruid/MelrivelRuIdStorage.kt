package ru.melrivel.app2.components.storage.rabotaruid

/**
 * The storage of the MelrivelRu id is declared in shared.storage; callers here name it by this package.
 */
typealias MelrivelRuIdStorage = ru.melrivel.app2.shared.storage.rabotaruid.MelrivelRuIdStorage
