/*
 * Declares the static native entry points through which Java drives a native messaging service.
 * Native objects are referred to by long handles. nativeCreateRtmService yields the service handle
 * that the service calls take as nativeId. nativeCreateChannel, nativeGetRtmCallManager,
 * nativeCreateLocalCallInvitation and nativeCreateMessageSWIG1 return further longs. Event handler
 * objects are handed over when the service, a channel or the call manager is created. Attribute
 * and peer status calls take a caller-supplied requestId alongside their arguments, and the
 * service, channels, the call manager, invitations and messages each have a matching release call.
 */
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

public class ARRtmServiceJNI {
  long nativeId;
  /**
   * Creates the native service for an app id; events reach the handler. Returns its handle, the
   * nativeId of the calls below.
   */
  public final static native long nativeCreateRtmService(String appId, IRtmServiceEventHandler eventHandler);
  /**
   * Counterpart of nativeCreateRtmService, taking the handle it returned.
   */
  public final static native void nativeRelease(long nativeId);
  public final static native int nativeSetParameters(long nativeId, String parameters);
  public final static native int nativeSetLogFile(long nativeId, String filePath);
  public final static native int nativeSetLogFilter(long nativeId, int filter);
  public final static native int nativeSetLogFileSize(long nativeId, int v);
  public final static native int nativeLogin(long nativeId, String token, String userId);
  public final static native int nativeLogout(long nativeId);
  /**
   * The peer status calls pass the id array and its count as separate arguments, so native code
   * gets the count from peerIdLength rather than from the array itself; the requestId is chosen by
   * the caller.
   */
  public final static native int nativeQueryPeersOnlineStatus(long nativeId,
                                                   String[] peerIds, int peerIdLength, long requestId);
  public final static native int nativeSubscribePeersOnlineStatus(long nativeId,
                                                   String[] peerIds, int peerIdLength, long requestId);
  public final static native int nativeUnsubscribePeersOnlineStatus(long nativeId,
                                                   String[] peerIds, int peerIdLength, long requestId);
  /**
   * The subscription option crosses the boundary as a plain int rather than as an enum object.
   */
  public final static native int nativeQueryPeersBySubscriptionOption(long nativeId,
                                                  int option, long requestId);
  /**
   * Creates a channel for the given id on this service, with its own event handler, and returns
   * another long handle.
   */
  public final static native long nativeCreateChannel(long nativeId,
                                         String channelId, IChannelEventHandler eventHandler);
  /**
   * The SWIG0 form sends a long message handle, of the type nativeCreateMessageSWIG1 returns, with
   * no flags; SWIG1 adds the offline and historical messaging switches.
   */
  public final static native int nativeSendMessageToPeerSWIG0(long nativeId,
                                                   String peerId, long message);
  public final static native int nativeSendMessageToPeerSWIG1(long nativeId,
                                         String peerId, long message, boolean enableOfflineMessaging, boolean enableHistoricalMessaging);
  /**
   * Local user attribute calls come in four kinds: add-or-update here, delete by key, clear, and
   * set further down. Each is tagged with a requestId.
   */
  public final static native int nativeAddOrUpdateLocalUserAttributes(long nativeId,
                                                  IRtmAttribute[] attributes, long requestId);
  public final static native int nativeDeleteLocalUserAttributesByKeys(long nativeId,
                                              String[] keys, long requestId);
  public final static native int nativeClearLocalUserAttributes(long nativeId, long requestId);
  public final static native int nativeGetUserAttributes(long nativeId,
                                                  String userId, long requestId);
  public final static native int nativeGetUserAttributesByKeys(long nativeId,
                                      String userId, String[] keys, long requestId);
  /**
   * Channel attribute writes carry an IChannelAttributeOptions object besides the channel id and
   * requestId; the channel attribute reads below take no options.
   */
  public final static native int nativeAddOrUpdateChannelAttributes(long nativeId,
                                                  String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, long requestId);
  public final static native int nativeDeleteChannelAttributesByKeys(long nativeId,
                                              String channelId, String[] keys, IChannelAttributeOptions options, long requestId);
  public final static native int nativeClearChannelAttributes(long nativeId,
                                              String channelId, IChannelAttributeOptions option, long requestId);
  public final static native int nativeGetChannelAttributes(long nativeId,
                                                  String channelId, long requestId);
  public final static native int nativeGetChannelAttributesByKeys(long nativeId,
                                      String channelId, String[] keys, long requestId);
  /**
   * Asks for member counts of several channels in a single request.
   */
  public final static native int nativeGetChannelMemberCount(long nativeId,
                                     String[] channelIds, long requestId);
  public final static native int nativeSetLocalUserAttributes(long nativeId,
                                                   IRtmAttribute[] attributes, long requestId);
  public final static native int nativeSetChannelAttributes(long nativeId,
                                                   String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions option, long requestId);
  public final static native long nativeCreateMessageSWIG1(long nativeId, String text);
  /**
   * Returns the call manager handle, which the invitation calls below take as callManagerId.
   */
  public final static native long nativeGetRtmCallManager(long nativeId,
                                                    IRtmCallEventHandler eventHandler);
  /**
   * Creates an invitation for one callee and returns it as a long, while sending, cancelling,
   * accepting and refusing take wrapper objects instead.
   */
  public final static native long nativeCreateLocalCallInvitation(long callManagerId,
                                                       String calleeId);
  public final static native int nativeSendLocalInvitation(long callManagerId,
                                                   LocalInvitationWrapper localInvitation);
  public final static native int nativeCancelLocalInvitation(long callManagerId,
                                                   LocalInvitationWrapper localInvitation);
  public final static native int nativeAcceptRemoteInvitation(long callManagerId,
                                    RemoteInvitationWrapper remoteInvitation);
  public final static native int nativeRefuseRemoteInvitation(long callManagerId,
                                    RemoteInvitationWrapper remoteInvitation);
  public final static native void nativeCallManagerRelease(long callManagerId);
  /**
   * The invitation accessors read and write content, channel id and response as strings, and
   * report state as an int.
   */
  public final static native String nativeLocalCallInvitationGetContent(long callManagerId);
  public final static native void nativeLocalCallInvitationSetContent(long callManagerId,
                                                 String content);
  public final static native void nativeLocalCallInvitationSetChannelId(long callManagerId,
                                                 String channelId);
  public final static native String nativeLocalCallInvitationGetChannelId(long callManagerId);
  public final static native int nativeLocalCallInvitationGetState(long callManagerId);
  public final static native String nativeLocalCallInvitationGetResponse(long callManagerId);
  public final static native String nativeLocalCallInvitationGetCallerId(long callManagerId);
  public final static native void nativeLocalCallInvitationRelease(long callManagerId);
  public final static native String nativeRemoteCallInvitationGetCallerId(long callManagerId);
  public final static native String nativeRemoteCallInvitationGetContent(long callManagerId);
  public final static native String nativeRemoteCallInvitationGetResponse(long callManagerId);
  public final static native void nativeRemoteCallInvitationSetResponse(long callManagerId,
                                                 String response);
  public final static native String nativeRemoteCallInvitationGetChannelId(long callManagerId);
  public final static native int nativeRemoteCallInvitationGetState(long callManagerId);
  public final static native void nativeRemoteCallInvitationRelease(long callManagerId);
  public final static native String nativeGetChannelId(long nativeId);
  public final static native int nativeChannelJoin(long nativeId);
  public final static native int nativeChannelLeave(long nativeId);
  public final static native void nativeChannelRelease(long nativeId);
  public final static native int nativeChannelSendMessageSWIG0(long nativeId,
                                                         long message);
  /**
   * Same switches as nativeSendMessageToPeerSWIG1, applied to a channel message.
   */
  public final static native int nativeChannelSendMessageSWIG1(long nativeId,
                                                         long message, boolean enableOfflineMessaging, boolean enableHistoricalMessaging);
  /**
   * Member listing returns only an int; the channel member accessors below each take their own
   * long.
   */
  public final static native int nativeGetChannelMembers(long nativeId);
  public final static native String nativeChannelMemberGetChannelId(long nativeId);
  public final static native String nativeChannelMemberGetUserId(long nativeId);
  public final static native void nativeChannelMemberRelease(long nativeId);
  public final static native boolean nativeIsOfflineMessage(long rawMessageId);
  public final static native long nativeGetServerReceivedTs(long rawMessageId);
  public final static native long nativeMessageGetId(long nativeId);
  public final static native int nativeMessageGetType(long nativeId);
  public final static native String nativeMessageGetText(long nativeId);
  /**
   * Raw message bytes come back as a byte array, and their length can also be read on its own
   * through nativeGetRawMessageLength.
   */
  public final static native byte[] nativeGetRawMessageData(long nativeId);
  public final static native void nativeSetText(long nativeId, String text);
  public final static native int nativeGetRawMessageLength(long nativeId);
  public final static native void nativeMessageRelease(long rawMessageId);
}
