// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served here: the custom (in-app) message type the
// app's receiver callbacks take. No push service exists here, so none is ever delivered.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    public String messageId;
    public String message;
    public String extra;
}
