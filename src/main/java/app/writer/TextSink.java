/*
 * Output target taking single chars, quoted or unquoted strings, and long numbers.
 */
package app.writer;

public interface TextSink {

    void writeChar(char value);

    void writeQuoted(String value);

    void writeLong(long value);

    void writeUnquoted(String value);
}
