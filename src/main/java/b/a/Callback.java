package b.a;

/**
 * Two error reports, one with an int code and one with only a message.
 */
public interface Callback {
    void onError(int i, String str);

    void onError(String str);
}
