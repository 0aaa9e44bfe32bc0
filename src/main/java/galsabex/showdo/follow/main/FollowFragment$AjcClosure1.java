/*
 * AroundClosure that ignores the args passed to run. It unpacks its saved state in a fixed order
 * (fragment, inflater, container, bundle, join point) and calls
 * FollowFragment.onCreateView_aroundBody0, so around advice can proceed into the onCreateView
 * body.
 */
package galsabex.showdo.follow.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowFragment$AjcClosure1 extends AroundClosure {
    public FollowFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return FollowFragment.onCreateView_aroundBody0((FollowFragment) state[0], (LayoutInflater) state[1],
                (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
