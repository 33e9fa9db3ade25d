package com.privimex.lscx.bean;

/**
 * Answer of the avatar upload.
 */
public class HeaderPhotoBean extends BaseBean {
}
