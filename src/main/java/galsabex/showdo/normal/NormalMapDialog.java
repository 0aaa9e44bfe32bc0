/*
 * Shows a small screen with two options and reports the choice to its caller only through an
 * activity result. Tapping the delete text finishes with result code 1315, and tapping the update
 * text finishes with 1316. Any touch that neither view handles closes the screen without calling
 * setResult, so the caller receives RESULT_CANCELED.
 */
package galsabex.showdo.normal;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;

public class NormalMapDialog extends BaseUmengActivity
{

    private TextView delete, update;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_map_dialog);
        ButterKnife.inject(this);
        delete = (TextView) findViewById(R.id.start_select_delete);
        update = (TextView) findViewById(R.id.start_select_update);
        delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(1315);
                finish();
            }
        });
        update.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResult(1316);
                finish();
            }
        });
    }

    /**
     * Activity.onTouchEvent only runs for touches that no view consumed, such as taps outside the
     * two options, and each such touch ends the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        finish();
        return true;
    }

}
