// Stand-in for GDT's ad event listener.
package com.qq.e.comm.adevent;

public interface ADListener {
    void onADEvent(ADEvent event);
}
