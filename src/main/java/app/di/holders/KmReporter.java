/*
 * Wraps a ResumeStorage and forwards each reported Integer straight to its setValue method,
 * passing the value on exactly as given.
 */
package app.di.holders;

import storage.ResumeStorage;

/**
 * Public wrapper for dependency injection
 */
public final class KmReporter {

    public final ResumeStorage dependency;

    public KmReporter(final ResumeStorage dependency) {
        this.dependency = dependency;
    }

    public void reportValue(final Integer value) {
        this.dependency.setValue(value);
    }
}
