/*
 * An AndroidX ViewModel that holds three collaborators, for analytics, support email and
 * autoresponse messages, as public final fields set at construction; it defines no behaviour of
 * its own.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsTracker;
import app.support.SupportEmailSender;

import messages.AutoresponseMessageSource;

public final class ResumeViewModel extends ViewModel {

    public final AnalyticsTracker analyticsTracker;

    public final SupportEmailSender supportEmailSender;

    public final AutoresponseMessageSource messageSource;

    public ResumeViewModel(AnalyticsTracker analyticsTracker, SupportEmailSender supportEmailSender, AutoresponseMessageSource messageSource) {
        this.analyticsTracker = analyticsTracker;
        this.supportEmailSender = supportEmailSender;
        this.messageSource = messageSource;
    }
}
