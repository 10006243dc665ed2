/*
 * Declares the operations a caller uses to carry out one HTTP exchange over a RealConnection.
 * Writing covers the request headers, a body sink, flushing and finishing the request. Reading
 * covers the response headers, the reported content length and a body source, and cancel aborts
 * the exchange.
 */
package app.http.exchange;

import net.HttpRequest;

import net.Response;

import okhttp3.internal.connection.RealConnection;

import stream.Sink;
import stream.Source;

import java.io.IOException;

public interface ExchangeCodec {

  RealConnection connection();

  Sink createRequestBody(HttpRequest request, long contentLength) throws IOException;

  void writeRequestHeaders(HttpRequest request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(Response response) throws IOException;

  Source openResponseBody(Response response) throws IOException;

  void cancel();
}
