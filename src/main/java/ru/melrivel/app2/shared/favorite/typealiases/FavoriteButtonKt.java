/*
 * Final class with no members, so it adds no behavior.
 */
package ru.melrivel.app2.shared.favorite.typealiases;

public final class FavoriteButtonKt {

}
