/*
 * Client-wide events: connection state with a reason code, peer status changes keyed by peer id,
 * peer messages with the sender id, and token expiry.
 */
package org.ar.rtm;

import java.util.Map;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
