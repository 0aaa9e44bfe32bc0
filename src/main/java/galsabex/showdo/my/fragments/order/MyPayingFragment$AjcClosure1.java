/*
 * Wraps MyPayingFragment.onCreateViewAroundBody as an AspectJ around-closure, so the analytics
 * aspect can run the real view creation itself.
 */
package galsabex.showdo.my.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPayingFragment$AjcClosure1 extends AroundClosure {
   public Object run ( Object[] args ) {
    Object[] state = (Object[]) this.state;
    // The indices must match the state array that MyPayingFragment.onCreateView builds: fragment,
    // inflater, container, bundle, join point.
    return MyPayingFragment.onCreateViewAroundBody(((MyPayingFragment)state[0]), ((LayoutInflater)state[1]), ((ViewGroup)state[2]), ((Bundle)state[3]), ((JoinPoint)state[4]));
  }

  public MyPayingFragment$AjcClosure1 ( Object[] args ) {
    super(args);
  }
}
