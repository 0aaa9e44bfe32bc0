/*
 * Wraps the arguments of one onCreateView call so that around advice can later run the real
 * view-creation body by calling run.
 */
package galsabex.showdo.my.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyOrderAllFragment$AjcClosure1 extends AroundClosure {

    public MyOrderAllFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state indexes must match the array built in onCreateView: fragment, inflater,
        // container, bundle, then join point.
        Object[] state = this.state;
        return MyOrderAllFragment.onCreateView_aroundBody0(((galsabex.showdo.my.fragments.order.MyOrderAllFragment)state[0]),(( LayoutInflater)state[1]),(( ViewGroup)state[2]),(( Bundle)state[3]),(( JoinPoint)state[4]));
    }

}
