/*
 * Activity base that creates a presenter and attaches itself as its view in onResume, then
 * detaches it in onDestroy.
 */
package galsabex.showdo.showbuyer.mvpimp;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public abstract class BaseActivity<P extends BasePresenter<V>, V> extends FragmentActivity {
    protected P mPresenter;

    @Override

    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Log.i("lkjlaksfj","onCreate");
        super.onCreate(savedInstanceState, persistentState);


    }

    @Override
    protected void onResume() {
        Log.i("lkjlaksfj","onResume");
        super.onResume();

        // A new presenter is built on every resume, so presenter state does not outlive a pause.
        // The cast to V requires the subclass to implement the view type.
        mPresenter = initPresenter();
        mPresenter.attchView((V) this);

    }

    protected abstract P initPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detchView();
        }
        super.onDestroy();
    }
}
