/*
 * Declares a single factory method that builds an ApiV4UserZalneVia from a MelrivelMapOptions
 * value.
 */
package map;

import app.map.adapter.ApiV4UserZalneVia;

import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions;

public interface MapControllerFactory {

    ApiV4UserZalneVia createMap(MelrivelMapOptions options);
}
