/*
 * Per-message flags for sendMessageToPeer and RtmChannel.sendMessage. Both flags default to false,
 * and toString prints them for logging.
 */
package org.ar.rtm;

public class SendMessageOptions {

    public boolean enableOfflineMessaging = false;

    public boolean enableHistoricalMessaging = false;

    public String toString() {
        return "sendMessageOptions {"
                + "enableOfflineMessaging: " + this.enableOfflineMessaging
                + ", enableHistoricalMessaging: " + this.enableHistoricalMessaging
                + '}';
    }
}
