/*
 * Empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.solmerel.memories.jMessage;

import cn.jpush.android.service.JCommonService;

public class JMessageService extends JCommonService {

}
