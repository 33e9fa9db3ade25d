/*
 * Declares an empty JCommonService subclass that adds nothing to JPush's common service.
 */
package com.privimex.lscx.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
