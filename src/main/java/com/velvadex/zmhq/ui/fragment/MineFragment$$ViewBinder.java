/*
 * Connects MineFragment's annotated view fields and its one click handler to the inflated layout,
 * and later undoes that link. bind looks up each id in source through the Finder, casts the view
 * into the target's field, and gives eight views a debounced listener that forwards to
 * target.onViewClicked. Each view that gets a listener is also kept in an InnerUnbinder, which
 * bind returns. Calling its unbind once clears those listeners and nulls the fields; a second call
 * throws.
 */
package com.velvadex.zmhq.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class MineFragment$$ViewBinder<T extends com.velvadex.zmhq.ui.fragment.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // the layout must contain every id looked up here. The same View is cast into the field and
    // also kept for unbinding.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    unbinder.ivHeadView = view;
    // Rapid repeat clicks are dropped before doClick runs. Each click passes the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    unbinder.tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone, tvType and tvNowCode are only stored in fields, with no listener and no unbinder
    // slot.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    unbinder.llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    unbinder.llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    unbinder.llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_now_code, "field 'tvNowCode'");
    target.tvNowCode = finder.castView(view, R.id.tv_now_code, "field 'tvNowCode'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    unbinder.tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_exit and ll_chang_psw get only a click listener and have no field in the fragment, so
    // the unbinder holds the only reference to them.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    unbinder.btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chang_psw, "method 'onViewClicked'");
    unbinder.llChangPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that received a listener, so unbind can reach them after bind
   * has returned.
   */
  protected static class InnerUnbinder<T extends com.velvadex.zmhq.ui.fragment.MineFragment> implements Unbinder {
    private T target;

    View ivHeadView;

    View tvNameView;

    View llPhoneView;

    View llTypeView;

    View llHelpView;

    View tvUpdateView;

    View btnExitView;

    View llChangPswView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is cleared after the first unbind, so a second call
      // fails here instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all eight listeners set in bind and nulls all nine fields it assigned. A subclass
     * returned from createUnbinder can extend this.
     */
    protected void unbind(T target) {
      ivHeadView.setOnClickListener(null);
      target.ivHead = null;
      tvNameView.setOnClickListener(null);
      target.tvName = null;
      target.tvPhone = null;
      llPhoneView.setOnClickListener(null);
      target.llPhone = null;
      target.tvType = null;
      llTypeView.setOnClickListener(null);
      target.llType = null;
      llHelpView.setOnClickListener(null);
      target.llHelp = null;
      target.tvNowCode = null;
      tvUpdateView.setOnClickListener(null);
      target.tvUpdate = null;
      btnExitView.setOnClickListener(null);
      llChangPswView.setOnClickListener(null);
    }
  }
}
