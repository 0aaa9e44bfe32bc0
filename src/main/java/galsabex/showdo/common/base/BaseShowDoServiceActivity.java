/*
 * Base activity that, in onCreate, builds a ShowdoService client from the application's shared
 * Retrofit instance and keeps it in a private field.
 */
package galsabex.showdo.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.data.service.ShowdoService;

public class BaseShowDoServiceActivity extends FragmentActivity{

    private GetSubscribe getSubscribe;
    private ShowdoService showdoService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the field stays null until onCreate has run; Retrofit's
        // create returns a proxy that implements the interface.
        showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);
    }

    public interface GetSubscribe{
        void getSubscribe();
    }

    public void startRequest(){

    }

}
