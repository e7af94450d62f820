// Stand-in for the navigation SDK's user-operation statistics: it records the operations (the SDK is not served).
package com.baidu.navisdk.util.statistic.userop;

import java.util.ArrayList;
import java.util.List;

public class UserOpStatistic {
    private static final UserOpStatistic INSTANCE = new UserOpStatistic();
    private final List<String> ops = new ArrayList<>();

    public static UserOpStatistic getInstance() { return INSTANCE; }

    public void addOp(String id, String value) { ops.add(id + "=" + value); }

    public void add(String id, String... values) { ops.add(id + "=" + String.join(",", values)); }
}
