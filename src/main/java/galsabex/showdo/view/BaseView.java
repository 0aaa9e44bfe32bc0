/*
 * Empty marker interface; MainView extends it without adding loading methods.
 */
package galsabex.showdo.view;

public interface BaseView {}
