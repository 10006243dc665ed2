/*
 * Captures the method, URL, headers and attributes of a RequestData when constructed, and pairs
 * them with an HttpClientCall that supplies the coroutine context. Later reassignment of the
 * builder's fields does not reach this object, though the referenced objects themselves are
 * shared, not copied.
 */
package app.http.client;

import attributes.AttributeMap;
import attributes.Attributes;

import httpcore.HeaderValues;
import httpcore.Headers;
import httpcore.HttpMethod;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

public final class PipelineCallImpl implements PipelineCall {

    public final HttpClientCall call;

    public final Url url;

    public final HttpMethod content;

    public final Headers engineConfig;

    public final AttributeMap attributes;

    public PipelineCallImpl(final HttpClientCall call, final RequestData builder) {
        super();
        this.call = call;
        this.content = builder.method;
        this.url = builder.url;
        this.engineConfig = builder.headers;
        this.attributes = builder.attributes;
    }

    /**
     * Returns the captured Headers object typed as HeaderValues, which is what the HttpMessage
     * contract requires.
     */
    @Override
    public HeaderValues getEngineConfig() {
        return this.engineConfig;
    }

    @Override
    public HttpMethod getContent() {
        return this.content;
    }

    @Override
    public Attributes getAttributes() {
        return this.attributes;
    }

    /**
     * Not stored: each call reads the context from the wrapped HttpClientCall.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.call.getCoroutineContext();
    }

    @Override
    public Url getUrl() {
        return this.url;
    }
}
