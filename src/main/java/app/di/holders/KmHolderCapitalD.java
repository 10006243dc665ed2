/*
 * Holds one ResumeStorage in a public final field, assigned once at construction.
 */
package app.di.holders;

import storage.ResumeStorage;

/**
 * Public wrapper for dependency injection
 */
public final class KmHolderCapitalD {

    public final ResumeStorage dependency;

    public KmHolderCapitalD(final ResumeStorage dependency) {
        this.dependency = dependency;
    }
}
