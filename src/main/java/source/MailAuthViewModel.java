package source;

import streams.SourceStream;

/**
 * Source is set as a MailAuthEvent but read back as a SourceStream.
 */
public interface MailAuthViewModel {
    void setSource(MailAuthEvent mailAuthEvent);

    SourceStream getSource();
}
