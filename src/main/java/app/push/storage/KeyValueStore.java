/*
 * Empty generic interface over key and value types; it declares no methods.
 */
package app.push.storage;

public abstract interface KeyValueStore<K, V> { }
