/*
 * Holds one OnboardingFlow in a final field so it can be passed where a CacheDependency is
 * expected.
 */
package wrappers;

import onboarding.OnboardingFlow;

import app.platform.CacheDependency;

public final class SourceWrapper implements CacheDependency {
    public final OnboardingFlow source;

    public SourceWrapper(OnboardingFlow source) {
        this.source = source;
    }
}
