// Stand-in for the script host's module base class (the host program is not rebuilt): the host
// sets mUniSDKInstance before it calls the module.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
