package org.ar.rtm.jni;

/**
 * Handle of the RTM service; call {@link org.ar.rtm.jni.IRtmService#release()} to destroy it.
 * <p/>
 * Most of the methods in this interface are asynchronous: the result of a query/operation is delivered later through the event handler.
 */
public class IRtmService {
  /**
   * Native pointer; every call below forwards it, so it must stay nonzero while in use.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IRtmService(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Same rule as the call manager: with ownership set, the first call throws and keeps the
   * pointer, and a second call clears it.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      this.swigCPtr = 0;
    }
  }


  /**
   * Releases all RTM resources.
   */
  public  void release() {
    // swigCPtr keeps its value after this call.
    ARRtmServiceJNI.nativeRelease(swigCPtr);
  }

  /**
   * Logs into the RTM service.
   */
  public int login(String userId,String token) {
    // The return value is only the immediate status; the outcome arrives later through
    // onLoginSuccess or onLoginFailure.
    return ARRtmServiceJNI.nativeLogin(swigCPtr,token,userId);
  }

  /**
   * Logs out of the RTM service.
   */
  public int logout() {
    return ARRtmServiceJNI.nativeLogout(swigCPtr);
  }

  /**
   * Creates a RTM message instance.
   *
   * @param	text [in]  The text of the message.
   */
  public IMessage createMessage(String text) {
    long cPtr = ARRtmServiceJNI.nativeCreateMessageSWIG1(swigCPtr,text);
    // A zero native pointer yields null. The message wrapper does not own its memory, so its
    // delete only drops the pointer.
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  /**
   * Sends a message to a specified peer (one-on-one chat).
   */
  public int sendMessageToPeer(String peerId,IMessage message) {
    // A null message is sent as pointer 0.
    return ARRtmServiceJNI.nativeSendMessageToPeerSWIG0(swigCPtr,peerId,IMessage.getCPtr(message));
  }
  /**
   * Sends a message to a specified peer (one-on-one chat).
   */
  public int sendMessageToPeer(String peerId,IMessage message, ISendMessageOptions sendMessageOptionsSwigClass) {
    // The options object must not be null. Only its two flags cross to native code, not the object
    // itself.
    return ARRtmServiceJNI.nativeSendMessageToPeerSWIG1(swigCPtr,peerId,IMessage.getCPtr(message),sendMessageOptionsSwigClass.enableOfflineMessaging,sendMessageOptionsSwigClass.enableHistoricalMessaging);
  }

  /**
   * Creates a RTM channel instance.
   *
   * @param	channelId [in]  the name of the RTM channel.
   */
  public IChannel createChannel(String channelId,IChannelEventHandler eventHandler) {
    long cPtr = ARRtmServiceJNI.nativeCreateChannel(swigCPtr,channelId,eventHandler);
    // Unlike messages, the channel wrapper is created as owning its native object.
    return (cPtr == 0) ? null : new IChannel(cPtr, true);
  }

  /**
   * Queries online status of specified list of peers.
   *
   * @param	peerIds [in]  ID list for the peer to query online status.
   * @param	peerCount [in] the length of the peerIds array.
   * @param	requestId The requestId to query.
   *
   */
  public int queryPeersOnlineStatus(String[] peerIds,int peerCount, long requestId) {
    // peerCount is passed separately from the array and nothing here checks that it matches
    // peerIds.length.
    return ARRtmServiceJNI.nativeQueryPeersOnlineStatus(swigCPtr,peerIds,peerCount,requestId);
  }

  /**
   * Queries uid list by Subscription Option.
   * @param option [in] The subscription option used to query
   * @param requestId [in]  the Id of request.
   *
   */
  public  int queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION option, long requestId) {
    // option must not be null; only its integer value is passed.
    return ARRtmServiceJNI.nativeQueryPeersBySubscriptionOption(swigCPtr,option.swigValue(),requestId);
  }

  /**
   * Subscribes to the online status of specified list of peers(users).
   *
   * @param	peerIds [in]  ID list of the peers to subscribe to.
   * @param	peerCount [in] the length of the peerIds array.
   * @param	requestId [in]  The requestId to Subscribe.
   */
  public int subscribePeersOnlineStatus(String[] peerIds,int peerCount, long requestId) {
    return ARRtmServiceJNI.nativeSubscribePeersOnlineStatus(swigCPtr,peerIds,peerCount,requestId);
  }

  /**
   * Unsubscribes to the online status of specified list of peers(users).
   *
   * @param	peerIds [in]  ID list of the peers to unsubscribe from.
   * @param	peerCount [in] the length of the peerIds array.
   * @param	requestId The requestId to query.
   */
  public  int unsubscribePeersOnlineStatus(String[] peerIds,int peerCount,long requestId) {
    return ARRtmServiceJNI.nativeUnsubscribePeersOnlineStatus(swigCPtr,peerIds,peerCount,requestId);
  }

  /**
   * Get The member count of channels.
   *
   * @param	channelIds [in]  the name of the channel list.
   * @param	requestId [in]  the Id of request.
   *
   */
  public  int getChannelMemberCount(String[] channelIds, long requestId) {
    // No count argument here, unlike the peer queries; results come back in
    // onGetChannelMemberCountResult with the same requestId.
    return ARRtmServiceJNI.nativeGetChannelMemberCount(swigCPtr,channelIds,requestId);
  }

  /**
   * Outcome is reported by onSetLocalUserAttributesResult carrying this requestId.
   */
  public int setLocalUserAttributes(IRtmAttribute[] attrs, long requestId) {
    return ARRtmServiceJNI.nativeSetLocalUserAttributes(swigCPtr,attrs,requestId);
  }

  public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attrs, long requestId) {
    return ARRtmServiceJNI.nativeAddOrUpdateLocalUserAttributes(swigCPtr,attrs,requestId);
  }

  public int deleteLocalUserAttributesByKeys(String[] keys, long requestId) {
    return ARRtmServiceJNI.nativeDeleteLocalUserAttributesByKeys(swigCPtr,keys,requestId);
  }

  public int clearLocalUserAttributes(long requestId) {
    return ARRtmServiceJNI.nativeClearLocalUserAttributes(swigCPtr,requestId);
  }

  /**
   * Attribute reads, with or without keys, are answered through onGetUserAttributesResult.
   */
  public int getUserAttributes(String  uid, long requestId) {
    return ARRtmServiceJNI.nativeGetUserAttributes(swigCPtr,uid,requestId);
  }

  public int getUserAttributesByKeys(String  uid, String[] keys, long requestId) {
    return ARRtmServiceJNI.nativeGetUserAttributesByKeys(swigCPtr,uid,keys,requestId);
  }

  /**
   * The options object is passed through whole, not reduced to an int as the subscription option
   * is.
   */
  public int setChannelAttributes(String channelId, IRtmChannelAttribute[] attrs,
                                  IChannelAttributeOptions option ,long requestId) {
    return ARRtmServiceJNI.nativeSetChannelAttributes(swigCPtr,channelId,attrs,option,requestId);
  }

  public int addOrUpdateChannelAttributes(String channelId, IRtmChannelAttribute[] attrs,
                                          IChannelAttributeOptions option,long requestId) {
    return ARRtmServiceJNI.nativeAddOrUpdateChannelAttributes(swigCPtr,channelId,attrs,option,requestId);
  }

  public int deleteChannelAttributesByKeys(String channelId, String[] keys,
                                           IChannelAttributeOptions option ,long requestId) {
    return ARRtmServiceJNI.nativeDeleteChannelAttributesByKeys(swigCPtr,channelId,keys,option,requestId);
  }

  public int clearChannelAttributes(String channelId,
                                    IChannelAttributeOptions option ,long requestId) {
    return ARRtmServiceJNI.nativeClearChannelAttributes(swigCPtr,channelId,option,requestId);
  }

  public int getChannelAttributes(String channelId, long requestId) {
    return ARRtmServiceJNI.nativeGetChannelAttributes(swigCPtr,channelId,requestId);
  }

  public int getChannelAttributesByKeys(String  channelId, String[] keys, long requestId) {
    return ARRtmServiceJNI.nativeGetChannelAttributesByKeys(swigCPtr,channelId,keys,requestId);
  }

  public  IRtmCallManager getRtmCallManager(IRtmCallEventHandler handler) {
    long cPtr = ARRtmServiceJNI.nativeGetRtmCallManager(swigCPtr,handler);
    // Created as owning, so calling delete() on the returned manager throws the first time.
    return (cPtr == 0) ? null : new IRtmCallManager(cPtr, true);
  }

  /**
   * The string is handed to native code unchanged.
   */
  public  int setParameters(String parameters) {
    return ARRtmServiceJNI.nativeSetParameters(swigCPtr,parameters);
  }

  /**
   * Sets the log storage path.
   *
   * @param filePath [in] The path of the log output file.
   */
  public  int setLogFile(String filePath) {
    return ARRtmServiceJNI.nativeSetLogFile(swigCPtr,filePath);
  }

  /**
   * Sets the log level output to log files.
   *
   * @param filter the log level.
   *
   */
  public  int setLogFilter(int filter) {
    return ARRtmServiceJNI.nativeSetLogFilter(swigCPtr,filter);
  }

  /**
   * Sets the size of output log files (KB).
   *
   * @param fileSize [in] The maximum size of a log file(KB)
   */
  public  int setLogFileSize(int fileSize) {
    // Size is in KB, so 1024 caps each log file at 1 MB.
    return ARRtmServiceJNI.nativeSetLogFileSize(swigCPtr,fileSize);
  }

}
