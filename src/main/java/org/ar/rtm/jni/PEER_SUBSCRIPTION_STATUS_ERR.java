/*
 * Represents the result of a peer subscription request as a fixed set of constants, each pairing a
 * name with the integer used on the native side. Constants without an explicit number take
 * consecutive values from a shared static counter, so OK is 0 and OVERFLOW is 6, while
 * NOT_INITIALIZED is pinned to 101 and USER_NOT_LOGGED_IN to 102. swigToEnum turns an integer back
 * into its constant, and swigValue goes the other way.
 */
package org.ar.rtm.jni;

public final class PEER_SUBSCRIPTION_STATUS_ERR {
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OK = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OK");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_FAILURE = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_FAILURE");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_REJECTED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_REJECTED");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW");
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED", 101);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Handles 101 and 102 directly, then tries the array slot whose index equals the value, then
   * scans. For example, 4 hits slot 4 (TIMEOUT) at once, while 7 reaches slot 7, which holds 101,
   * fails the check, finds no match in the scan and throws.
   */
  public static PEER_SUBSCRIPTION_STATUS_ERR swigToEnum(int swigValue) {
    if (swigValue == 101) return PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED;
    if (swigValue == 102) return PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN;
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_STATUS_ERR.class + " with value " + swigValue);
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName) {
    this.swigName = swigName;
    // Runs before the swigNext initializer below, relying on the default 0, so the declaration
    // order of the constants fixes their numbers.
    this.swigValue = swigNext++;
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants declared later without a number continue from here, so a new one after
    // USER_NOT_LOGGED_IN would get 103.
    swigNext = swigValue+1;
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, PEER_SUBSCRIPTION_STATUS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants it lists, because static fields initialize in text order and an
   * earlier array would hold nulls.
   */
  private static PEER_SUBSCRIPTION_STATUS_ERR[] swigValues = { PEER_SUBSCRIPTION_STATUS_ERR_OK, PEER_SUBSCRIPTION_STATUS_ERR_FAILURE, PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT, PEER_SUBSCRIPTION_STATUS_ERR_REJECTED, PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT, PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN, PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW, PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED, PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
