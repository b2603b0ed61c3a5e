/*
 * Runs a text script of module calls and prints every callback reply. run reads the file named by
 * the script system property and turns each line into an instance lookup, a reflective call and a
 * wait. instance caches one module per name in instances, so state carries from line to line. call
 * matches an annotated method and fills its parameters, and each callback stamps lastReply so that
 * waitForReplies keeps pumping the main looper until replies stop.
 */
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.ar.arrtm.RtmModule;
import org.ar.arsdk.RtcComponent;
import org.ar.arsdk.RtcModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The script host's part, and no more: run with
 * mvn -B test -Dtest=ScriptHost -Dscript=example/rtm-demo.script
 * Each script line names a module instance, a method and at most one JSON argument. Instance
 * names: "rtc" (RtcModule), "video" (RtcComponent over its RtcTextureView), "rtm", and "rtm" plus
 * any suffix for another user's messaging module.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptHost {
    /**
     * A line is finished once this many milliseconds pass with no reply, counted from the later of
     * the line's start and the last reply.
     */
    private static final long QUIET_MILLIS = 300;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, Object> instances = new HashMap<>();
    /**
     * Time of the latest callback reply in epoch milliseconds, 0 until the first; atomic because
     * replies may be stamped on other threads while waitForReplies reads it.
     */
    private final AtomicLong lastReply = new AtomicLong();

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // A limit of 3 keeps spaces inside the JSON argument: rtm login {"a": 1} splits into
            // rtm, login and {"a": 1}.
            String[] parts = line.split("\\s+", 3);
            System.out.println("> " + line);
            try {
                // With no third part the method gets an empty JSONObject instead of a parsed one.
                call(instance(parts[0]), parts[0], parts[1], parts.length > 2 ? JSON.parseObject(parts[2]) : new JSONObject());
            } catch (InvocationTargetException e) {
                System.out.println(parts[0] + "." + parts[1] + " threw " + e.getCause());
            } catch (Exception e) {
                System.out.println(parts[0] + "." + parts[1] + " failed: " + e);
            }
            waitForReplies();
        }
    }

    private Object instance(String name) {
        // computeIfAbsent builds each name once; an unknown name throws from the lambda, stores no
        // entry and shows up in run as failed.
        return instances.computeIfAbsent(name, key -> {
            if (key.equals("video")) {
                return new RtcComponent(new UniSDKInstance(app), null, null);
            }
            // rtc must match exactly, while any name starting with rtm, such as rtm2, gets its own
            // RtmModule, so two messaging users can run side by side.
            UniModule module = key.equals("rtc") ? new RtcModule() : key.startsWith("rtm") ? new RtmModule() : null;
            if (module != null) {
                module.mUniSDKInstance = new UniSDKInstance(app);
                return module;
            }
            throw new IllegalArgumentException("unknown instance " + key);
        });
    }

    /** Calls the named script method as the host does: a JSON object and a callback where it takes them. */
    private void call(Object target, String name, String methodName, JSONObject argument) throws Exception {
        // getMethods lists public methods, inherited ones included, in no fixed order, so when two
        // annotated overloads share a name, which one gets invoked is not defined.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(UniJSMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Example: a method (JSONObject, JSCallback) called as rtm.login gets the
                    // parsed argument and a callback labelled rtm.login; any other parameter type
                    // is converted from the whole argument.
                    args[i] = types[i] == JSCallback.class ? callback(name + "." + methodName)
                            : types[i] == JSONObject.class ? argument : argument.toJavaObject(types[i]);
                }
                method.invoke(target, args);
                return;
            }
        }
        throw new NoSuchMethodException(name + " has no script method " + methodName);
    }

    private JSCallback callback(String label) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                print(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                print(data);
            }

            private void print(Object data) {
                // Stamping here pushes back the point at which waitForReplies returns.
                lastReply.set(System.currentTimeMillis());
                System.out.println(label + " -> " + JSON.toJSONString(data));
            }
        };
    }

    /** Returns once no reply has arrived for a while. */
    private void waitForReplies() throws InterruptedException {
        long start = System.currentTimeMillis();
        // Example: a start at t=0 and a reply at t=250 keep the loop running until t=550; with no
        // reply it ends at t=300, because max ignores a lastReply older than start.
        while (System.currentTimeMillis() - Math.max(start, lastReply.get()) < QUIET_MILLIS) {
            // Runs the tasks posted to Robolectric's main looper, so callbacks the modules post to
            // the main thread get to run during the wait.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
