/*
 * Holds the settings repository under the name gateway for injection.
 */
package app.wiring;

import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository;

public final class GatewayHolder {

    public final SettingsAppRepository gateway;

    public GatewayHolder(SettingsAppRepository gateway) {
        this.gateway = gateway;
    }
}
