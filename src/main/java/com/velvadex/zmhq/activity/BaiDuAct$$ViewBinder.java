/*
 * Connects BaiDuAct's views to its fields and sends clicks on the three radius options and the
 * bottom panel to onViewClicked. bind finds each required view by id and casts it into the
 * matching field. For each clickable view, bind also stores the view in an InnerUnbinder and
 * attaches a debouncing click listener. unbind later nulls the same fields and removes those
 * listeners, so it must follow bind and can succeed only once.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velvadex.zmhq.R;

public class BaiDuAct$$ViewBinder<T extends BaiDuAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text passed with each lookup names the field, and the method where there is one, for the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    // The view is kept in the unbinder so unbind can remove its listener independently of the
    // activity field.
    unbinder.tv5View = view;
    // A debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
    unbinder.tv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'onViewClicked'");
    target.tv15 = finder.castView(view, R.id.tv_15, "field 'tv15'");
    unbinder.tv15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_address, tv_citys and tv_price are bound without click handlers, so the unbinder keeps no
    // view for them.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    unbinder.llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_citys, "field 'tv_citys'");
    target.tv_citys = finder.castView(view, R.id.tv_citys, "field 'tv_citys'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BaiDuAct> implements Unbinder {
    private T target;

    View tv5View;

    View tv10View;

    View tv15View;

    View llBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes exactly what bind did: it nulls every bound field and detaches all four click
     * listeners it set.
     */
    protected void unbind(T target) {
      target.mMapView = null;

      tv5View.setOnClickListener(null);
      target.tv5 = null;
      tv10View.setOnClickListener(null);
      target.tv10 = null;
      tv15View.setOnClickListener(null);
      target.tv15 = null;
      target.tv_address = null;
      llBottomView.setOnClickListener(null);
      target.ll_bottom = null;
      target.tv_citys = null;
      target.tv_price = null;
    }
  }
}
