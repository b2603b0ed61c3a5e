/*
 * Declares the callbacks a channel listener must implement: incoming text, file and image messages
 * with the sender's id, member joins, leaves and count changes, attribute updates, and the
 * outcomes of sends, joins, leaves and member queries. Send results, join failures, leaves and
 * member queries each carry an int error code.
 */
package org.ar.rtm.jni;

public abstract class IChannelEventHandler {
  public abstract void onMessageReceived(java.lang.String memberId, IMessage message);

  public abstract void onFileMessageReceived(java.lang.String memberId, IFileMessage fileMessage);

  public abstract void onImageMessageReceived(java.lang.String memberId, IImageMessage imageMessage);

  public abstract void onMemberJoined(java.lang.String memberId);

  public abstract void onMemberLeft(java.lang.String memberId);

  public abstract void onMemberCountUpdated(int memberNumber);

  public abstract void onAttributesUpdated(IRtmChannelAttribute[] attributes);

  public abstract void onSendMessageResult(long messageId, int errorCode);

  public abstract void onJoinSuccess();

  public abstract void onJoinFailure(int errorCode);

  public abstract void onLeave(int errorCode);

  public abstract void onGetMembers(IChannelMember[] members, int errorCode);
}
