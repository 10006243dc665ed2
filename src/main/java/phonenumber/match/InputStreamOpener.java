package phonenumber.match;

import java.io.InputStream;

/**
 * Interface for an InputStream opener.
 */
public interface InputStreamOpener {
  /**
   * Returns the InputStream for the given path.
   */
  InputStream open(String path);
}
