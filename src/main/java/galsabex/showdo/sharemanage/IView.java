/*
 * Declares the two calls that show and hide a loading indicator.
 */
package galsabex.showdo.sharemanage;

public interface IView {

    void showLoading();

    void hideLoading();
}
