// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> result = new ArrayList<>();
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            String me = manager.getLoginUser();
            if (me == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Map.Entry<String, Set<String>> e : manager.groupMembers.entrySet()) {
                if (e.getValue().contains(me)) {
                    result.add(manager.groups.get(e.getKey()));
                }
            }
        }
        callback.onSuccess(result);
    }

    /** One result per id: code 0 with the group, or 10010 for a group that does not exist. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : groupIDList) {
                V2TIMGroupInfo info = manager.groups.get(id);
                if (info != null) {
                    result.add(new V2TIMGroupInfoResult(0, "", info));
                } else {
                    V2TIMGroupInfo empty = new V2TIMGroupInfo();
                    empty.setGroupID(id);
                    result.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_SVR_GROUP_NOT_FOUND, "group not found", empty));
                }
            }
        }
        callback.onSuccess(result);
    }
}
