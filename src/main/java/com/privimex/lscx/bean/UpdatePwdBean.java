package com.privimex.lscx.bean;

/**
 * Answer of a phone or password change.
 */
public class UpdatePwdBean extends BaseBean {
}
