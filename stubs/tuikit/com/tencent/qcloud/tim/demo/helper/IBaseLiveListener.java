// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.helper;

public interface IBaseLiveListener {
    void refreshUserInfo();
}
