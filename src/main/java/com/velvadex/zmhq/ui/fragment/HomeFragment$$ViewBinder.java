/*
 * Binds the home screen's views to the fields of a HomeFragment (or a subclass) and routes its
 * clickable views to the fragment's single onViewClicked handler. bind looks up each view by id in
 * the given source, casts it to the field's declared type and assigns it. For every view that gets
 * a click listener, it also keeps that view in the returned InnerUnbinder. Calling unbind later
 * detaches those listeners and nulls the fragment's fields, so the views are no longer reachable
 * from the fragment.
 */
package com.velvadex.zmhq.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.ui.view.NoScrollListview;

/**
 * Typed on any subclass of HomeFragment so that a subclass with more bindings can reuse this
 * binder and extend it.
 */
public class HomeFragment$$ViewBinder<T extends com.velvadex.zmhq.ui.fragment.HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded in it as soon
    // as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, using the description string in the
    // message; castView then converts the view to the field's declared type, here LineChart.
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.chart_history, "field 'chart_history'");
    target.chart_history = finder.castView(view, R.id.chart_history, "field 'chart_history'");
    // The description names both the field and the click method, so an error for a missing
    // tv_address points at both uses of the view.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // Kept so unbind can remove the listener; nulling target.tvAddress alone would leave the
    // listener, and with it the fragment, attached to the view.
    unbinder.tvAddressView = view;
    // Every click listener in this method forwards to the same onViewClicked, which tells the
    // sources apart by view id; DebouncingOnClickListener drops repeat clicks that arrive before
    // the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_zoushi, "field 'tvZoushi' and method 'onViewClicked'");
    target.tvZoushi = finder.castView(view, R.id.tv_zoushi, "field 'tvZoushi'");
    unbinder.tvZoushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pingjun, "field 'tvPingjun' and method 'onViewClicked'");
    target.tvPingjun = finder.castView(view, R.id.tv_pingjun, "field 'tvPingjun'");
    unbinder.tvPingjunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    unbinder.tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
    target.viewHistory = view;
    view = finder.findRequiredView(source, R.id.view_zoushi, "field 'viewZoushi'");
    target.viewZoushi = view;
    view = finder.findRequiredView(source, R.id.view_pingjun, "field 'viewPingjun'");
    target.viewPingjun = view;
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = finder.castView(view, R.id.iv_focus, "field 'ivFocus'");
    unbinder.ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    unbinder.tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jicai, "field 'tvJiCai' and method 'onViewClicked'");
    target.tvJiCai = finder.castView(view, R.id.tv_jicai, "field 'tvJiCai'");
    unbinder.tvJiCaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoucai, "field 'tvShouCai' and method 'onViewClicked'");
    target.tvShouCai = finder.castView(view, R.id.tv_shoucai, "field 'tvShouCai'");
    unbinder.tvShouCaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'");
    target.rl_bar = finder.castView(view, R.id.rl_bar, "field 'rl_bar'");
    view = finder.findRequiredView(source, R.id.rl_line, "field 'rl_line'");
    target.rl_line = finder.castView(view, R.id.rl_line, "field 'rl_line'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rl_history'");
    target.rl_history = finder.castView(view, R.id.rl_history, "field 'rl_history'");
    // tv_qian and tv_hou have no field on the fragment, only a click method, so the unbinder is
    // the only holder of these views.
    view = finder.findRequiredView(source, R.id.tv_qian, "method 'onViewClicked'");
    unbinder.tvQianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hou, "method 'onViewClicked'");
    unbinder.tvHouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder subclass holding
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment plus every view given a click listener, which is exactly the set of
   * views whose listeners unbind must clear.
   */
  protected static class InnerUnbinder<T extends com.velvadex.zmhq.ui.fragment.HomeFragment> implements Unbinder {
    private T target;

    View tvAddressView;

    View tvZoushiView;

    View tvPingjunView;

    View tvHistoryView;

    View ivFocusView;

    View tvTimeView;

    View tvJiCaiView;

    View tvShouCaiView;

    View tvQianView;

    View tvHouView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: a second unbind finds it null and throws instead
      // of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload runs before target is cleared, so a subclass override still
      // receives the fragment.
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: detaches each stored click listener and nulls each fragment
     * field.
     */
    protected void unbind(T target) {
      target.chart = null;
      target.chart_history = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      target.listView = null;
      tvZoushiView.setOnClickListener(null);
      target.tvZoushi = null;
      tvPingjunView.setOnClickListener(null);
      target.tvPingjun = null;
      tvHistoryView.setOnClickListener(null);
      target.tvHistory = null;
      target.viewHistory = null;
      target.viewZoushi = null;
      target.viewPingjun = null;
      target.barChart = null;
      ivFocusView.setOnClickListener(null);
      target.ivFocus = null;
      tvTimeView.setOnClickListener(null);
      target.tvTime = null;
      tvJiCaiView.setOnClickListener(null);
      target.tvJiCai = null;
      tvShouCaiView.setOnClickListener(null);
      target.tvShouCai = null;
      target.scrollView = null;
      target.rl_bar = null;
      target.rl_line = null;
      target.rl_history = null;
      // These two views have no fragment field, so clearing their listeners is the only cleanup
      // for them.
      tvQianView.setOnClickListener(null);
      tvHouView.setOnClickListener(null);
    }
  }
}
