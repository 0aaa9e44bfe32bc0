/*
 * Binds MyPersonInfoModifyActivity's view fields to the views in its inflated layout and wires its
 * done and back controls to its click handlers; reset clears the same fields again. inject must
 * run before the activity touches any field, which the ButterKnife.inject call in onCreate
 * ensures.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class MyPersonInfoModifyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyPersonInfoModifyActivity target, Object source) {
    View view;
    // findRequiredView fails, reporting the given description, when the id is absent from the
    // layout, so every field assigned here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.title_tx, "field 'title_tx'");
    target.title_tx = (TextView) view;
    view = finder.findRequiredView(source, R.id.nick_name_et, "field 'nick_name_et'");
    target.nick_name_et = (EditText) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.female, "field 'female'");
    target.female = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.sign_et, "field 'sign_et'");
    target.sign_et = (EditText) view;
    view = finder.findRequiredView(source, R.id.sign_modify_num, "field 'sign_modify_num'");
    target.sign_modify_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.modify_done, "field 'mModifyDoneTv' and method 'clickModifyDone'");
    target.mModifyDoneTv = (TextView) view;
    // The debouncing listener drops a click that arrives in quick succession after the previous
    // one, so a double tap starts only one modify request.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickModifyDone();
        }
      });
    // The back control gets no field, only a listener, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.modify_back, "method 'clickModifyBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickModifyBack();
        }
      });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views themselves.
   */
  public static void reset(MyPersonInfoModifyActivity target) {
    target.title_tx = null;
    target.nick_name_et = null;
    target.radio_group = null;
    target.male = null;
    target.female = null;
    target.sign_et = null;
    target.sign_modify_num = null;
    target.mModifyDoneTv = null;
  }
}
