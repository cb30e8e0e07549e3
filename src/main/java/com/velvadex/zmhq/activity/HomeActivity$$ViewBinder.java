/*
 * Connects a HomeActivity to the views of its inflated layout and later disconnects it. bind looks
 * up each required id in source and casts it into the matching target field. For clickable ids it
 * also attaches a debouncing listener that forwards to target.onViewClicked. The returned
 * InnerUnbinder keeps every view that got a listener so that unbind can remove them. Every lookup
 * is required, so bind must run only after the layout exists, and unbind may run only once per
 * bind.
 */
package com.velvadex.zmhq.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velvadex.zmhq.R;

public class HomeActivity$$ViewBinder<T extends com.velvadex.zmhq.activity.HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string only feeds
    // the error message, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    // castView converts the found View to the field's declared type (FrameLayout here), and a view
    // of another type fails with an error that names the field.
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    // The description names both the field and the method because this one view is assigned to
    // target.ivIconHome and also receives a click listener.
    view = finder.findRequiredView(source, R.id.ivIconHome, "field 'ivIconHome' and method 'onViewClicked'");
    target.ivIconHome = finder.castView(view, R.id.ivIconHome, "field 'ivIconHome'");
    // Recorded so that unbind can later detach the listener; the target field alone would not be
    // enough, because unbind nulls that field.
    unbinder.ivIconHomeView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked once rather than switching tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight clickable ids routes to this same method, which tells them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTextHome, "field 'tvTextHome' and method 'onViewClicked'");
    target.tvTextHome = finder.castView(view, R.id.tvTextHome, "field 'tvTextHome'");
    unbinder.tvTextHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIconVideo, "field 'ivIconVideo' and method 'onViewClicked'");
    target.ivIconVideo = finder.castView(view, R.id.ivIconVideo, "field 'ivIconVideo'");
    unbinder.ivIconVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTextVideo, "field 'tvTextVideo' and method 'onViewClicked'");
    target.tvTextVideo = finder.castView(view, R.id.tvTextVideo, "field 'tvTextVideo'");
    unbinder.tvTextVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only, with no listener, so the unbinder keeps no
    // reference to them and unbind just nulls the target fields.
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    target.iv_guanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    target.tv_guanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    view = finder.findRequiredView(source, R.id.iv_fujin, "field 'iv_fujin'");
    target.iv_fujin = finder.castView(view, R.id.iv_fujin, "field 'iv_fujin'");
    view = finder.findRequiredView(source, R.id.tv_fujin, "field 'tv_fujin'");
    target.tv_fujin = finder.castView(view, R.id.tv_fujin, "field 'tv_fujin'");
    // The rl_ views have no field on the target; the unbinder's reference is the only one kept,
    // and unbind needs it to clear the listener.
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
    unbinder.rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    unbinder.rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fujin, "method 'onViewClicked'");
    unbinder.rlFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guanzhu, "method 'onViewClicked'");
    unbinder.rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.velvadex.zmhq.activity.HomeActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View ivIconHomeView;

    View tvTextHomeView;

    View ivIconVideoView;

    View tvTextVideoView;

    View rlHomeView;

    View rlVideoView;

    View rlFujinView;

    View rlGuanzhuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having completed, since each recorded view is dereferenced here without a
     * null check.
     */
    protected void unbind(T target) {
      target.flContent = null;
      target.llBottom = null;
      ivIconHomeView.setOnClickListener(null);
      target.ivIconHome = null;
      tvTextHomeView.setOnClickListener(null);
      target.tvTextHome = null;
      ivIconVideoView.setOnClickListener(null);
      target.ivIconVideo = null;
      tvTextVideoView.setOnClickListener(null);
      target.tvTextVideo = null;
      target.iv_guanzhu = null;
      target.tv_guanzhu = null;
      target.iv_fujin = null;
      target.tv_fujin = null;
      rlHomeView.setOnClickListener(null);
      rlVideoView.setOnClickListener(null);
      rlFujinView.setOnClickListener(null);
      rlGuanzhuView.setOnClickListener(null);
    }
  }
}
