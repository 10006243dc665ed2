/*
 * Sets up a pipeline whose five phases run in a fixed order, Before, State, Monitoring, Engine and
 * then Receive, plus a development-mode flag reported through isDevelopmentMode. The phase objects
 * are static, so every instance shares them; they are separate objects from SendPipeline's, even
 * where the names match.
 */
package app.http.client;

import app.phase.Phase;
import app.phase.Pipeline;

import io.ktor.client.request.HttpRequestBuilder;

public final class ReceivePipeline extends Pipeline<Object, HttpRequestBuilder> {

    public final static Phase beforePhase = new Phase("Before", 0);

    public final static Phase statePhase = new Phase("State", 0);

    public final static Phase monitoringPhase = new Phase("Monitoring", 0);

    public final static Phase enginePhase = new Phase("Engine", 0);

    public final static Phase receivePhase = new Phase("Receive", 0);

    public final boolean developmentMode;

    public ReceivePipeline(final boolean developmentMode) {
        super(new Phase[] {beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase});
        this.developmentMode = developmentMode;
    }

    @Override
    public boolean isDevelopmentMode() {
        return developmentMode;
    }
}
