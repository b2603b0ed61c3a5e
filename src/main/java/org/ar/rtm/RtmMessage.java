/*
 * A message that holds text or raw bytes, the latter with an optional description. It also exposes
 * a type code, a server receive timestamp and an offline flag.
 */
package org.ar.rtm;

public abstract class RtmMessage {

    public abstract void setText(String text);

    public abstract String getText();

    public abstract void setRawMessage(byte[] rawMessage);

    public abstract void setRawMessage(byte[] rawMessage, String description);

    public abstract byte[] getRawMessage();

    public abstract int getMessageType();

    public abstract long getServerReceivedTs();

    public abstract boolean isOfflineMessage();
}
