package com.privimex.lscx.bean;

/**
 * Answer of the alarm recording upload.
 */
public class AudioBean extends BaseBean {
}
