/*
 * Connects the bind-phone activity to its inflated layout. inject looks up each view by resource
 * id, casts it to the type of the matching activity field and stores it there. It also wraps four
 * click handlers in debouncing listeners that call the activity's methods. reset clears the same
 * fields afterwards. The activity calls ButterKnife.inject(this) right after setContentView, so
 * every id looked up here must exist in that layout.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyPersonInfoBindPhoneActivity$$ViewInjector
{
	/**
	 * Each lookup uses findRequiredView, so a missing id stops injection with an error carrying
	 * the quoted description. Each cast fails if the layout uses a different widget type for that
	 * id. target is final so the anonymous listeners can call it later.
	 */
	public static void inject(ButterKnife.Finder finder, final MyPersonInfoBindPhoneActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.bind_phone_step1, "field 'bind_phone_step1'");
		target.bind_phone_step1 = (LinearLayout)view;
		view = finder.findRequiredView(source, R.id.bind_phone_step2, "field 'bind_phone_step2'");
		target.bind_phone_step2 = (LinearLayout)view;
		view = finder.findRequiredView(source, R.id.bind_phone_edit_phone, "field 'bind_phone_edit_phone'");
		target.bind_phone_edit_phone = (EditText)view;
		view = finder.findRequiredView(source, R.id.bind_phone_text_phone, "field 'bind_phone_text_phone'");
		target.bind_phone_text_phone = (EditText)view;
		view = finder.findRequiredView(source, R.id.bind_phone_edit_code, "field 'bind_phone_edit_code'");
		target.bind_phone_edit_code = (EditText)view;
		// This view is both stored in a field and given a click handler, which is why its
		// description names a field and a method.
		view = finder.findRequiredView(source, R.id.bind_phone_get_code, "field 'bind_phone_get_code' and method 'getCode'");
		target.bind_phone_get_code = (TextView)view;
		// DebouncingOnClickListener drops clicks that arrive before the main thread's next
		// message, so a quick double tap runs getCode once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(
					android.view.View p0
			)
			{
				target.getCode();
			}
		});
		view = finder.findRequiredView(source, R.id.bind_phone_submit, "field 'bind_phone_submit' and method 'bind_phone_submit'");
		target.bind_phone_submit = (TextView)view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(
					android.view.View p0
			)
			{
				target.bind_phone_submit();
			}
		});
		// The id bind_phone_edit_password lands in the field phone_edit_password, and the
		// description string follows the field name rather than the id.
		view = finder.findRequiredView(source, R.id.bind_phone_edit_password, "field 'phone_edit_password'");
		target.phone_edit_password = (EditText)view;
		view = finder.findRequiredView(source, R.id.bind_phone_back, "field 'bind_phone_back'");
		target.bind_phone_back = (ImageView)view;
		view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
		target.head_name = (TextView)view;
		// Only a click handler is bound for head_common_back and bind_phone_next. No field holds
		// these views, so reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(
					android.view.View p0
			)
			{
				target.clickBack();
			}
		});
		view = finder.findRequiredView(source, R.id.bind_phone_next, "method 'bind_phone_next'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(
					android.view.View p0
			)
			{
				target.bind_phone_next();
			}
		});
	}

	/**
	 * Nulls every field that inject set, so the activity stops referencing its views. The
	 * listeners stay attached to the views themselves.
	 */
	public static void reset(MyPersonInfoBindPhoneActivity target)
	{
		target.bind_phone_step1 = null;
		target.bind_phone_step2 = null;
		target.bind_phone_edit_phone = null;
		target.bind_phone_text_phone = null;
		target.bind_phone_edit_code = null;
		target.bind_phone_get_code = null;
		target.bind_phone_submit = null;
		target.phone_edit_password = null;
		target.bind_phone_back = null;
		target.head_name = null;
	}
}
