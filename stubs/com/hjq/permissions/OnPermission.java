// Stand-in for XXPermissions' OnPermission (com.hjq:xxpermissions, not served): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
