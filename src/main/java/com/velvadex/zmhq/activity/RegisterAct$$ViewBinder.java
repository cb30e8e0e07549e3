/*
 * Looks up each view that RegisterAct needs by id in the given source, casts it into the
 * activity's matching field, and attaches debounced click listeners that all call the activity's
 * single onViewClicked(View) handler. bind returns an InnerUnbinder that holds on to every view
 * carrying a listener. Later, unbind can detach those listeners and null the activity's fields. An
 * unbinder can be used only once, because it drops its target after the first unbind.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class RegisterAct$$ViewBinder<T extends RegisterAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder while this
    // method fills in the same view references.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the source, findRequiredView fails with an error that names the
    // description string, so the quoted field and method names only serve error messages.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_again, "field 'etPswAgain'");
    target.etPswAgain = finder.castView(view, R.id.et_psw_again, "field 'etPswAgain'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The raw view is kept on the unbinder because unbind must later clear this listener, and the
    // activity's field is nulled at that point.
    unbinder.tvArea = view;
    // A DebouncingOnClickListener drops a second tap that arrives before the first has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType' and method 'onViewClicked'");
    target.tvUserType = finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
    unbinder.tvUserType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow gets a listener but no activity field, so the unbinder's ivBack is the only
    // reference left for clearing it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBack = view;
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
   * Holds the target plus the four clickable views, and is returned to whoever called bind so that
   * the bindings can be released later.
   */
  protected static class InnerUnbinder<T extends RegisterAct> implements Unbinder {
    private T target;

    View tvArea;

    View tvUserType;

    View btnRegister;

    View ivBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, rather than touching views that were
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, and ivBack only has its listener
     * cleared because the activity holds no field for it.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etPsw = null;
      target.etPswAgain = null;
      target.etPhone = null;
      tvArea.setOnClickListener(null);
      target.tvArea = null;
      tvUserType.setOnClickListener(null);
      target.tvUserType = null;
      target.etCode = null;
      btnRegister.setOnClickListener(null);
      target.btnRegister = null;
      ivBack.setOnClickListener(null);
    }
  }
}
