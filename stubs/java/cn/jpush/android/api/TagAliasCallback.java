/* Stand-in for JPush's alias callback (see cn.jpush.android.api.JPushInterface). */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
