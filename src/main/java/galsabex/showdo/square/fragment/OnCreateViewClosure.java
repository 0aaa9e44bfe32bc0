/*
 * Around-advice closure for SquareContextFragment.onCreateView. run unpacks the state array saved
 * by onCreateView, whose slots 0 to 4 hold the fragment, inflater, container, saved state bundle
 * and join point, and returns the view built by onCreateViewBody. The closureArgs parameter is
 * ignored.
 */
package galsabex.showdo.square.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {

    public OnCreateViewClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] closureArgs) {
        Object[] state = this.state;
        Object obj_this = state[0];
        Object[] args = new Object[3];
        args[0] = (LayoutInflater) state[1];
        args[1] = (ViewGroup) state[2];
        args[2] = (Bundle) state[3];
        android.view.View ret = galsabex.showdo.square.fragment.SquareContextFragment.onCreateViewBody(((galsabex.showdo.square.fragment.SquareContextFragment) obj_this), (LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2], ((org.aspectj.lang.JoinPoint) state[4]));
        return ret;
    }
}
