/*
 * Empty interface standing for a map marker; it declares no members.
 */
package ru.melrivel.app2.components.services.map.model;

public interface MelrivelMarker {

}
