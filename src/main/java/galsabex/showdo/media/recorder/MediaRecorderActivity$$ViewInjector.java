/*
 * Binds the recorder screen's views to MediaRecorderActivity fields and wires click handlers to
 * its methods. inject must run after the layout is set, because every lookup is required. reset
 * later clears the view fields so the activity no longer holds them.
 */
package galsabex.showdo.media.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MediaRecorderActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field and method being bound, which is used in the
   * failure report when the id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final MediaRecorderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_recorder_play, "field 'media_recorder_play' and method 'clickPlayButton'");
    target.media_recorder_play = (ImageView) view;
    // The debouncing wrapper drops a second click that arrives before the first one has finished
    // being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickPlayButton();
        }
      });
    view = finder.findRequiredView(source, R.id.media_recorder_ok, "field 'media_recorder_ok' and method 'clickRecorderOk'");
    target.media_recorder_ok = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickRecorderOk();
        }
      });
    // Views with no click method are cast straight into their fields, with no listener attached.
    target.recorder_time = (TextView) finder.findRequiredView(source, R.id.recorder_time, "field 'recorder_time'");
    view = finder.findRequiredView(source, R.id.click_shoot_text, "field 'click_shoot_text'");
    target.click_shoot_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.media_recorder_surfaceview, "field 'media_recorder_surfaceview'");
    target.media_recorder_surfaceview = (MovieRecorderView) view;
    view = finder.findRequiredView(source, R.id.media_recorder_surfaceview_rel, "field 'media_recorder_surfaceview_rel'");
    target.media_recorder_surfaceview_rel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.media_recorder_change, "field 'media_recorder_change' and method 'clickChange'");
    target.media_recorder_change = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickChange();
        }
      });
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar111, "field 'mProgressBar'");
    // The back and import views bind only a click method and are kept in no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.media_recorder_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.media_recorder_daorushipin, "method 'clickDaoru'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickDaoru();
        }
      });
  }

  /**
   * Nulls only the fields; the listeners set by inject stay on the views.
   */
  public static void reset(MediaRecorderActivity target) {
    target.media_recorder_play = null;
    target.media_recorder_ok = null;
    target.recorder_time = null;
    target.click_shoot_text = null;
    target.media_recorder_surfaceview = null;
    target.media_recorder_surfaceview_rel = null;
    target.media_recorder_change = null;
    target.mProgressBar = null;
  }
}
