/*
 * Holds one peer's id together with its online flag and state code.
 */
package org.ar.rtm.jni;

public class PeerOnlineStatus {
    public boolean isOnline;
    public int onlineState;
    public String peerId;
}
