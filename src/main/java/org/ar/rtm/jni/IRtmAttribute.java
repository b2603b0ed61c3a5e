package org.ar.rtm.jni;

/**
 * One user attribute as it crosses to native code.
 */
public class IRtmAttribute {
  private String key;
  private String value;

  public IRtmAttribute(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
