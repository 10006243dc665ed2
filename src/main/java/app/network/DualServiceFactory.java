/*
 * Builds two r_2 objects, each from a fresh builder that the matching configuration callback fills
 * in first.
 */
package app.network;

import Ke.r_2;

public final class DualServiceFactory implements HttpClients {
    public final r_2 primary;
    public final r_2 secondary;

    public DualServiceFactory(HttpClientsConfig config) {
        r_2.a_2 builder = new r_2.a_2();
        // The cast requires HttpClientsConfigImpl; any other HttpClientsConfig throws
        // ClassCastException.
        HttpClientsConfigImpl configImpl = (HttpClientsConfigImpl) config;
        configImpl.configurePrimary.invoke(builder);
        this.primary = new r_2(builder);
        // A second, fresh builder keeps the primary settings out of the secondary object.
        r_2.a_2 secondBuilder = new r_2.a_2();
        configImpl.configureSecondary.invoke(secondBuilder);
        this.secondary = new r_2(secondBuilder);
    }
}
