/* Stand-in for OkGo 3's HttpHeaders (see com.lzy.okgo.OkGo): ordered header names and values. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
