/*
 * Wires the views of a FujinDetailsFragment. bind looks up each required view by resource id in
 * source through the Finder, casts it to the field's type and stores it on the target. For the
 * eight clickable ids it also attaches a debouncing click listener that forwards to
 * target.onViewClicked. Every view given a listener is recorded on the InnerUnbinder that bind
 * returns, so unbind can later detach those listeners and null every field bind set. bind must run
 * before the fragment touches its fields, and each returned unbinder can be unbound only once.
 */
package com.velvadex.zmhq.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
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
 * T may be FujinDetailsFragment or any subclass of it, so the same bindings serve both.
 * createUnbinder is the hook that decides which unbinder records the clickable views.
 */
public class FujinDetailsFragment$$ViewBinder<T extends FujinDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from source, so every id
    // listed here must exist in the inflated layout. The description string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.chart_history, "field 'chart_history'");
    target.chart_history = (LineChart) finder.castView(view, R.id.chart_history, "field 'chart_history'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (LineChart) finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (NoScrollListview) finder.castView(view, R.id.list_view, "field 'listView'");
    // tv_zoushi both fills tvZoushi and gets a click listener. The view is also kept on the
    // unbinder, because unbind removes listeners through these unbinder fields, not through the
    // target's fields.
    view = finder.findRequiredView(source, R.id.tv_zoushi, "field 'tvZoushi' and method 'onViewClicked'");
    target.tvZoushi = (TextView) finder.castView(view, R.id.tv_zoushi, "field 'tvZoushi'");
    unbinder.zoushiView = view;
    // Every clickable id gets its own listener instance, but all of them call the single
    // onViewClicked, which tells the ids apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pingjun, "field 'tvPingjun' and method 'onViewClicked'");
    target.tvPingjun = (TextView) finder.castView(view, R.id.tv_pingjun, "field 'tvPingjun'");
    unbinder.pingjunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = (TextView) finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    unbinder.historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are plain View fields, so no cast is needed before assigning them.
    view = finder.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
    target.viewHistory = view;
    view = finder.findRequiredView(source, R.id.view_zoushi, "field 'viewZoushi'");
    target.viewZoushi = view;
    view = finder.findRequiredView(source, R.id.view_pingjun, "field 'viewPingjun'");
    target.viewPingjun = view;
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = (BarChart) finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.tv_jicai, "field 'tvJiCai' and method 'onViewClicked'");
    target.tvJiCai = (TextView) finder.castView(view, R.id.tv_jicai, "field 'tvJiCai'");
    unbinder.jicaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoucai, "field 'tvShouCai' and method 'onViewClicked'");
    target.tvShouCai = (TextView) finder.castView(view, R.id.tv_shoucai, "field 'tvShouCai'");
    unbinder.shoucaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'");
    target.rl_bar = (RelativeLayout) finder.castView(view, R.id.rl_bar, "field 'rl_bar'");
    view = finder.findRequiredView(source, R.id.rl_line, "field 'rl_line'");
    target.rl_line = (RelativeLayout) finder.castView(view, R.id.rl_line, "field 'rl_line'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rl_history'");
    target.rl_history = (RelativeLayout) finder.castView(view, R.id.rl_history, "field 'rl_history'");
    // tv_qian and tv_hou have no field on the target. They are bound only for their click
    // listener, so the unbinder field is the only reference kept to each of them.
    view = finder.findRequiredView(source, R.id.tv_qian, "method 'onViewClicked'");
    unbinder.qianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hou, "method 'onViewClicked'");
    unbinder.houView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Called once per bind. A subclass can override it to return an InnerUnbinder subclass whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the eight views whose listeners must be removed. bind writes
   * the package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends com.velvadex.zmhq.ui.fragment.FujinDetailsFragment> implements Unbinder {
    private T target;

    View zoushiView;

    View pingjunView;

    View historyView;

    View jicaiView;

    View shoucaiView;

    View timeView;

    View qianView;

    View houView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbind(target) is what makes the check above fire on a repeat call.
      // It also drops this unbinder's reference to the fragment.
      target = null;
    }

    /**
     * Nulls each field that bind set and resets each stored clickable view's listener to null, so
     * the views stop holding the anonymous listeners that reference target.
     */
    protected void unbind(T target) {
      target.chart_history = null;
      target.chart = null;
      target.tvAddress = null;
      target.listView = null;
      zoushiView.setOnClickListener(null);
      target.tvZoushi = null;
      pingjunView.setOnClickListener(null);
      target.tvPingjun = null;
      historyView.setOnClickListener(null);
      target.tvHistory = null;
      target.viewHistory = null;
      target.viewZoushi = null;
      target.viewPingjun = null;
      target.barChart = null;
      jicaiView.setOnClickListener(null);
      target.tvJiCai = null;
      shoucaiView.setOnClickListener(null);
      target.tvShouCai = null;
      timeView.setOnClickListener(null);
      target.tvTime = null;
      target.rl_bar = null;
      target.rl_line = null;
      target.rl_history = null;
      qianView.setOnClickListener(null);
      houView.setOnClickListener(null);
    }
  }
}
