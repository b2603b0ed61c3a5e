/*
 * A channel member, exposed only as its channel id and user id.
 */
package org.ar.rtm;

public abstract class RtmChannelMember {

    public abstract String getChannelId();

    public abstract String getUserId();
}
