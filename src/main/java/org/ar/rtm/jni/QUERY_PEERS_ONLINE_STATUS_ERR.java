/*
 * Represents the result of a query for peers' online status as constants that pair a name with a
 * native integer. OK through TOO_OFTEN take 0 to 5 from a static counter in declaration order, and
 * NOT_INITIALIZED and USER_NOT_LOGGED_IN are pinned to 101 and 102. swigToEnum returns null, not
 * an exception, for an integer with no constant, so callers must check for null.
 */
package org.ar.rtm.jni;

public final class QUERY_PEERS_ONLINE_STATUS_ERR {
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_OK = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_OK");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN");
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED", 101);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Checks 101 and 102 first, then the slot at the value's index, then every entry. For example, 6
   * reaches slot 6, which holds 101, fails the check, finds no match and yields null, as does any
   * negative value.
   */
  public static QUERY_PEERS_ONLINE_STATUS_ERR swigToEnum(int swigValue) {
    if (swigValue == 101) return QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED;
    if (swigValue == 102) return QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN;
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return null;
  }

  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName) {
    this.swigName = swigName;
    // Takes the counter's current value and then advances it, so the fifth unnumbered constant
    // declared gets 4.
    this.swigValue = swigNext++;
  }

  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Later unnumbered constants continue from here, which keeps them clear of 101 and 102.
    swigNext = swigValue+1;
  }

  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName, QUERY_PEERS_ONLINE_STATUS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array relies on text-order static initialization to be declared after every constant it
   * names.
   */
  private static QUERY_PEERS_ONLINE_STATUS_ERR[] swigValues = { QUERY_PEERS_ONLINE_STATUS_ERR_OK, QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE, QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT, QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED, QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT, QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN, QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED, QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
