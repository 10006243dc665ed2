/*
 * Bundles a UserSession with a ServiceHolder, which is exposed under the name profileStore; both
 * fields are public final.
 */
package profile2;

import holders.UserSession;

import app.network.ServiceHolder;

public final class SessionProfile {
    public final UserSession session;
    public final ServiceHolder profileStore;

    public SessionProfile(UserSession session, ServiceHolder serviceHolder) {
        this.session = session;
        this.profileStore = serviceHolder;
    }
}
