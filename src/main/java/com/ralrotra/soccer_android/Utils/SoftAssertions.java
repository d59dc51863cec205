/*
 * Throws AssertionException when a condition is false, a value is null, or a point marked
 * unreachable is reached. Otherwise each method returns normally.
 */
package com.ralrotra.soccer_android.Utils;

import javax.annotation.Nullable;

public class SoftAssertions {

  public static void assertUnreachable(String message) {
    throw new AssertionException(message);
  }

  public static void assertCondition(boolean value, String message) {
    if (!value) {
      throw new AssertionException(message);
    }
  }

  /**
   * Returns the same value, so the check can be used inline.
   */
  public static <T> T assertNotNull(@Nullable T value) {
    if (value == null) {
      throw new AssertionException("Expected object to not be null!");
    }
    return value;
  }
}
