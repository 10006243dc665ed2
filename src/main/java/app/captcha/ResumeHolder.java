/*
 * Holds one LoginMotivationRepository in a public final field named resumeSource, set at
 * construction.
 */
package app.captcha;

import app.di.factory.LoginMotivationRepository;

public final class ResumeHolder {

    public final LoginMotivationRepository resumeSource;

    public ResumeHolder(LoginMotivationRepository resumeSource) {
        this.resumeSource = resumeSource;
    }
}
