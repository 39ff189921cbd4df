// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the sign-in page. Sign-in
// stand-in: a phone field and a 登录 button; the server stand-in issues a token for the number, which
// goes back as result data under the extra named by the intent's "resultKey" extra.
package com.zsxf.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.request.BaseRequest;

import okhttp3.Call;

public class LoginBaseActivity extends Activity {
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        etPhone = new EditText(this);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button btnLogin = new Button(this);
        btnLogin.setText("登录");
        btnLogin.setOnClickListener(v -> login());
        layout.addView(etPhone);
        layout.addView(btnLogin);
        setContentView(layout);
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId(getIntent().getStringExtra("myAppId"));
        bean.setAccountType("0");
        bean.setLoginAccount(phone);
        BaseRequest.post("user/login", bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!ResponseBaseUtils.isSuccess(response)) {
                    Toast.makeText(LoginBaseActivity.this, new Gson().fromJson(response, RespCommon.class).getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String token = JsonParser.parseString(response).getAsJsonObject()
                        .getAsJsonObject("data").get("token").getAsString();
                String resultKey = getIntent().getStringExtra("resultKey");
                setResult(RESULT_OK, new Intent().putExtra(resultKey == null ? "resultKey" : resultKey, token));
                finish();
            }
        });
    }
}
