/*
 * Carries one flag for channel attribute calls: whether channel members are notified of the
 * change. RtmClient's add, set, delete and clear channel attribute methods take it as their
 * options argument.
 */
package org.ar.rtm;

public class ChannelAttributeOptions {

    /**
     * False when the object is built with the no-argument constructor.
     */
    private boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions() {

    }

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public void setEnableNotificationToChannelMembers(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean getEnableNotificationToChannelMembers() {
        return this.enableNotificationToChannelMembers;
    }

    public String toString() {
        return "ChannelAttributeOptions {"
                + "enableNotificationToChannelMembers: " + this.enableNotificationToChannelMembers
                + '}';
    }
}
