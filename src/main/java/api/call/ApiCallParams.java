/*
 * Mutable holder for a key, a value and a secure flag.
 */
package api.call;

public final class ApiCallParams {
    public String key;
    public String value;
    public boolean secure;
}
