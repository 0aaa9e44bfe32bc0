/*
 * Around-closure handed to FragmentAspectj from onCreateView: it keeps the state array of
 * fragment, inflater, container, bundle and join point, and when the aspect proceeds, run passes
 * those to createView and returns the inflated view.
 */
package galsabex.showdo.my.fragments.order;

import org.aspectj.runtime.internal.AroundClosure;

public class MyOrderDoneFragmentOnCreateViewClosure extends AroundClosure{
    public MyOrderDoneFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        android.view.View view = (android.view.View)galsabex.showdo.my.fragments.order.MyOrderDoneFragment.createView((galsabex.showdo.my.fragments.order.MyOrderDoneFragment)state[0], (android.view.LayoutInflater)state[1], (android.view.ViewGroup)state[2], (android.os.Bundle)state[3], ( org.aspectj.lang.JoinPoint)state[4]);
        return view;
    }
}
