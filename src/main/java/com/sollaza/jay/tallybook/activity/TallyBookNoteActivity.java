/*
 * Fills the note form and keeps the chosen day in tallyDate. On save it checks the amount and
 * inserts one BookingLogBean through DBRepository's shared session, then closes. The type radio
 * group decides which string array fills the category spinner. The card spinner is filled once,
 * from a card list stored as JSON in the "db" preferences. DBRepository.initDatabase must already
 * have run, because save goes through its session.
 */
package com.sollaza.jay.tallybook.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.bean.CardBean;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Note screen: one expense or income with its category, amount, date (today unless picked), card
 * and remark, saved as a BookingLogBean.
 */
public class TallyBookNoteActivity extends AppCompatActivity implements View.OnClickListener {

    private RadioGroup rgType;
    private Spinner spCategory;
    private Spinner spCard;
    private EditText etMoney;
    private EditText etRemark;
    private TextView tvDate;

    /**
     * Starts at the moment the screen opens. The picker replaces only year, month and day, so the
     * time of day stays the opening time.
     */
    private Calendar tallyDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tally_book_note);
        initView();
    }

    private void initView() {
        rgType = findViewById(R.id.rg_type);
        spCategory = findViewById(R.id.sp_category);
        spCard = findViewById(R.id.sp_card);
        etMoney = findViewById(R.id.et_money);
        etRemark = findViewById(R.id.et_remark);
        tvDate = findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setCategories();
            }
        });
        // The listener only fires on later changes, so the spinner is filled here for the starting
        // type.
        setCategories();
        showDate();

        //已保存的卡片
        List<String> cards = new ArrayList<>();
        // An empty string means no cards are stored. The spinner then stays empty and the saved
        // record gets an empty cardType.
        String json = getSharedPreferences("db", Context.MODE_PRIVATE).getString("list", "");
        if (!json.equals("")) {
            List<CardBean> cardBeans = new Gson().fromJson(json, new TypeToken<List<CardBean>>() {
            }.getType());
            for (CardBean card : cardBeans) {
                // Only cards whose showEditIv flag is set are offered. The card's type string is
                // what the record later stores in cardType.
                if (card.isShowEditIv()) {
                    cards.add(card.getType());
                }
            }
        }
        spCard.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cards));
    }

    private int getType() {
        // Income is 2. Anything else, including no button checked, counts as expense 1. These are
        // the type codes BookingLogBean and the adapters test for.
        return rgType.getCheckedRadioButtonId() == R.id.rb_income ? 2 : 1;
    }

    private void setCategories() {
        String[] categories = getResources().getStringArray(getType() == 1 ? R.array.tally_expense : R.array.tally_income);
        spCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories));
    }

    private void showDate() {
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(tallyDate.getTime()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_date) {
            // The dialog opens on the currently chosen day. Calendar.MONTH is zero-based, which
            // matches what DatePickerDialog takes and returns.
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month arrives zero-based, for example 0 for January, and Calendar.set takes
                    // it as is.
                    tallyDate.set(year, month, dayOfMonth);
                    showDate();
                }
            }, tallyDate.get(Calendar.YEAR), tallyDate.get(Calendar.MONTH), tallyDate.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        // Surrounding spaces are trimmed, so "  " counts as empty and " 12.5 " is stored as
        // "12.5".
        String money = etMoney.getText().toString().trim();
        if (money.isEmpty()) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Parsed only as a check. The trimmed text, not the parsed number, is what gets
            // stored, so "12.50" keeps its trailing zero.
            Double.valueOf(money);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "金额格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        Date date = tallyDate.getTime();
        BookingLogBean bean = new BookingLogBean();
        bean.setType(getType());
        bean.setCategory((String) spCategory.getSelectedItem());
        bean.setMoney(money);
        bean.setTallyDate(date);
        // Derived from the same Date as tallyDate, so a day in the ninth month of a year is stored
        // as that year followed by "09".
        bean.setMonthDate(new SimpleDateFormat("yyyyMM").format(date));
        bean.setCreateTime(new Date());
        // getSelectedItem is null when the spinner has no cards. The record then gets "" rather
        // than null.
        bean.setCardType(spCard.getSelectedItem() == null ? "" : (String) spCard.getSelectedItem());
        bean.setRemark(etRemark.getText().toString());
        // insert writes the generated row id back into bean.
        DBRepository.getDaoSession().getBookingLogBeanDao().insert(bean);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
