/*
 * Binds a native RTC texture view into a uni-app page and exposes it to JavaScript. The two setup
 * methods bind the view to the engine held by the RtcModule singleton, and the preview methods
 * hand off to that module. Every JS method sends back an object like {"code": 0} and returns the
 * same code.
 */
package org.ar.arsdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

import org.ar.arsdk.rtc.RtcTextureView;

public class RtcComponent extends UniComponent<RtcTextureView> {
    private final static String TAG = "RtcComponent";
    public RtcComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        Log.i(TAG, "initComponentHostView:Successful" + "=");

    }

    /**
     * Each call makes a fresh RtcTextureView, which getHostView() returns in the methods below.
     */
    @UniJSMethod
    @Override
    protected RtcTextureView initComponentHostView(Context context) {
        return new RtcTextureView(context);
    }

    @UniJSMethod
    public int setupLocalVideo(JSONObject json, JSCallback callback) {
        // getInteger gives null for a missing key, so a call without "renderMode" or "mirrorMode"
        // throws when the value is unboxed into int.
        int renderMode = json.getInteger("renderMode");
        String uid = json.getString("uid");
        String channelId = json.getString("channelId");
        int mirrorMode = json.getInteger("mirrorMode");
        // the local view is always bound with uid "0"
        int ret = getHostView().setData(RtcModule.getInstance().mRtcEngine, renderMode, mirrorMode, channelId,"0");
        JSONObject data = new JSONObject();
        data.put("code", ret);
        // The callback is kept alive rather than released, so the same JS function can be invoked
        // again later.
        callback.invokeAndKeepAlive(data);
        return ret;
    }

    @UniJSMethod
    public int setupRemoteVideo(JSONObject json, JSCallback callback) {
        int renderMode = json.getInteger("renderMode");
        String uid = json.getString("uid");
        String channelId = json.getString("channelId");
        int mirrorMode = json.getInteger("mirrorMode");
        JSONObject data = new JSONObject();
        // Unlike the local setup, the uid is passed exactly as the caller sent it, and it may be
        // null.
        int ret = getHostView().setData(RtcModule.getInstance().mRtcEngine, renderMode, mirrorMode, channelId,uid);
        data.put("code", ret);
        callback.invokeAndKeepAlive(data);
        return ret;
    }

    /**
     * uiThread = true makes the bridge run this on the UI thread.
     */
    @UniJSMethod(uiThread = true)
    public int startPreview(JSCallback callback) {
            // RtcModule gets the same callback too, which keep-alive leaves usable for both.
            int ret = RtcModule.getInstance().startPreview(callback);
            Log.i(TAG, "startPreview: ret =" + ret);
            JSONObject data = new JSONObject();
            data.put("code", ret);
            callback.invokeAndKeepAlive(data);
            return ret;
    }

    @UniJSMethod(uiThread = true)
    public int stopPreview(JSCallback callback) {
        int ret = RtcModule.getInstance().stopPreview(callback);
        JSONObject data = new JSONObject();
        data.put("code", ret);
        callback.invokeAndKeepAlive(data);
        return ret;
    }
}
