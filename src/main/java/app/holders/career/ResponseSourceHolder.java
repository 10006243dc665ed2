/*
 * Keeps one ResponseSource in a public final field and adds no behaviour.
 */
package app.holders.career;

import app.career.ResponseSource;

public final class ResponseSourceHolder {
    public final ResponseSource component;

    public ResponseSourceHolder(ResponseSource responseSource) {
        this.component = responseSource;
    }
}
