// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the pay set-up. Billing
// stand-in: no pay channel is here, so the flags stay false (only a test's own code may set them).
package com.zsxf.framework.pay;

import com.zsxf.framework.bean.req.ReqPayConfig;

public class InitPayConfig {
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean ALI_INIT_FLAG = false;
    public static void initConfig(ReqPayConfig payConfig) {
        // no pay channel to set up: the flags stay false
    }
}
