/*
 * A suspending step that, given a company, runs the feedback-creation work on the io dispatcher,
 * and otherwise calls openCompanyWithTitle on the CompanyPageView. The work for the non-null case
 * is in OpenCreateFeedbackScenario$invoke$2, which receives this scenario, the company and the
 * callback.
 */
package ru.melrivel.app2.features.company.domain.usecase;

import messages.AutoresponseMessageSource;

import app.company.view.CompanyPageView;

import coroutinecontext.CoroutineDispatchers;

import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import ru.melrivel.app2.components.models.company.CompanyIdName;

public final class OpenCreateFeedbackScenario {
    public final CompanyPageView logger;
    public final FeedbackRepository feedbackRepository;
    public final AutoresponseMessageSource dispatchers;

    public OpenCreateFeedbackScenario(CompanyPageView logger, FeedbackRepository feedbackRepository, AutoresponseMessageSource dispatchers) {
        this.logger = logger;
        this.feedbackRepository = feedbackRepository;
        this.dispatchers = dispatchers;
    }

    public final Object invoke(CompanyIdName companyIdName, Function0 function0, Continuation continuation) {
        if (companyIdName != null) {
            Object withContext = BuildersKt.withContext(CoroutineDispatchers.io, new OpenCreateFeedbackScenario$invoke$2(this, companyIdName, function0, null), continuation);
            // When the io work suspends, the suspension marker is returned so the caller's
            // continuation resumes later; otherwise Unit is returned below.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else {
            // Reached only when companyIdName is null, so null is what gets passed as the second
            // argument.
            this.logger.openCompanyWithTitle("company-feedback", companyIdName);
        }
        return Unit.INSTANCE;
    }
}
