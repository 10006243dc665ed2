/*
 * Holds one ResumeStorage in a public final field, assigned once at construction.
 */
package app.di.holders;

import storage.ResumeStorage;

/**
 * Public wrapper for dependency injection
 */
public final class KmHolderL {

    public final ResumeStorage dependency;

    public KmHolderL(final ResumeStorage dependency) {
        this.dependency = dependency;
    }
}
