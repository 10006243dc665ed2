package app.wiring;

import settings.SettingsAppRepository;

/**
 * Carries a single SettingsAppRepository for wiring.
 */
public final class GatewayHolder {

    public final SettingsAppRepository gateway;

    public GatewayHolder(SettingsAppRepository gateway) {
        this.gateway = gateway;
    }
}
