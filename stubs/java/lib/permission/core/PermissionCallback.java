// Stand-in for the runtime-permission library's callback (the library is not served).
package lib.permission.core;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean permanentlyDenied);
}
