/*
 * Binds MainActivityNew's views. inject looks up each id in source through the ButterKnife finder,
 * casts the view into the matching field of target, and gives the five LinearLayouts a click
 * listener that forwards to target.click. reset clears all fifteen fields again. Every view is
 * required, and the lookups run in the order written.
 */
package galsabex.showdo.view.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MainActivityNew$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing and puts the quoted description in its message.
   * Views looked up before that point stay assigned. A view of another class fails the cast with
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.view.main.MainActivityNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'click'");
    target.tuijian = (LinearLayout) view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass. That state is shared by all its instances, so a fast second tap on any of
    // these five views is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All five listeners call the same method with the tapped view, so click has to tell the
          // tabs apart by that view.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.faxian, "field 'faxian' and method 'click'");
    target.faxian = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'click'");
    target.guanzhu = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.haowu, "field 'haowu' and method 'click'");
    target.haowu = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wo, "field 'wo' and method 'click'");
    target.wo = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // img1 to img5 and tv1 to tv5 are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    target.img5 = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = (TextView) view;
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay on the views.
   */
  public static void reset(galsabex.showdo.view.main.MainActivityNew target) {
    target.tuijian = null;
    target.faxian = null;
    target.guanzhu = null;
    target.haowu = null;
    target.wo = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
