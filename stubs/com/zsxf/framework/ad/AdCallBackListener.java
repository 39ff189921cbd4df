// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the outcome of one ad
// request (the ad stand-in only ever reports fail).
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String platform);

    void fail(String msg);

    void error(String msg);

    void onTimeout(String platform);

    void close(String platform);
}
