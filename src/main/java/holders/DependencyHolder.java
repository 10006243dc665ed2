/*
 * Holds one ApiV4UserZalneVia in a final field so it can be passed as a UserSession.
 */
package holders;

import app.network.ApiV4UserZalneVia;

public final class DependencyHolder implements UserSession {
    public final ApiV4UserZalneVia dependency;

    public DependencyHolder(ApiV4UserZalneVia dependency) {
        this.dependency = dependency;
    }
}
