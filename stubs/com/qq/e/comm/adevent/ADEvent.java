// Stand-in for GDT's ad event.
package com.qq.e.comm.adevent;

public class ADEvent {
    public final int type;
    public final Object[] paras;

    public ADEvent(int type, Object... paras) {
        this.type = type;
        this.paras = paras;
    }

    public int getType() {
        return type;
    }

    public Object[] getParas() {
        return paras;
    }
}
