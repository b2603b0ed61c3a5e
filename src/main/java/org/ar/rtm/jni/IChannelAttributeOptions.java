/*
 * Holds one flag, whether channel members are notified of attribute changes, readable as a public
 * field or through a getter and setter.
 */
package org.ar.rtm.jni;

public class IChannelAttributeOptions {
  public boolean enableNotificationToChannelMembers;

  public IChannelAttributeOptions( boolean enableNotificationToChannelMembers) {
    this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
  }

  /**
   * Leaves the flag at Java's default false.
   */
  public IChannelAttributeOptions() {
  }
  public boolean isEnableNotificationToChannelMembers() {
    return enableNotificationToChannelMembers;
  }

  public void setEnableNotificationToChannelMembers(boolean enable) {
    this.enableNotificationToChannelMembers = enable;
  }
}
