/*
 * Holds one ResumeStorage in a public final field, assigned once at construction.
 */
package app.di.holders;

import storage.ResumeStorage;

/**
 * Public wrapper for dependency injection
 */
public final class KmHolderE {

    public final ResumeStorage dependency;

    public KmHolderE(final ResumeStorage dependency) {
        this.dependency = dependency;
    }
}
