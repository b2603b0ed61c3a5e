package org.ar.rtm.jni;

/**
 * One entry per queried channel, delivered as an array to onGetChannelMemberCountResult.
 */
public class IRtmChannelMemberCount {
  /**
   * The unique channel ID of the RTM channel.
   */
  public String channelId;
  /**
   * The number of the members in the channel.
   */
  public  int 		count;
}
