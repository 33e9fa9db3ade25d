package com.privimex.lscx.bean;

/**
 * Answer of cancelling an order.
 */
public class CancleOrderBean extends BaseBean {
}
