/*
 * Carries the saved arguments of BaseLazyFragment.onCreateView, so the analytics aspect's around
 * advice can run the real inflation when it chooses.
 */
package galsabex.showdo.showbuyer.mvpimp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseLazyFragment$AjcClosure1 extends AroundClosure {
    public BaseLazyFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds, in order, the fragment, the inflater, the container, the saved bundle and
        // the join point, as built in onCreateView.
        Object[] state =  this.state;
        return BaseLazyFragment.onCreateView_aroundBody0((BaseLazyFragment)state[0],(LayoutInflater)state[1],(ViewGroup)state[2],(Bundle)state[3],(JoinPoint)state[4]);
    }
}
