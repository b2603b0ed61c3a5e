/*
 * Mutable key/value pair stored on a channel, plus the id of the user who last updated it and the
 * time of that update. The getters return whatever the constructors or setters stored, and
 * toString prints all four fields.
 */
package org.ar.rtm;

public class RtmChannelAttribute {
    private String key;
    private String value;
    /**
     * Set only by the four-argument constructor; getLastUpdateUserId returns null for objects
     * built any other way.
     */
    private String userId;
    /**
     * Set only by the four-argument constructor; getLastUpdateTs returns 0 for objects built any
     * other way.
     */
    private long updateTs;

    public RtmChannelAttribute(){}

    /**
     * Leaves the last-update user id null and the timestamp 0.
     */
    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public RtmChannelAttribute(String key, String value, String userId, long updateTs) {
        this.key = key;
        this.value = value;
        this.userId = userId;
        this.updateTs = updateTs;
    }
    public void setKey(String key){
        this.key = key;
    }
    public String getKey(){
        return key;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getValue(){
        return value;
    }
    public String getLastUpdateUserId() {
        return userId;
    }
    public long getLastUpdateTs() {
        return updateTs;
    }

    public String toString() {
        return "rtmChannelAttribute {" +
                "key: " + this.key +
                ", value: " + this.value  +
                ", LastUpdateUserId: " + this.userId  +
                ", LastUpdateTs: " + this.updateTs  +
                '}';
    }
}
