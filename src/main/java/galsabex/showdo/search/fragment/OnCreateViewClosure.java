/*
 * Lets the analytics aspect run SearchDetailFragment's real onCreateView body: run ignores its
 * argument and casts the captured state array back in the order fragment, inflater, container,
 * bundle, join point, which is the order onCreateView packs it.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[]  args) {
        super(args);
    }

    @Override
    public Object run(Object[]  args) {
        Object[] state = this.state;
        return SearchDetailFragment.onCreateViewAroundBody((SearchDetailFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
