/*
 * Hashes a string into a Single; the signature allows NoSuchAlgorithmException.
 */
package app.security.hash;

import io.reactivex.Single;

import java.security.NoSuchAlgorithmException;

public interface Hasher {
    Single hash(String input) throws NoSuchAlgorithmException;
}
