/*
 * Binds ChangePsw's three password fields from the layout and sends clicks on the back and change
 * buttons to onViewClicked. The two buttons have no fields on the activity; the InnerUnbinder
 * keeps them so unbind can detach their listeners. unbind nulls the fields and removes the
 * listeners, and it works once; a second call throws.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class ChangePsw$$ViewBinder<T extends ChangePsw> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_old_psw, "field 'etOldPsw'");
    target.etOldPsw = finder.castView(view, R.id.et_old_psw, "field 'etOldPsw'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_again, "field 'etPswAgain'");
    target.etPswAgain = finder.castView(view, R.id.et_psw_again, "field 'etPswAgain'");
    // The back button has only a click handler and no field, so only the unbinder keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap on change submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePsw> implements Unbinder {
    private T target;

    View backView;

    View changeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind: it nulls the three EditText fields and detaches both button listeners.
     */
    protected void unbind(T target) {
      target.etOldPsw = null;
      target.etPsw = null;
      target.etPswAgain = null;

      backView.setOnClickListener(null);
      changeView.setOnClickListener(null);
    }
  }
}
