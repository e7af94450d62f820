/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.cytador.smartorder;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
