/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.talvevo.fairytale.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
