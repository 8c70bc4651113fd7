// Stand-in for XBanner's SimpleBannerInfo (com.xhb:xbanner, not served): one banner item.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
