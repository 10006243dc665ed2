package data

import domain.CollectionSizeProvider

/**
 * The CollectionSizeProvider vmItemModule binds; it is built without the database the binding
 * resolves.
 */
class CollectionSizeProviderImpl : CollectionSizeProvider
