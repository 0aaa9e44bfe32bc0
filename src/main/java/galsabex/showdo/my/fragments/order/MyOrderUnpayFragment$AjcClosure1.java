/*
 * Carries a captured onCreateView call into the around advice. When the advice proceeds, it
 * replays the call by invoking the fragment's static createView with the original arguments.
 */
package galsabex.showdo.my.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;

public class MyOrderUnpayFragment$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
  public MyOrderUnpayFragment$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    // The state array is positional: fragment, inflater, container, saved state, join point, in
    // the same order onCreateView packs it.
    Object[] state = (Object[]) this.state;
    galsabex.showdo.my.fragments.order.MyOrderUnpayFragment obj = (galsabex.showdo.my.fragments.order.MyOrderUnpayFragment) state[0];
    LayoutInflater inflater = (LayoutInflater) state[1];
    android.view.ViewGroup container = (android.view.ViewGroup) state[2];
    Bundle savedInstanceState = (Bundle) state[3];
    org.aspectj.lang.JoinPoint thisJoinPoint = (org.aspectj.lang.JoinPoint) state[4];
    return galsabex.showdo.my.fragments.order.MyOrderUnpayFragment.createView(obj, inflater, container, savedInstanceState, thisJoinPoint);
  }
}
