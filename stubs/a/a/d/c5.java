// Stand-in for the push SDK's send failure (not served by any registry).
package a.a.d;

public class c5 extends Exception {
    public c5(String message) {
        super(message);
    }
}
