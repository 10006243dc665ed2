/*
 * Empty type for map bitmap images, returned by the descriptor factory.
 */
package ru.melrivel.app2.components.services.map.model;

public interface MelrivelBitmapDescriptor {

}
