/*
 * Base for clients bound to a service interface T. The constructor wraps the connection and
 * failure listeners in adapters, then hands the shared ServiceConnectionManager and
 * ApiAvailability.INSTANCE to BaseGmsClient. It also copies the account and scopes out of
 * ClientSettings. getScopesForConnection exposes those scopes only when requiresSignIn() is true,
 * while getScopes returns them unconditionally.
 */
package gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import api.ApiDefinition;
import apiinternal.ConnectionListener;
import apiinternal.FailureListener;
import availability.ApiAvailability;

public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements ApiDefinition.Client {
    public final ClientSettings clientSettings;
    public final Account account;
    public final Set scopes;

    public GmsClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionListener connectionListener, FailureListener failureListener) {
        // clientSettings.clientName is read while building the super call, so a null
        // clientSettings throws NullPointerException before any field is set. A null listener is
        // rejected here as well, by Preconditions.checkNotNull.
        super(context, looper, ServiceConnectionManager.getInstance(context), ApiAvailability.INSTANCE, i,
                new ConnectionCallbacksAdapter((ConnectionListener) Preconditions.checkNotNull(connectionListener)),
                new ConnectionFailedAdapter((FailureListener) Preconditions.checkNotNull(failureListener)),
                clientSettings.clientName);
        this.clientSettings = clientSettings;
        account = clientSettings.account;
        Set requestedScopes = clientSettings.scopes;
        // Each scope has to be part of the scope set from the settings
        for (Scope scope : (Set<Scope>) requestedScopes) {
            if (!requestedScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // This keeps the set object from the settings by reference, so later changes to that set
        // show through getScopes and getScopesForConnection.
        scopes = requestedScopes;
    }

    @Override
    public final Set<Scope> getScopesForConnection() {
        // Without sign-in, the connection gets the immutable Collections.emptySet(), whatever
        // scopes were configured.
        return requiresSignIn() ? scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getScopes() {
        return scopes;
    }
}
