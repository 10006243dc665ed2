/*
 * Wraps a single AutoresponseResumeRepository in a public final field that the constructor
 * assigns.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestEditor {
    public final AutoresponseResumeRepository store;

    public AbTestEditor(AutoresponseResumeRepository store) {
        this.store = store;
    }
}
