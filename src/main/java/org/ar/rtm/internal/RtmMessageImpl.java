/*
 * Plain in-memory message holding text, raw bytes, a server timestamp and an offline flag.
 * Constructors that take only text set msgType to 1, and those taking raw data set it to 2. Fields
 * a constructor skips keep their defaults: empty text, an empty array, a timestamp of 0 and not
 * offline.
 */
package org.ar.rtm.internal;

import org.ar.rtm.RtmMessage;

public class RtmMessageImpl extends  RtmMessage {
    private String text = "";
    private byte[] rawData = new byte[0];
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    /**
     * Every constructor overwrites this 0 with 1 or 2.
     */
    private int msgType = 0;

    public RtmMessageImpl(String text) {
        this.text = text;
        msgType = 1;
    }
    public RtmMessageImpl(String text, long serverReceivedTs, boolean isOfflineMessage) {
        this.text = text;
        msgType = 1;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }
    RtmMessageImpl(byte[] rawData) {
        this.rawData = rawData;
        msgType = 2;
    }
    RtmMessageImpl(byte[] rawData, long serverReceivedTs, boolean isOfflineMessage) {
        this.rawData = rawData;
        msgType = 2;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    RtmMessageImpl(byte[] rawData, String text) {
        this.rawData = rawData;
        this.text = text;
        msgType = 2;
    }
    RtmMessageImpl(byte[] rawData, String text, long serverReceivedTs, boolean isOfflineMessage) {
        this.rawData = rawData;
        this.text = text;
        msgType = 2;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    @Override
    public void setText(String text) {
        // Changes only the text; the type stays as it was, so a raw message remains type 2.
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setRawMessage(byte[] rawMessage) {
        // Turns any message, text ones included, into type 2; nothing here switches it back to 1.
        this.rawData = rawMessage;
        msgType = 2;
    }

    @Override
    public void setRawMessage(byte[] rawData, String text) {
        // Sets the type to 2 through setRawMessage, then stores the text alongside the bytes.
        setRawMessage(rawData);
        this.text = text;
    }

    @Override
    public byte[] getRawMessage() {
        return rawData;
    }

    @Override
    public int getMessageType() {
        return msgType;
    }
    @Override
    public long getServerReceivedTs() {
        return  serverReceivedTs;
    }
    @Override
    public boolean isOfflineMessage() {
        return isOfflineMessage;
    }
}
