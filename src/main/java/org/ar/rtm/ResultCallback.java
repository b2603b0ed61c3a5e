/*
 * Asynchronous outcome of an operation: a typed result on success, or ErrorInfo on failure. For
 * Void, the result can only be null.
 */
package org.ar.rtm;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
