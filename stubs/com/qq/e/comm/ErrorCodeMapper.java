// Stand-in for GDT's error code mapping.
package com.qq.e.comm;

import com.qq.e.comm.util.AdError;

public class ErrorCodeMapper {
    public static AdError toError(int code) {
        return new AdError(code, "error " + code);
    }
}
