/*
 * Dagger module that turns the Retrofit instance given to its constructor into a ShowdoService
 * implementation through Retrofit.create, with the result held in the PerActivity scope.
 */
package galsabex.showdo.data.service.data.service.module;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.internal.di.PerActivity;

@Module
public class ShowdoServiceModule {
    private Retrofit retrofit;

    public ShowdoServiceModule(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    @Provides
    @PerActivity
    ShowdoService getIBoxingService() {
        return  retrofit.create(ShowdoService.class);
    }

}
