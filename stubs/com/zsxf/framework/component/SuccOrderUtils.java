// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the ticker of successful
// orders. It asks the server stand-in for them; the flipper is shown only when there are some (the
// stand-in pays no order, so it stays hidden).
package com.zsxf.framework.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.BaseRequest;

import okhttp3.Call;

public class SuccOrderUtils {
    public static void getSuccOrderList(ReqOrderBean bean, final Context context, final ViewFlipper flipper) {
        BaseRequest.post("order/succ", bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!ResponseBaseUtils.isSuccess(response)) {
                    return;
                }
                JsonArray rows = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("rows");
                if (rows == null || rows.size() == 0) {
                    return;
                }
                for (JsonElement row : rows) {
                    JsonObject order = row.getAsJsonObject();
                    TextView text = new TextView(context);
                    text.setText(order.get("userName").getAsString() + " 开通了 " + order.get("name").getAsString());
                    flipper.addView(text);
                }
                flipper.setVisibility(View.VISIBLE);
                flipper.startFlipping();
            }
        });
    }
}
