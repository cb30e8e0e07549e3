/*
 * Binds LoginAct's two EditText fields and wires five clickable ids to target.onViewClicked,
 * returning an InnerUnbinder that later clears them. Only the two input fields are set on the
 * target. The five click-only views are held by the unbinder alone, which is how unbind reaches
 * them to remove their listeners. Each lookup is required, so bind fails if the layout lacks any
 * of the seven ids, and unbind throws when called a second time.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class LoginAct$$ViewBinder<T extends com.velvadex.zmhq.activity.LoginAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing et_name fails here; the quoted text only labels the error.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    // iv_back has no field on the target; the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap on btn_login from
    // starting two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    unbinder.ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_wx, "method 'onViewClicked'");
    unbinder.ivLoginWxView = view;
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

  /**
   * Holds the target until unbind and the five views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends com.velvadex.zmhq.activity.LoginAct> implements Unbinder {
    private T target;

    View ivBackView;

    View tvRegisterView;

    View btnLoginView;

    View ivLoginQqView;

    View ivLoginWxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dereferences each stored view without a null check, so it assumes bind finished.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etPsw = null;
      ivBackView.setOnClickListener(null);
      tvRegisterView.setOnClickListener(null);
      btnLoginView.setOnClickListener(null);
      ivLoginQqView.setOnClickListener(null);
      ivLoginWxView.setOnClickListener(null);
    }
  }
}
