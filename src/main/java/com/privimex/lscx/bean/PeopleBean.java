package com.privimex.lscx.bean;

/**
 * Answer of adding an emergency contact.
 */
public class PeopleBean extends BaseBean {
}
