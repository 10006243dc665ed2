/*
 * Exposes three of the values it receives, the QueryCache, SyncWorker and EventBus, as public
 * final fields.
 */
package app.di.module;

import feed.AuthManager;
import feed.LocalStore;
import feed.QueryCache;
import feed.RemoteStore;
import feed.ImageCache;
import feed.MediaLoader;
import feed.SyncWorker;
import feed.EventBus;
import feed.OrderService;
import feed.UserService;
import feed.ItemRepository;
import feed.ReportBuilder;

/** Принимает двенадцать зависимостей и хранит три из них. */
public final class FeedRepository {
  public final QueryCache first;
  public final SyncWorker second;
  public final EventBus third;

  public FeedRepository(
      LocalStore localStore,
      RemoteStore remoteStore,
      ItemRepository itemRepository,
      QueryCache queryCache,
      SyncWorker syncWorker,
      UserService userService,
      ReportBuilder reportBuilder,
      OrderService orderService,
      MediaLoader mediaLoader,
      AuthManager authManager,
      ImageCache imageCache,
      EventBus eventBus) {
    // The field names follow position, not type. first is the QueryCache, second the SyncWorker
    // and third the EventBus, which come from the fourth, fifth and twelfth parameters.
    this.first = queryCache;
    this.second = syncWorker;
    this.third = eventBus;
  }
}
