/*
 * Supplies a name by reading the auth_no_contact string from the injected resource provider each
 * time getName is called.
 */
package app.search;

import app.network3.NameProvider;

import app.resources.ResourceProvider;

import ru.melrivel.app2.R;

public final class TitleSource implements NameProvider {
    public final ResourceProvider resources;

    public TitleSource(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public final String getName() {
        return this.resources.getString(R.string.auth_no_contact);
    }
}
