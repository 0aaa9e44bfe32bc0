/*
 * Looks up each required view of a MediaRecorderFullScreenActivity from the given source, stores
 * six of them in the activity's fields and attaches click listeners that call its handler methods.
 * inject must run after the layout is set, because every lookup is required; reset undoes only the
 * field assignments.
 */
package galsabex.showdo.media.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MediaRecorderFullScreenActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MediaRecorderFullScreenActivity target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent, and the description string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.media_recorder_play, "field 'media_recorder_play' and method 'clickPlayButton'");
    target.media_recorder_play = (ImageView) view;
    // DebouncingOnClickListener, from ButterKnife, ignores a repeat click in the same frame, so a
    // double tap calls clickPlayButton once rather than toggling twice.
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
    view = finder.findRequiredView(source, R.id.recorder_time, "field 'recorder_time'");
    target.recorder_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.media_recorder_surfaceview, "field 'media_recorder_surfaceview'");
    target.media_recorder_surfaceview = (MediaRecorderFullscreenView) view;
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
    // The back and import views are bound only for their clicks and get no field, so reset has
    // nothing of theirs to clear.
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
   * Nulls the six view fields so the activity no longer refers to the views; the listeners set by
   * inject stay on the views.
   */
  public static void reset(MediaRecorderFullScreenActivity target) {
    target.media_recorder_play = null;
    target.media_recorder_ok = null;
    target.recorder_time = null;
    target.media_recorder_surfaceview = null;
    target.media_recorder_surfaceview_rel = null;
    target.media_recorder_change = null;
  }
}
