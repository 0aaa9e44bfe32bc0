/*
 * Empty generic model marker interface that declares no methods at all.
 */
package galsabex.showdo.showbuyer.imvp;

public interface IModel<L> {

}
