/*
 * Describes a pipeline call as both an HTTP message and a coroutine scope that also exposes its
 * HttpMethod through getContent, its attributes and its URL.
 */
package app.http.client;

import attributes.Attributes;

import coroutines.CoroutineScope;

import httpcore.HttpMessage;
import httpcore.HttpMethod;

import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

public interface PipelineCall extends HttpMessage, CoroutineScope {

    HttpMethod getContent();

    Attributes getAttributes();

    @Override
    CoroutineContext getCoroutineContext();

    Url getUrl();
}
