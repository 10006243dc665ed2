/*
 * Response body whose content type string, length and open buffered source are all fixed at
 * construction and returned as given.
 */
package app.http.exchange;

import net.MediaType;
import net.ResponseBody;

import stream.BufferedSource;
import stream.RealBufferedSource;

public final class StreamedResponseBody extends ResponseBody {

    public final String contentType;
    public final long contentLength;
    public final RealBufferedSource source;

    public StreamedResponseBody(String contentType, long contentLength, RealBufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        // The media type is parsed on every call and not cached; a null content type returns null
        // and is never passed to the parser.
        return contentType != null ? MediaType.Companion.parse(contentType) : null;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
