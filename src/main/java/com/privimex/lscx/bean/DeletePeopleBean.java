package com.privimex.lscx.bean;

/**
 * Answer of deleting an emergency contact.
 */
public class DeletePeopleBean extends BaseBean {
}
