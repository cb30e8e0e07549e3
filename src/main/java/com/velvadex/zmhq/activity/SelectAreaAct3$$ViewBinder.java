/*
 * Connects SelectAreaAct3 to its layout. bind looks up the list view and the back button in
 * source, puts the list into the activity's listview1 field and sends back-button clicks to
 * onViewClicked. It returns an unbinder that later undoes both steps.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class SelectAreaAct3$$ViewBinder<T extends SelectAreaAct3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The list view is required, so binding fails here if the layout lacks listview_1.
    view = finder.findRequiredView(source, R.id.listview_1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview_1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept on the unbinder so that unbind can remove the click listener from that
    // same view.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAreaAct3> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listview1 = null;

      backView.setOnClickListener(null);
    }
  }
}
