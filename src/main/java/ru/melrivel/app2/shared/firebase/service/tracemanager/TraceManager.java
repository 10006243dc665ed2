/*
 * Supplies Firebase Performance Trace objects, one getter per measured moment: app start, splash
 * data loading, and the point where each of several screens becomes interactive.
 */
package ru.melrivel.app2.shared.firebase.service.tracemanager;

import com.google.firebase.perf.metrics.Trace;

import org.jetbrains.annotations.NotNull;

public interface TraceManager {
    @NotNull
    Trace getStartAppTrace();

    @NotNull
    Trace getSplashDataLoadingTrace();

    /**
     * Lacks the Trace suffix its siblings carry but still returns a Trace.
     */
    @NotNull
    Trace getSearchResultsListScreenCanInteract();

    @NotNull
    Trace getSearchResultsMapScreenCanInteractTrace();

    @NotNull
    Trace getMainScreenCanInteractTrace();

    @NotNull
    Trace getSplashCanInteractTrace();

    @NotNull
    Trace getVacancyScreenCanInteractTrace();

    @NotNull
    Trace getProfileScreenCanInteractTrace();

    @NotNull
    Trace getProfileResumeScreenCanInteractTrace();

    @NotNull
    Trace getCompanyScreenCanInteractTrace();
}
