// Stand-in for the navigation SDK's loading callback (the SDK is not served).
package com.baidu.navisdk.module.pronavi;

public interface LoadingCallback {
}
