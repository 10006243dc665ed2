/*
 * Collection helpers: union merges two collections into an insertion-ordered set, and
 * nonEmptyScopes filters a list of member scopes.
 */
package app.collections

import app.lists.ItemList
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty second collection returns the first unchanged, even null.
    if (collection.isEmpty()) {
        return collection1
    }

    if (collection1 == null) return collection

    // A LinkedHashSet is extended in place instead of being copied
    if (collection1 is LinkedHashSet<T>) {
        // Mutates the caller's set: {1,2} union [2,3] becomes {1,2,3}.
        collection1.addAll(collection); return collection1
    }

    val result: LinkedHashSet<T> = LinkedHashSet(collection1)
    result.addAll(collection)
    return result
}

@JvmName("nonEmptyScopes")
fun ArrayList<MemberScope?>.nonEmptyScopes(): ItemList<MemberScope> {
    val result = ItemList<MemberScope>()
    for (scope in this) {
        // Drops nulls and the MemberScope.a_2.b instance, matched by identity.
        if (scope != null && scope !== MemberScope.a_2.b) result.add(scope)
    }
    return result
}
