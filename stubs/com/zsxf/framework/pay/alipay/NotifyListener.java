// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the outcome of one payment.
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object obj);

    void error(Object obj);
}
