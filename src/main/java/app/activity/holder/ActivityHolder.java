package app.activity.holder;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Хранит текущую активность и набор слушателей активности.
 */
public final class ActivityHolder {

  /**
   * Copy-on-write lets listeners be iterated while others are added or removed, and a set keeps
   * out duplicates.
   */
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  /**
   * volatile makes a newly set activity visible to other threads.
   */
  public volatile ComponentActivity activity;
}
