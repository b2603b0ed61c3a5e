// Stand-in for the push SDK's message (not served by any registry): an id, a type and extra fields.
package a.a.d;

import java.util.HashMap;

public class k7 {
    public final String id;
    public final String type;
    private final Extra extra = new Extra();

    public k7(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public Extra b() {
        return extra;
    }

    public static class Extra extends HashMap<String, String> {
        public void a(String key, String value) {
            put(key, value);
        }
    }
}
