package org.ar.rtm.jni;

/**
 * One channel attribute as it crosses to native code; the native side fills in who updated it
 * last and when.
 */
public class IRtmChannelAttribute {
  private String key;
  private String value;
  private String lastUpdateUserId;
  private long lastUpdateTs;

  public IRtmChannelAttribute(String key, String value, String lastUpdateUserId, long lastUpdateTs) {
    this.key = key;
    this.value = value;
    this.lastUpdateUserId = lastUpdateUserId;
    this.lastUpdateTs = lastUpdateTs;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public String getLastUpdateUserId() {
    return lastUpdateUserId;
  }

  public long getLastUpdateTs() {
    return lastUpdateTs;
  }
}
