// Stand-in for GDT's ad error.
package com.qq.e.comm.util;

/**
 * Unlike GDT's AdError, this one offers public fields and no getErrorCode or getErrorMsg methods.
 */
public class AdError {
    public final int errorCode;
    public final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
