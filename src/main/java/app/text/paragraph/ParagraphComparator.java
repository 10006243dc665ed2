package app.text.paragraph;

import strings.BundleStringBuilderHelper;
import strings.CollectionToString;

/**
 * Decides whether two Rect2 values count as equivalent.
 */
public interface ParagraphComparator {

  /**
   * Сравнивает два объекта {@link app.geometry.Rect2}.
   *
   * @param prevNode Первый объект.
   * @param nextItem Второй объект.
   * @return Результат сравнения.
   */
  boolean isEquivalent(app.geometry.Rect2 prevNode, app.geometry.Rect2 nextItem);

  /**
   * These shared helper instances are created once, when Constants is first loaded.
   */
  public static final class Constants {

    public static final BundleStringBuilderHelper bundleHelper = new BundleStringBuilderHelper(20);

    public static final CollectionToString collectionToString = new CollectionToString(22);
  }
}
