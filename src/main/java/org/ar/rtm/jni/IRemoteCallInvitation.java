/*
 * Declares an empty public class with no fields or methods.
 */
package org.ar.rtm.jni;

public class IRemoteCallInvitation {
}
