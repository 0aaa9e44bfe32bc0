/*
 * Carries onCreateView's arguments into the analytics aspect and, when run, unpacks them and calls
 * SubSubFragment.createView. The state order must match the array SubSubFragment.onCreateView
 * builds: fragment, inflater, container, saved state, join point. The args passed to run are
 * ignored.
 */
package galsabex.showdo.showshop2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubSubFragmentOnCreateViewClosure extends AroundClosure {
    public SubSubFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SubSubFragment target = (SubSubFragment) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint point = (JoinPoint) state[4];
        return SubSubFragment.createView(target, inflater, container, savedInstanceState, point);
    }
}
