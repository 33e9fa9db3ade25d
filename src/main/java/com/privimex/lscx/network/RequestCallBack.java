/*
 * Declares the three outcomes a request can report, each with an int code and a text, so every
 * caller decides what to show for each.
 */
package com.privimex.lscx.network;

/**
 * Answer of a request made through RequestUtil: response gets the envelope's data as text,
 * error the server's message or an HTTP failure, noNetwork a missing connection.
 */
public interface RequestCallBack {
    void response(int code, String data);

    void error(int code, String msg);

    void noNetwork(int code, String msg);
}
