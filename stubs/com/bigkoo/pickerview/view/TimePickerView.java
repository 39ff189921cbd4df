// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a system
// AlertDialog holding a year NumberPicker limited to the range's years and a month NumberPicker (as
// the type asks), starting at the current month. OK calls onTimeSelect with the first day of the
// chosen month, or of the range's first or last month when the choice lies outside the range.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
            boolean[] type) {
        this.context = context;
        this.listener = listener;
        start = startDate != null ? startDate : bound(1900, Calendar.JANUARY);
        end = endDate != null ? endDate : bound(2100, Calendar.DECEMBER);
        this.type = type;
    }

    private static Calendar bound(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(context);
        final NumberPicker month = new NumberPicker(context);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setWrapSelectorWheel(false);
        month.setMinValue(1);
        month.setMaxValue(12);
        Calendar now = Calendar.getInstance();
        year.setValue(now.get(Calendar.YEAR));
        month.setValue(now.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (type[0]) {
            layout.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (type[1]) {
            layout.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The library's month wheel stops at the range's first and last months,
                        // but here any month can be picked and an out-of-range choice is clamped
                        // after OK.
                        Calendar chosen = bound(year.getValue(), month.getValue() - 1);
                        Calendar first = bound(start.get(Calendar.YEAR), start.get(Calendar.MONTH));
                        Calendar last = bound(end.get(Calendar.YEAR), end.get(Calendar.MONTH));
                        if (chosen.before(first)) {
                            chosen = first;
                        } else if (chosen.after(last)) {
                            chosen = last;
                        }
                        listener.onTimeSelect(chosen.getTime(), ((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
