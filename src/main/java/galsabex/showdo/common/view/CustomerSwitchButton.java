/*
 * Empty class with no fields or methods.
 */
package galsabex.showdo.common.view;

public class CustomerSwitchButton {
}
