/*
 * Binds the views of a MenuTypeFragmentLib layout to that fragment's fields and routes clicks on
 * four of them to its onViewClicked handler. The constructor looks up each view by id under
 * source, checks its type and assigns it straight into a target field. A missing or mistyped view
 * fails there, and the error carries the quoted field name. Views that also get a click handler
 * are kept in the ...ClickView fields so that unbind can detach their listeners. unbind may run
 * once per binding: it clears every bound field and each listener, and a second call throws.
 */
package com.sollaza.jay.tallybook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaza.jay.tallybook.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.github.mikephil.charting.charts.PieChart;

public class MenuTypeFragmentLib_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MenuTypeFragmentLib target;

    /**
     * Held only so unbind can remove the listener set on the layout_center view. The three fields
     * below do the same for layout_data, item_type and item_other.
     */
    private View layoutCenterClickView;
    private View layoutDataClickView;
    private View itemTypeClickView;
    private View itemOtherClickView;

    public MenuTypeFragmentLib_ViewBinding(final MenuTypeFragmentLib target, View source) {
        this.target = target;

        View view;
        // A view with no click handler goes through findRequiredViewAsType, which finds and casts
        // it in one step.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", PieChart.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.centerMoney = Utils.findRequiredViewAsType(source, R.id.center_money, "field 'centerMoney'", TextView.class);
        // A view with a click handler is first found as a plain View. The same object is then cast
        // into the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.layout_center, "field 'layoutCenter' and method 'onViewClicked'");
        target.layoutCenter = Utils.castView(view, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
        layoutCenterClickView = view;
        // DebouncingOnClickListener filters out repeated rapid clicks, then passes the clicked
        // view on, so one onViewClicked method serves all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", ImageView.class);
        target.dataYear = Utils.findRequiredViewAsType(source, R.id.data_year, "field 'dataYear'", TextView.class);
        target.dataMonth = Utils.findRequiredViewAsType(source, R.id.data_month, "field 'dataMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onViewClicked'");
        target.layoutData = Utils.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
        layoutDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cashSurplus = Utils.findRequiredViewAsType(source, R.id.cash_surplus, "field 'cashSurplus'", TextView.class);
        target.cashCompared = Utils.findRequiredViewAsType(source, R.id.cash_compared, "field 'cashCompared'", TextView.class);
        target.circleBg = Utils.findRequiredViewAsType(source, R.id.circle_bg, "field 'circleBg'", CircleImageView.class);
        target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
        target.layoutCircle = Utils.findRequiredViewAsType(source, R.id.layout_circle, "field 'layoutCircle'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.rankTitle = Utils.findRequiredViewAsType(source, R.id.rank_title, "field 'rankTitle'", TextView.class);
        target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", RelativeLayout.class);
        target.otherMoney = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'otherMoney'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.item_type, "field 'itemType' and method 'onViewClicked'");
        target.itemType = Utils.castView(view, R.id.item_type, "field 'itemType'", RelativeLayout.class);
        itemTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_other, "field 'itemOther' and method 'onViewClicked'");
        target.itemOther = Utils.castView(view, R.id.item_other, "field 'itemOther'", RelativeLayout.class);
        itemOtherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.layoutTypedata = Utils.findRequiredViewAsType(source, R.id.layout_typedata, "field 'layoutTypedata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so that the guard and the clearing below still have it
        // after the field is set to null.
        MenuTypeFragmentLib target = this.target;
        // Only the first call gets past this check. After it the field is null, so a repeat call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the fragment keeps no references to views of a layout
        // that is gone.
        target.mChart = null;
        target.centerTitle = null;
        target.centerMoney = null;
        target.layoutCenter = null;
        target.centerImg = null;
        target.dataYear = null;
        target.dataMonth = null;
        target.layoutData = null;
        target.cashSurplus = null;
        target.cashCompared = null;
        target.circleBg = null;
        target.circleImg = null;
        target.layoutCircle = null;
        target.title = null;
        target.money = null;
        target.rankTitle = null;
        target.layoutOther = null;
        target.otherMoney = null;
        target.swipe = null;
        target.itemType = null;
        target.itemOther = null;
        target.rvList = null;
        target.layoutTypedata = null;

        // Each anonymous listener captured the target fragment. Removing it from its view drops
        // that reference, and then the view itself is forgotten.
        layoutCenterClickView.setOnClickListener(null);
        layoutCenterClickView = null;
        layoutDataClickView.setOnClickListener(null);
        layoutDataClickView = null;
        itemTypeClickView.setOnClickListener(null);
        itemTypeClickView = null;
        itemOtherClickView.setOnClickListener(null);
        itemOtherClickView = null;
    }
}
