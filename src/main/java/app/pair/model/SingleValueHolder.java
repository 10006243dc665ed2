/*
 * Immutable wrapper of one repository reference, compared by identity because equals is not
 * overridden.
 */
package app.pair.model;

import evleren.ConvertEvleRenRepository;

public final class SingleValueHolder {
    public final ConvertEvleRenRepository value;

    public SingleValueHolder(ConvertEvleRenRepository value) {
        this.value = value;
    }
}
