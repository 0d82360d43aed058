// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

/**
 * Holds no settings in this stub, unlike the IM SDK's config class, which carries SDK options such
 * as the log level.
 */
public class V2TIMSDKConfig {
}
