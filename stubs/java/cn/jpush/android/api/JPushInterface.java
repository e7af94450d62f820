// Stand-in for the JPush SDK (a push service, not rebuilt): it records the alias and tags set on it.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushCollectControl;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static final Set<String> tags = new HashSet<>();
    private static JPushCollectControl collectControl;

    public static void setCollectControl(Context context, JPushCollectControl control) {
        collectControl = control;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        // The callback runs at once on the calling thread with code 0; the JPush SDK reports the
        // alias result later, after its server answers.
        if (callback != null) callback.gotResult(0, newAlias, new HashSet<>(tags));
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void deleteTags(Context context, int sequence, Set<String> removed) {
        tags.removeAll(removed);
    }

    public static String getAlias() {
        return alias;
    }
}
