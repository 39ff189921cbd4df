/*
 * Runs a feedback form with a draft kept in the "cache" SharedPreferences under the keys "idea"
 * and "phone". initView restores the draft into both fields. Submitting validates the input, asks
 * for confirmation, creates the loading dialog, and calls commit, whose callbacks drive that
 * dialog. A successful submit clears the fields, opens the history screen after a delay and wipes
 * the draft. Leaving with non-empty feedback text asks whether to save the draft or to discard
 * both the fields and the stored draft.
 */
package com.wellano.bookings.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityIdeaBinding;
import com.wellano.bookings.util.DeviceUuidFactory;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;

import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class IdeaActivity extends BaseActivity {
    private ActivityIdeaBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityIdeaBinding) dataBinding;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
        binding.ivIdeaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断意见输入框是否为空 为空直接退出，否则提示是否点击确定保存
                if (binding.etIdea.getText().toString().trim().isEmpty()) {
                    // Only the feedback text decides whether to prompt. A filled contact field
                    // with empty feedback exits without saving.
                    finish();
                }else {
                    SelectDialog.show(IdeaActivity.this, "温馨提示", "是否保存后再退出？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Writes the draft before closing, so initHistoryData can restore it
                            // the next time this screen opens.
                            saveData();
                            finish();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            binding.etIdea.setText("");
                            binding.etContact.setText("");
                            // clear() removes every key in the "cache" preferences, not only the
                            // two draft keys.
                            getSharedPreferences("cache",MODE_PRIVATE).edit().clear().apply();
                            finish();
                        }
                    });
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty feedback, then empty contact, then phone format.
                // The first failure shows a toast and stops the submit.
                if (binding.etIdea.getText().toString().trim().isEmpty()) {
                    Toast.makeText(IdeaActivity.this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.etContact.getText().toString().trim().isEmpty()){
                    Toast.makeText(IdeaActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The contact text is checked untrimmed. A value such as " 13812345678" with a
                // leading space passes the empty check but fails the format check.
                if (!isPhoneNumber(binding.etContact.getText().toString())) {
                    Toast.makeText(IdeaActivity.this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectDialog.show(IdeaActivity.this, "提示", "是否确认提交？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A new dialog is created for each confirmed submit and stored in the
                        // field before commit() runs, because commit's callbacks call loadFailed,
                        // loadSuccess and close on it.
                        loadingDialog = new LoadingDialog(IdeaActivity.this);
                        loadingDialog.setLoadingText("提交中")
                                .setSuccessText("提交成功")//显示加载成功时的文字
                                .setFailedText("提交失败")
                                .setInterceptBack(true)
                                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                .show();
                        commit();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
            }
        });
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IdeaActivity.this,CommitHistoryActivity.class));
            }
        });
    }

    /**
     * Shared between the submit confirmation, which assigns it, and the commit callbacks and catch
     * block, which use it.
     */
    private LoadingDialog loadingDialog;
    //提交反馈
    private void commit() {
        try {
            // The request carries the contact text, the feedback text, the device UUID, the login
            // token and the stored channel number. The two field texts are sent untrimmed.
            ReqFeedBack feedBack = new ReqFeedBack();
            feedBack.setApp_id("jzb");
            feedBack.setPhone_num(binding.etContact.getText().toString());
            feedBack.setFeed_back(binding.etIdea.getText().toString());
            feedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            feedBack.setAppId("jzb");
            feedBack.setToken(ResponseUtils.getUserToken());
            // Reads the channel number from the default SPUtils store under "app_channel_no", and
            // falls back to the literal default when the key is absent.
            feedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
            feedBack.setAppCode("1.0.8");
            RequsetFeedBack.addData(feedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error the dialog switches to its failed state and is closed.
                    // The typed text stays in the fields.
                    loadingDialog.loadFailed();
                    loadingDialog.close();
                    Log.e(TAG,"errr:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : "+ resp);
                    if (!EmptyUtils.isEmpty(resp)) {
                        // A body that is not JSON or has no numeric code counts as code -1.
                        int code = -1;
                        try {
                            // Parses the body generically and reads only "code". A "code" that is
                            // missing or not a number raises a RuntimeException, which leaves code
                            // at -1.
                            JsonObject jsonObject = new Gson().fromJson(resp, JsonObject.class);
                            code = jsonObject.get("code").getAsInt();
                        } catch (RuntimeException e) {
                            Log.e(TAG, "code: " + e.getMessage());
                        }
                        // Only a code of exactly 0 counts as success. Every other value, including
                        // the -1 fallback, takes the failure branch.
                        if (code==0){
                            loadingDialog.loadSuccess();
                            binding.etContact.setText("");
                            binding.etIdea.setText("");
                            // The history screen opens 2000 ms after the success state is shown.
                            // This screen is not finished, so pressing back from the history
                            // screen returns to the now-empty form.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //界面跳转到提交历史列表
                                    startActivity(new Intent(IdeaActivity.this, CommitHistoryActivity.class));
                                    // Removes any draft saved earlier, so the next visit to the
                                    // form does not restore feedback that has already been
                                    // submitted.
                                    getSharedPreferences("cache", MODE_PRIVATE).edit().clear().apply();//提交成功后，清除缓存
                                }
                            }, 2000);
                        }else {
                            loadingDialog.loadFailed();
                            loadingDialog.close();
                        }
                    }else {
                        // An empty unwrapped body is treated as a failure, the same as a non-zero
                        // code.
                        loadingDialog.loadFailed();
                        loadingDialog.close();
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request also end in the failed
            // state. This catch does not cover the callbacks, which run later.
            loadingDialog.loadFailed();
            loadingDialog.close();
        }
    }

    /**
     * 验证手机号码
     *
     * @param phoneNumber 电话号码
     */
    private boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits starting with 13 to 19. For example, 13812345678 matches,
        // while 12812345678 and any 10- or 12-digit string do not.
        String regx = "^(13|14|15|16|17|18|19)\\d{9}$";
        return Pattern.compile(regx).matcher(phoneNumber).matches();
    }

    @Override
    protected void initView() {
        initHistoryData();
    }

    //恢复缓存的输入内容
    private void initHistoryData() {
        SharedPreferences preferences = getSharedPreferences("cache", MODE_PRIVATE);
        // Missing keys restore as empty strings, so a first visit shows empty fields.
        binding.etIdea.setText(preferences.getString("idea",""));
        binding.etContact.setText(preferences.getString("phone",""));
        binding.etIdea.requestFocus();
        // saveData stores trimmed text, so the trimmed length of a restored draft equals its full
        // length, and the cursor lands at the end.
        binding.etIdea.setSelection(binding.etIdea.getText().toString().trim().length());
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarIdea.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule and dialog as the back icon, so the system back key and the on-screen
        // back behave identically.
        if (binding.etIdea.getText().toString().trim().isEmpty()) {
            super.onBackPressed();
        }else {
            SelectDialog.show(this, "温馨提示", "是否保存后再退出？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    saveData();
                    finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    binding.etIdea.setText("");
                    binding.etContact.setText("");
                    getSharedPreferences("cache",MODE_PRIVATE).edit().clear().apply();
                    finish();
                }
            });
        }
    }

    private void saveData() {
        // Both values are stored trimmed. apply() writes asynchronously, so finish() right after
        // it does not wait for the disk write.
        getSharedPreferences("cache",MODE_PRIVATE).edit()
                .putString("idea",binding.etIdea.getText().toString().trim())
                .putString("phone",binding.etContact.getText().toString().trim()).apply();
    }
}
