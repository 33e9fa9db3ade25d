package com.privimex.lscx.bean;

/**
 * Answer of marking messages read.
 */
public class ReadMessageBean extends BaseBean {
}
