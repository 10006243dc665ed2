/*
 * Holds a state source, a config saver and a config gate. During construction it also starts
 * collecting the environment's session and config flows in the dependency's scope. env must be a
 * SessionConfig and deps a ScopeHolder, or the casts throw ClassCastException.
 */
package app.state3;

import source.StateSource;

import coroutines.CoroutineScope;

import app.config.ConfigGate;

import app.config.ConfigSaver;

import analytics.AnalyticsDependency;

import analytics.ScopeHolder;

import environment.AppEnvironment;

import environment.SessionConfig;

import kotlinx.coroutines.flow.e_2;

import actions.CollectAction;

public final class StateCollector {
    public final StateSource source;
    public final ConfigSaver sink;
    public final ConfigGate mapper;

    public StateCollector(
            final AnalyticsDependency deps,
            final AppEnvironment env,
            final StateSource source,
            final ConfigSaver sink,
            final ConfigGate mapper
    ) {
        // The fields are assigned before this is passed to CollectAction below, so they are set by
        // the time the action can use them.
        this.source = source;
        this.sink = sink;
        this.mapper = mapper;

        // Hands both session flows and the collect action to the scope held by the dependency
        kotlinx.coroutines.flow.a_2.m(new e_2(((SessionConfig) env).sessionFlow, ((SessionConfig) env).configFlow, new CollectAction(this, null)), (CoroutineScope) ((ScopeHolder) deps).scope.getValue());
    }
}
