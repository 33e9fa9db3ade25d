package com.privimex.lscx.model;

/**
 * EventBus event for a push message.
 */
public class MyJPushMessageBean {
}
