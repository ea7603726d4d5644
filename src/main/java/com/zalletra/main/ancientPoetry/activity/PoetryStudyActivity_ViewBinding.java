// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.ancientPoetry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seventeen view fields of PoetryStudyActivity. Seven of them, mainTopLeft, imgPlayMode,
 * tvPlayAll, tvClass, imgLast, imgPlay and imgNext, forward taps to target.onViewClicked(View);
 * unbind nulls all seventeen and detaches the seven listeners.
 */
public class PoetryStudyActivity_ViewBinding implements Unbinder {
  private PoetryStudyActivity target;

  /**
   * These seven fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131297841;

  private View view2131296722;

  private View view2131298139;

  private View view2131297755;

  private View view2131296683;

  private View view2131296721;

  private View view2131296706;

  /**
   * Searches the activity window's decor view, so call it only after setContentView; before that,
   * the first lookup throws.
   */
  @UiThread
  public PoetryStudyActivity_ViewBinding(PoetryStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in order; the first id that is missing, or that is bound to a view of another
   * class, stops binding with an IllegalStateException naming that field, which leaves the earlier
   * fields set and the later ones null.
   */
  @UiThread
  public PoetryStudyActivity_ViewBinding(final PoetryStudyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener ignores a tap that comes in before the previous one has been
    // handled, so a fast double tap on a control calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the one onViewClicked, so the activity must
        // branch on that view, for example on its id, to tell the seven controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_mode, "field 'imgPlayMode' and method 'onViewClicked'");
    target.imgPlayMode = Utils.castView(view, R.id.img_play_mode, "field 'imgPlayMode'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    target.relClass = Utils.findRequiredViewAsType(source, R.id.rel_class, "field 'relClass'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // viewBar is a plain View, so findRequiredView is enough and no type is checked.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    view = Utils.findRequiredView(source, R.id.tv_play_all, "field 'tvPlayAll' and method 'onViewClicked'");
    // The layout must use DrawableTextView at tv_play_all, and at tv_class below; a plain TextView
    // there fails the cast and throws.
    target.tvPlayAll = Utils.castView(view, R.id.tv_play_all, "field 'tvPlayAll'", DrawableTextView.class);
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", DrawableTextView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five fields, seekbar among them, get no listeners here, so any seek or
    // progress handling must be attached by the activity.
    target.relControl = Utils.findRequiredViewAsType(source, R.id.rel_control, "field 'relControl'", RelativeLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvPalyTitle = Utils.findRequiredViewAsType(source, R.id.tv_paly_title, "field 'tvPalyTitle'", TextView.class);
  }

  /**
   * Detaches each listener as well as nulling the fields, because each anonymous listener holds
   * the final target and would keep the activity reachable from its view.
   */
  @Override
  @CallSuper
  public void unbind() {
    PoetryStudyActivity target = this.target;
    // Throws on a second call; target is nulled before anything else, so this check catches the
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.imgPlayMode = null;
    target.mainTopTitle = null;
    target.linearTitle = null;
    target.relClass = null;
    target.recylerView = null;
    target.viewBar = null;
    target.tvPlayAll = null;
    target.tvClass = null;
    target.imgLast = null;
    target.imgPlay = null;
    target.imgNext = null;
    target.relControl = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.seekbar = null;
    target.tvPalyTitle = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
