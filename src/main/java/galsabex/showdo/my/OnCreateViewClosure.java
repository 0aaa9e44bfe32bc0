/*
 * Lets the aspect run the fragment's actual view-creation code. The state array holds the
 * fragment, inflater, container, saved state and join point in that order, and run unpacks them
 * and calls onCreateViewAroundBody.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MyCollectionFragment fragment = (MyCollectionFragment) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        return MyCollectionFragment.onCreateViewAroundBody(fragment, inflater, container, savedInstanceState, (JoinPoint) state[4]);
    }
}
