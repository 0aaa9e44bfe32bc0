/*
 * Binds the add-address screen's views to the fields of AddAddressActivity and routes their clicks
 * to its handler methods. inject looks up each view in source through finder, casts it to its
 * field's type and, for the area, confirm and back views, attaches a DebouncingOnClickListener
 * that calls the matching activity method. reset later clears the six view fields that inject
 * filled.
 */
package galsabex.showdo.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.switchButton.EasySwitchButton;

public class AddAddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
        View view;
        // The text argument names what the view is bound to, so a missing view can be reported by
        // that name.
        view = finder.findRequiredView(source, R.id.add_recivier, "field 'add_recivier'");
        target.add_recivier = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_area, "field 'add_area' and method 'clickAddArea'");
        target.add_area = (TextView) view;
        // A debouncing listener ignores repeated clicks in quick succession, so a fast double tap
        // opens the area picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.clickAddArea();
            }
        });
        view = finder.findRequiredView(source, R.id.add_detail_address, "field 'add_detail_address'");
        target.add_detail_address = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_tel, "field 'add_tel'");
        target.add_tel = (EditText) view;
        view = finder.findRequiredView(source, R.id.default_switch, "field 'default_switch'");
        target.default_switch = (EasySwitchButton) view;
        view = finder.findRequiredView(source, R.id.confirm_add_address, "field 'confirm_add_address' and method 'clickAddAddressSubmit'");
        target.confirm_add_address = (RelativeLayout) view;
        // The same debouncing keeps a double tap from sending the add request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.clickAddAddressSubmit();
            }
        });
        // The back view has no field on the activity, so only its listener is attached and reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.get_psd_back, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.clickBack();
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners stay attached to the views.
     */
    public static void reset(AddAddressActivity target) {
        target.add_recivier = null;
        target.add_area = null;
        target.add_detail_address = null;
        target.add_tel = null;
        target.default_switch = null;
        target.confirm_add_address = null;
    }
}
