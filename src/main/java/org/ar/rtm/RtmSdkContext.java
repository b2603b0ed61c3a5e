/*
 * Abstract source of system, device and directory information, plus static helpers that turn an
 * integer into an enum constant by reflection.
 */
package org.ar.rtm;

import java.lang.reflect.Method;

public abstract class RtmSdkContext {

    public abstract String getSystemInfo();

    public abstract String getDeviceInfo();

    public abstract String getDeviceId();

    public abstract String getDataDir();

    public abstract String getPluginDir();

    public abstract String getConfigDir();

    /**
     * Returns the constant's toString, or "" when the lookup yields null or any exception is
     * thrown.
     */
    public static String swigValueToStringSafe(int swigValue, Class<?> enumClass) {
        try {
            Object val = swigValueToEnumSafe(swigValue, enumClass);
            return val != null ? val.toString() : "";
        } catch (Exception ex) {
        }

        return "";
    }

    /**
     * Invokes a public static swigToEnum(int) on enumClass. A missing method or an exception
     * thrown inside it gives null. The cast is unchecked under erasure, so a wrong type only fails
     * where the caller uses the value.
     */
    public static <T> T swigValueToEnumSafe(int swigValue, Class<T> enumClass) {
        try {
            Method meth = enumClass.getMethod("swigToEnum", int.class);
            return (T) meth.invoke(null, swigValue);
        } catch (Exception ex) {
            return null;
        }
    }
}
