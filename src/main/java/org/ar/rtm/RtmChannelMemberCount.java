/*
 * Mutable pair of a channel id and that channel's member count, the element type of the list that
 * RtmClient.getChannelMemberCount delivers. toString prints both fields.
 */
package org.ar.rtm;

public class RtmChannelMemberCount {
    /**
     * Null, with memberCount 0, until set when the no-argument constructor is used.
     */
    private String channelID;
    private int memberCount;

    public RtmChannelMemberCount(){}

    public RtmChannelMemberCount(String channelID, int memberCount) {
        this.channelID = channelID;
        this.memberCount = memberCount;
    }
    public void setChannelID(String channelID){
        this.channelID = channelID;
    }
    public String getChannelID(){
        return channelID;
    }
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
    public int getMemberCount(){
        return memberCount;
    }

    public String toString() {
        return "rtmChannelMemberCount {" +
                "channelID: " + this.channelID +
                ", memberCount: " + this.memberCount +
                '}';
    }
}
