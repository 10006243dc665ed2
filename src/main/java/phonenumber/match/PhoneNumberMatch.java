package phonenumber.match;

import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Arrays;

/**
 * A match of phone number found as a substring within some text.
 */
public final class PhoneNumberMatch {

  public final int start;
  public final String rawString;
  public final Phonenumber.PhoneNumber number;

  /**
   * @param start the start index of the matching subsequence
   * @param rawString the matching subsequence
   * @param number the phone number found in the matching subsequence
   */
  public PhoneNumberMatch(int start, String rawString, Phonenumber.PhoneNumber number) {
    // A negative start is rejected, and zero is allowed.
    if (start < 0) {
      throw new IllegalArgumentException("Start index must be >= 0.");
    }
    // rawString must be non-null because equals, hashCode and toString all read it; number is not
    // checked here.
    if (rawString == null) {
      throw new NullPointerException();
    }

    this.start = start;
    this.rawString = rawString;
    this.number = number;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof PhoneNumberMatch)) {
      return false;
    }

    PhoneNumberMatch that = (PhoneNumberMatch) other;
    return rawString.equals(that.rawString) && start == that.start && number.equals(that.number);
  }

  @Override
  public int hashCode() {
    Object[] hashedFields = {start, rawString, number};
    return Arrays.hashCode(hashedFields);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    // This prints a half-open range: start 5 with a 3-character raw string gives "[5,8) " followed
    // by the text.
    result.append("PhoneNumberMatch [").append(start).append(",").append(start + rawString.length());
    result.append(") ").append(rawString);
    return result.toString();
  }
}
