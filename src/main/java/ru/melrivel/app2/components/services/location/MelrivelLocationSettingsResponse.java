/*
 * Empty result type carried by the settings-check task; it holds no data.
 */
package ru.melrivel.app2.components.services.location;

public class MelrivelLocationSettingsResponse {

}
