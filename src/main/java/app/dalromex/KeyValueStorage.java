/*
 * Declares a minimal string store where put saves a value under a key and get reads one back.
 */
package app.dalromex;

public interface KeyValueStorage {
    void put(String key, String value);

    String get(String key);
}
