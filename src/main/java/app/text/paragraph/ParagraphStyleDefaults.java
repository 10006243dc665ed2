/*
 * Supplies static defaults and a merge that lays explicitly given paragraph-style values over a
 * base ParagraphStyleData. Each argument has its own "unset" marker: Integer.MIN_VALUE for
 * alignment, offset and sessionId; null for object arguments; 0 for offset2; and a width for which
 * DisposableUtils.hasNoHighBits holds. Unset arguments fall back to the base. When nothing would
 * change, the base object itself is returned and nothing is allocated.
 */
package app.text.paragraph;

/**
 * Значения по умолчанию и слияние стилей параграфа.
 */
public final class ParagraphStyleDefaults {

  public static final int DEFAULT_INT;

  public static final long DEFAULT_LONG;

  static {
    textunits.UnitKind[] unitKinds = textunits.UnitValues.kinds;
    long defaultValue = textunits.UnitValues.defaultValue;
    DEFAULT_INT = 0;
    // The value is copied once, when the class initializes.
    DEFAULT_LONG = defaultValue;
  }

  /**
   * Сливает базовый стиль с заданными значениями: незаданные значения берутся из базового
   * стиля. Если все заданные значения совпадают с базовыми, возвращается сам базовый стиль.
   *
   * @param base Базовый стиль.
   * @return Базовый стиль или новый стиль со слитыми значениями.
   */
  public static final ParagraphStyleData mergeStyle(
      ParagraphStyleData base,
      int alignment,
      int offset,
      long width,
      styles.HeightSpec height,
      PlatformParagraphStyle paragraphStyle,
      styles.BreakChecker breakChecker,
      int offset2,
      int sessionId,
      styles.PaddingCalculator paddingCalculator) {
    styles.HeightSpec heightArg = height;
    PlatformParagraphStyle platformParagraphStyleVar = paragraphStyle;
    styles.BreakChecker breakCheckerArg = breakChecker;
    styles.PaddingCalculator paddingArg = paddingCalculator;
    // Each clause passes when its argument is unset or equals the base value, and the base is
    // returned only if all nine pass. Example: alignment Integer.MIN_VALUE, offset equal to
    // base.offset and every other argument unset return base itself.
    if ((styles.Alignments.same(alignment, Integer.MIN_VALUE)
            || styles.Alignments.same(alignment, base.alignment))
        && ((app.input.DisposableUtils.hasNoHighBits(width)
                || textunits.UnitValues.equalValues(width, base.width))
            && ((height == null || heightArg.equals(base.height))
                && (styles.Offsets.same(offset, Integer.MIN_VALUE)
                    || styles.Offsets.same(offset, base.offset))
                && (paragraphStyle == null
                    || platformParagraphStyleVar.equals(base.platformStyle))
                && (breakCheckerArg == null || breakCheckerArg.equals(base.breakChecker))
                && (offset2 == 0 || offset2 == base.secondOffset)
                && (styles.Sessions.same(sessionId, Integer.MIN_VALUE)
                    || styles.Sessions.same(sessionId, base.sessionId))
                && (paddingCalculator == null
                    || paddingArg.equals(base.paddingCalculator))))) {
      return base;
    }
    // Otherwise each field is chosen on its own: an unset argument takes the base value, and a set
    // one overrides it. So one differing offset yields a copy of base with only that field
    // changed. Because the markers mean "unset", an offset2 of 0 can never replace a nonzero
    // base.secondOffset, and Integer.MIN_VALUE can never be stored as alignment, offset or
    // sessionId.
    return new ParagraphStyleData(
        styles.Alignments.same(alignment, Integer.MIN_VALUE) ? base.alignment : alignment,
        styles.Offsets.same(offset, Integer.MIN_VALUE) ? base.offset : offset,
        app.input.DisposableUtils.hasNoHighBits(width) ? base.width : width,
        height == null ? base.height : heightArg,
        paragraphStyle == null ? base.platformStyle : platformParagraphStyleVar,
        breakChecker == null ? base.breakChecker : breakCheckerArg,
        offset2 == 0 ? base.secondOffset : offset2,
        styles.Sessions.same(sessionId, Integer.MIN_VALUE) ? base.sessionId : sessionId,
        paddingCalculator == null ? base.paddingCalculator : paddingArg);
  }
}
