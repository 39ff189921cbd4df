// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the H5 pay page. Billing
// stand-in: no pay page is here, so it finishes at once with the order unpaid.
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class PayWebBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "未支付", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
