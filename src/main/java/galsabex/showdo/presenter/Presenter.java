/*
 * Lifecycle hooks that a host screen calls on its presenter; destroy ends its work.
 */
package galsabex.showdo.presenter;

public interface Presenter {

    void resume();

    void pause();

    void destroy();

}
