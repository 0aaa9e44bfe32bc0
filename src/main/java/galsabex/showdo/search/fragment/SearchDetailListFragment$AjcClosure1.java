/*
 * Holds the fragment, the three onCreateView arguments and the join point in one state array, so
 * the SensorsData aspect can run the real view-building body when it proceeds. run unpacks them by
 * position, and that order must match the array built in SearchDetailListFragment.onCreateView.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDetailListFragment$AjcClosure1 extends AroundClosure {
    public SearchDetailListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        return SearchDetailListFragment.onCreateView_aroundBody0((SearchDetailListFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
