/*
 * Runs the body of ForwardDetailFragment.onCreateView when FragmentAspectj's around advice
 * proceeds. It takes the fragment, inflater, container, saved state and join point out of the
 * captured state array and passes them to onCreateView_aroundBody0.
 */
package galsabex.showdo.forwardingreward.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForwardDetailFragment$AjcClosure1 extends AroundClosure {
    public ForwardDetailFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The indices must follow the order of the array built in
        // ForwardDetailFragment.onCreateView: fragment, inflater, container, bundle, join point.
        Object[] state = (Object[]) this.state;
        ForwardDetailFragment fragment = (ForwardDetailFragment) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        return ForwardDetailFragment.onCreateView_aroundBody0(fragment, inflater, container, savedInstanceState, joinPoint);
    }
}
