/*
 * Function0 singleton given to LazyKt.lazy. It starts the notification flag at false, which
 * refreshPanel treats the same as not showing a notification.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotificationLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final NotificationLiveDataFactory INSTANCE = new NotificationLiveDataFactory();

    NotificationLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData(Boolean.FALSE);
    }
}
