/*
 * Centered consent dialog that must be accepted before the user continues. Two links open
 * WebActivity with the extras "url" and "ysorxy". The refuse action ends the process. The agree
 * action goes on only when the checkbox is ticked: it saves the flag and calls the host's
 * OnAgreeListen. Otherwise it animates the llYs row and shows a toast. The host must call
 * setOnAgreeListen before the user can tap agree.
 */
package com.wellano.bookings.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.bookings.R;
import com.wellano.bookings.SfApp;
import com.wellano.bookings.ui.activity.WebActivity;

/**
 * Description: 中间的弹出view
 */
public class SfPopupAgreementCenterView extends CenterPopupView {

    private CheckBox checkBox;
    private OnAgreeListen listen;
    private LinearLayout llYs;

    public SfPopupAgreementCenterView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // initView must run before initListen because the agree handler reads the checkBox and
        // llYs fields it sets.
        super.onCreate();
        initView();
        initListen();
    }

    private void initListen() {
        // Both links open WebActivity and differ only in the "url" string and the "ysorxy" title
        // extra.
        findViewById(R.id.tv_ys).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", "app.privacy.url").putExtra("ysorxy","隐私政策"));
            }
        });
        findViewById(R.id.tv_xy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", "app.protocol.url").putExtra("ysorxy","用户协议"));
            }
        });

        //残忍拒绝
        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process at once, without writing the agreement flag.
                System.exit(0);
            }
        });

        //同意按钮
        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is saved as "agree" = true in the private "agree" preferences file.
                // setOnAgreeListen must be called before this, because listen is used without a
                // check.
                if (checkBox.isChecked()) {
                    getContext().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
                    listen.dismissAndToMain();
                } else {
                    // The tap is refused without closing the dialog: llYs is animated with
                    // R.anim.ys_animal and a toast is shown, so the user can tick the box and try
                    // again.
                    Animation anim= AnimationUtils.loadAnimation(getContext(), R.anim.ys_animal);
                    llYs.startAnimation(anim);
                    // Uses the application context from SfApp rather than the dialog's own
                    // context.
                    Toast.makeText(SfApp.getAppContext(),"请先同意用户协议和隐私政策",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initView() {
        checkBox = findViewById(R.id.cb);
        llYs = findViewById(R.id.ll_ys);
        TextView tvDesc = findViewById(R.id.tv_desc);
        // The description text comes from the agreement string resource.
        tvDesc.setText(getContext().getResources().getString(R.string.agreement));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement_layout;
    }

    /**
     * Called by the agree handler after the flag is saved; the host uses it to dismiss the dialog
     * and go on to the main screen.
     */
    public interface OnAgreeListen {
        void dismissAndToMain();
    }

    public void setOnAgreeListen(OnAgreeListen listen) {
        this.listen = listen;
    }


}
