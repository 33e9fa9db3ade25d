/*
 * Holds a custom permission name string, referenced as Manifest.permission.JPUSH_MESSAGE.
 */
package com.privimex.lscx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.privimex.lscx.permission.JPUSH_MESSAGE";
  }
}
