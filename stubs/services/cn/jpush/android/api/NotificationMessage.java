// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served here: the notification type the app's
// receiver callbacks take. No push service exists here, so none is ever delivered.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
