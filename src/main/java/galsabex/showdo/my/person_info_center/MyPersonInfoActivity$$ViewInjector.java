/*
 * Looks up each view of the person-info screen in a source object through a ButterKnife Finder,
 * casts it and stores it in the matching field of a MyPersonInfoActivity. It also attaches
 * debounced click listeners that call the activity's handler methods. inject needs the layout to
 * exist already, because every lookup is required and findRequiredView throws when an id is
 * absent, using the quoted description in its message. The listeners capture the target, so clicks
 * reach whichever activity was injected. reset clears only the stored view fields; listeners
 * already set on the views stay attached.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

/**
 * Holds no state; both static methods work only on the activity passed to them.
 */
public class MyPersonInfoActivity$$ViewInjector {
  /**
   * source is the object the views are searched in; for an activity it is the activity itself. A
   * missing id stops injection at that lookup, so the fields before it are set and the later ones
   * are not. A layout id that refers to a view of another type fails at the cast.
   */
  public static void inject(final ButterKnife.Finder finder, final MyPersonInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_nickname, "field 'my_galsabex_personinfo_nickname'");
    target.my_galsabex_personinfo_nickname = (TextView) view;
    // This id is both stored and clickable, so the same view is cast and then given a listener.
    view = finder.findRequiredView(source, R.id.my_page_avatar, "field 'my_page_avatar' and method 'clickAvtar'");
    target.my_page_avatar = (ImageView) view;
    // DebouncingOnClickListener collapses a rapid repeat tap into one call, so a double tap on the
    // avatar opens the photo chooser once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAvtar();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_qrcode, "field 'my_galsabex_personinfo_qrcode'");
    target.my_galsabex_personinfo_qrcode = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_address, "field 'my_galsabex_personinfo_address'");
    target.my_galsabex_personinfo_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_gender, "field 'my_galsabex_personinfo_gender'");
    target.my_galsabex_personinfo_gender = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_area, "field 'my_galsabex_personinfo_area'");
    target.my_galsabex_personinfo_area = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_sign, "field 'my_galsabex_personinfo_sign'");
    target.my_galsabex_personinfo_sign = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_avatar_bg, "field 'my_galsabex_personinfo_avatar_bg'");
    target.my_galsabex_personinfo_avatar_bg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
    target.my_gouwudai_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_phone_content, "field 'my_galsabex_bind_phone_content'");
    target.my_galsabex_bind_phone_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_wechat_content, "field 'my_galsabex_bind_wechat_content'");
    target.my_galsabex_bind_wechat_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_weibo_content, "field 'my_galsabex_bind_weibo_content'");
    target.my_galsabex_bind_weibo_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_QQ_content, "field 'my_galsabex_bind_QQ_content'");
    target.my_galsabex_bind_QQ_content = (TextView) view;
    // From here on the views are click targets only: they are looked up to attach a listener but
    // are not kept in the activity.
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_address_rel, "method 'clickAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.my_personinfo_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.my_gouwudai_iv_rel, "method 'intoCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.intoCart();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_qrcode_rel, "method 'clickQR'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickQR();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_nickname_rel, "method 'clickNickname'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickNickname();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_gender_rel, "method 'clickGender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickGender();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_area_rel, "method 'clickArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickArea();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_personinfo_sign_rel, "method 'clickSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSign();
        }
      });
    // The four bind rows call methods named like their ids; each of those methods decides for
    // itself whether binding is allowed.
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_phone_go, "method 'my_galsabex_bind_phone_go'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_galsabex_bind_phone_go();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_wechat_go, "method 'my_galsabex_bind_wechat_go'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_galsabex_bind_wechat_go();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_weibo_go, "method 'my_galsabex_bind_weibo_go'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_galsabex_bind_weibo_go();
        }
      });
    view = finder.findRequiredView(source, R.id.my_galsabex_bind_QQ_go, "method 'my_galsabex_bind_QQ_go'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_galsabex_bind_QQ_go();
        }
      });
  }

  /**
   * Nulls the 13 stored views so the activity no longer references them; the click-only views were
   * never stored and need nothing here.
   */
  public static void reset(MyPersonInfoActivity target) {
    target.my_galsabex_personinfo_nickname = null;
    target.my_page_avatar = null;
    target.my_galsabex_personinfo_qrcode = null;
    target.my_galsabex_personinfo_address = null;
    target.my_galsabex_personinfo_gender = null;
    target.my_galsabex_personinfo_area = null;
    target.my_galsabex_personinfo_sign = null;
    target.my_galsabex_personinfo_avatar_bg = null;
    target.my_gouwudai_count = null;
    target.my_galsabex_bind_phone_content = null;
    target.my_galsabex_bind_wechat_content = null;
    target.my_galsabex_bind_weibo_content = null;
    target.my_galsabex_bind_QQ_content = null;
  }
}
