/*
 * Carries the two flags that IRtmService.sendMessageToPeer reads directly from the public fields;
 * the constructor sets both.
 */
package org.ar.rtm.jni;

public class ISendMessageOptions {

  public boolean enableOfflineMessaging = false;

  public boolean enableHistoricalMessaging = false;

  public ISendMessageOptions(boolean enableOfflineMessaging,boolean enableHistoricalMessaging){
    this.enableOfflineMessaging = enableOfflineMessaging;
    this.enableHistoricalMessaging = enableHistoricalMessaging;
  }


}
