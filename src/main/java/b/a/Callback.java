/*
 * Receives error reports, either with a numeric code or message alone.
 */
package b.a;

public interface Callback {
    void onError(int code, String message);

    void onError(String message);
}
