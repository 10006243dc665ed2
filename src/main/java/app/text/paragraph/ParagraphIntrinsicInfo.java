/*
 * Immutable record of a paragraph's intrinsics together with its start and end character indices.
 * Equality, hashing and the text form all use these same three fields. Two records with equal
 * intrinsics and the same indices are interchangeable as hash keys.
 */
package app.text.paragraph;

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import strings.BuilderUtil;

import app.text.font.NavArgsHelper;

/**
 * Представляет информацию о параграфе.
 *
 * @param intrinsics Внутренние параметры параграфа.
 * @param startIndex Индекс начала параграфа в строке.
 * @param endIndex Индекс конца параграфа в строке.
 */
public final class ParagraphIntrinsicInfo {

  public final AndroidParagraphIntrinsics intrinsics;

  public final int startIndex;

  public final int endIndex;

  public ParagraphIntrinsicInfo(AndroidParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
    this.intrinsics = intrinsics;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ParagraphIntrinsicInfo)) return false;
    ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
    AndroidParagraphIntrinsics androidParagraphIntrinsics =
        paragraphIntrinsicInfo.intrinsics;
    // The intrinsics are compared first using their own equals, then the two indices. Because
    // this.intrinsics is dereferenced, the field must be non-null.
    if (!this.intrinsics.equals(androidParagraphIntrinsics)) return false;
    if (this.startIndex != paragraphIntrinsicInfo.startIndex) return false;
    return this.endIndex == paragraphIntrinsicInfo.endIndex;
  }

  /**
   * Вычисляет хэш-код для объекта.
   *
   * @return Хэш-код.
   */
  @Override
  public final int hashCode() {
    // The hash follows a 31-multiplier chain: the intrinsics hash times 31, then startIndex folded
    // in by NavArgsHelper.hashStep, then endIndex's hash added. This uses the same fields as
    // equals, so equal records hash alike.
    int paragraphIntrinsicInfo = intrinsics.hashCode() * 31;
    int iHashIntAndMul = NavArgsHelper.hashStep(startIndex, paragraphIntrinsicInfo, 31);
    return Integer.hashCode(endIndex) + iHashIntAndMul;
  }

  @Override
  public final String toString() {
    StringBuilder bundleStringBuilderHelper =
        new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
    bundleStringBuilderHelper.append(intrinsics);
    bundleStringBuilderHelper.append(", startIndex=");
    bundleStringBuilderHelper.append(startIndex);
    bundleStringBuilderHelper.append(", endIndex=");
    // The final index and the closing ')' are added by BuilderUtil.appendIntChar, whose result is
    // returned as the text form.
    return BuilderUtil.appendIntChar(bundleStringBuilderHelper, endIndex, ')');
  }
}
