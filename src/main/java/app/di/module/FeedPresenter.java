/*
 * Retains its NetworkMonitor argument as the scope field; no other constructor argument is kept.
 */
package app.di.module;

import network.HttpConfig;
import network.NetworkMonitor;

/**
 * Хранит {@link NetworkMonitor}.
 */
public final class FeedPresenter {

  public final NetworkMonitor scope;

  public FeedPresenter(HttpConfig empty, NetworkMonitor scope) {
    this.scope = scope;
  }
}
