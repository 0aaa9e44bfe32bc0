/*
 * Binds MainActivity's views for ButterKnife. inject looks up each required view by id in the
 * source, casts it into the matching activity field, and gives the four tab labels and the centre
 * image a debouncing click listener that calls the activity's handler method. reset nulls the same
 * eight fields.
 */
package galsabex.showdo.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MainActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing, and its message names the quoted field and
   * method, so the layout must contain all eight ids. The target is final because the anonymous
   * listeners call it later.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.main.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rbMainSquare, "field 'rbMainSquare' and method 'rbMainSquare'");
    target.rbMainSquare = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.rbMainSquare();
        }
      });
    view = finder.findRequiredView(source, R.id.rbMainGroup, "field 'rbMainGroup' and method 'rbMainGroup'");
    target.rbMainGroup = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.rbMainGroup();
        }
      });
    view = finder.findRequiredView(source, R.id.rbMainFriend, "field 'rbMainFriend' and method 'rbMainFriend'");
    target.rbMainFriend = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.rbMainFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.rbMainCart, "field 'rbMainCart' and method 'rbMainCart'");
    target.rbMainCart = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.rbMainCart();
        }
      });
    target.bottom_title = (LinearLayout) finder.findRequiredView(source, R.id.bottom_title, "field 'bottom_title'");
    // Clicks on the centre image go to rbMainCarema, which does not share the field's name.
    view = finder.findRequiredView(source, R.id.rbmainZhongjian, "field 'rbmainZhongjian' and method 'rbMainCarema'");
    target.rbmainZhongjian = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.rbMainCarema();
        }
      });
    // The fugai view fills squareImage. main_xiaoxi_button is bound without a click listener.
    target.squareImage = (ImageView) finder.findRequiredView(source, R.id.fugai, "field 'squareImage'");
    view = finder.findRequiredView(source, R.id.main_xiaoxi_button, "field 'main_xiaoxi_button'");
    target.main_xiaoxi_button = (Button) view;
  }

  /**
   * Drops all eight view references. The click listeners set in inject stay on the views
   * themselves.
   */
  public static void reset(galsabex.showdo.main.MainActivity target) {
    target.rbMainSquare = null;
    target.rbMainGroup = null;
    target.rbMainFriend = null;
    target.rbMainCart = null;
    target.bottom_title = null;
    target.rbmainZhongjian = null;
    target.squareImage = null;
    target.main_xiaoxi_button = null;
  }
}
