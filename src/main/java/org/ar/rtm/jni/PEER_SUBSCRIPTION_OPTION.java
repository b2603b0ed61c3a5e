/*
 * Wraps the single peer subscription option as a fixed instance with code 0, and swigToEnum
 * converts codes back to it.
 */
package org.ar.rtm.jni;

public final class PEER_SUBSCRIPTION_OPTION {
  public final static PEER_SUBSCRIPTION_OPTION PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS = new PEER_SUBSCRIPTION_OPTION("PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PEER_SUBSCRIPTION_OPTION swigToEnum(int swigValue) {
    // Only 0 can match, since the array holds one instance. Any other value, positive or negative,
    // falls to the failing scan and then the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // This throws rather than returning null, so callers passing unchecked codes must handle
    // IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_OPTION.class + " with value " + swigValue);
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Creates an alias: a new name that shares an existing instance's code, with later counted codes
   * continuing after it.
   */
  private PEER_SUBSCRIPTION_OPTION(String swigName, PEER_SUBSCRIPTION_OPTION swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PEER_SUBSCRIPTION_OPTION[] swigValues = { PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
