/*
 * Retains its NetworkMonitor argument as the session field; the constructor stores nothing else.
 */
package app.di.module;

import network.HttpConfig;
import network.NetworkMonitor;

/** Хранит {@link NetworkMonitor}. */
public final class CacheController {

  public final NetworkMonitor session;

  public CacheController(HttpConfig empty, NetworkMonitor session) {
    this.session = session;
  }
}
