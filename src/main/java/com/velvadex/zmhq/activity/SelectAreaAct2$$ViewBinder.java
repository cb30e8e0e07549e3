/*
 * Binds SelectAreaAct2's list view field and gives its back arrow a debounced listener that calls
 * the no-argument onViewClicked. The returned InnerUnbinder nulls the field and clears the
 * listener once, and throws if unbind is called again.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class SelectAreaAct2$$ViewBinder<T extends SelectAreaAct2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview_1, "field 'listview1'");
    // The back arrow has no activity field, so the unbinder's ivBack is the only reference used
    // later to clear its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectAreaAct2> implements Unbinder {
    private T target;

    View ivBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been set to null, a repeat unbind throws here instead of clearing views a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listview1 = null;
      ivBack.setOnClickListener(null);
    }
  }
}
