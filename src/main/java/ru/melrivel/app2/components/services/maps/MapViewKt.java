/*
 * Final class with no members, so it holds no state and cannot be subclassed.
 */
package ru.melrivel.app2.components.services.maps;

public final class MapViewKt {

}
