// Stand-in for the script host's callback into the script (the host program is not rebuilt):
// invoke answers once, invokeAndKeepAlive leaves the callback usable for later answers.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
