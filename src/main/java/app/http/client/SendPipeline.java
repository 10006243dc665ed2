/*
 * Sets up a pipeline whose five phases run in a fixed order, Before, State, Transform, Render and
 * then Send, plus a development-mode flag. The static phases are declared below the constructor,
 * but class initialization sets them before any instance exists, so the array never holds nulls.
 */
package app.http.client;

import app.phase.Phase;
import app.phase.Pipeline;

import io.ktor.client.request.HttpRequestBuilder;

public final class SendPipeline extends Pipeline<Object, HttpRequestBuilder> {

    public final boolean developmentMode;

    public SendPipeline(final boolean developmentMode) {
        super(new Phase[] {beforePhase, statePhase, transformPhase, renderPhase, sendPhase});
        this.developmentMode = developmentMode;
    }

    public final static Phase beforePhase = new Phase("Before", 0);

    public final static Phase statePhase = new Phase("State", 0);

    public final static Phase transformPhase = new Phase("Transform", 0);

    public final static Phase renderPhase = new Phase("Render", 0);

    public final static Phase sendPhase = new Phase("Send", 0);

    @Override
    public boolean isDevelopmentMode() {
        return developmentMode;
    }

}
