/*
 * Holds one ResumeStorage in a public final field, assigned once at construction.
 */
package app.di.holders;

import storage.ResumeStorage;

/**
 * Public wrapper for dependency injection
 */
public final class KmHolderY {

    public final ResumeStorage dependency;

    public KmHolderY(final ResumeStorage dependency) {
        this.dependency = dependency;
    }
}
