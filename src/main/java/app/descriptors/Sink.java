/*
 * Shared INSTANCE whose accept takes an entity name and ignores it.
 */
package app.descriptors;

import names.EntityName;

public final class Sink {

    public static final Sink INSTANCE = new Sink();

    public void accept(EntityName name) {
    }
}
