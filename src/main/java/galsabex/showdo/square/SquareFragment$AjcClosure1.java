/*
 * Holds an argument array as an AspectJ around-closure; its run call forwards to
 * SquareFragment.onCreateViewAround, so the fragment aspect can proceed into the real view
 * creation.
 */
package galsabex.showdo.square;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SquareFragment$AjcClosure1 extends AroundClosure{

    public SquareFragment$AjcClosure1(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // The state array must hold fragment, inflater, container, bundle and join point in this
        // order; the array passed to run is ignored.
        Object[] args=this.state;
        return SquareFragment.onCreateViewAround((SquareFragment)args[0], (LayoutInflater)args[1], (ViewGroup) args[2],
                (Bundle)args[3],(JoinPoint)args[4]);
    }
}
