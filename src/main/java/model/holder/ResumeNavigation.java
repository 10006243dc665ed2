/*
 * Immutable holder that wraps one ResumeRepository in a public final field, set once by the
 * constructor.
 */
package model.holder;

import resume.ResumeRepository;

public final class ResumeNavigation {

    public final ResumeRepository value;

    public ResumeNavigation(final ResumeRepository value) {
        this.value = value;
    }
}
