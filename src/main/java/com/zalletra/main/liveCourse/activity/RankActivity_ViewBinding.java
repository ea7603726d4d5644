// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.liveCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RankActivity's background, back icon, description, list, and a row of head, name, score
 * and rank views, and routes taps on ivBack and ll2 to target.onViewClicked(View).
 */
public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131296781;

  private View view2131297021;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // The one-argument constructor searches the activity's decor view; call it only after
    // setContentView, since every lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // view carries each clickable view from lookup, to cast, to its stored field, to its listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView repeats the id so that a failed cast can report which view had the wrong class.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, so onViewClicked can tell ivBack from ll2.
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    // ll is bound as a plain field, while ll2 below has the same ConstraintLayout type plus a
    // click listener.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", ConstraintLayout.class);
    target.tvZhanwei = Utils.findRequiredViewAsType(source, R.id.tvZhanwei, "field 'tvZhanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", ConstraintLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above.
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvDesc = null;
    target.recyclerview = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvRank = null;
    target.ll = null;
    target.tvZhanwei = null;
    target.ll2 = null;

    // Both click listeners are removed before their view fields are dropped, so neither view keeps
    // the activity referenced through a listener.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
