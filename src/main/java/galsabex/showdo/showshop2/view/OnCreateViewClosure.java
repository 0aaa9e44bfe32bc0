/*
 * Around-closure that lets the fragment's onCreateView advice run the real view-building body,
 * unpacking the fragment, inflater, container, saved state and join point from its state array and
 * passing them to onCreateViewAroundBody.
 */
package galsabex.showdo.showshop2.view;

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
		// The indexes must match the order of closureArgs built in
		// ShowShopSubFragment.onCreateView (fragment, inflater, container, saved state, join
		// point), or these casts fail with ClassCastException.
		Object[] state = this.state;
		ShowShopSubFragment thisPointObject = (ShowShopSubFragment) state[0];
		LayoutInflater inflater = (LayoutInflater) state[1];
		ViewGroup container = (ViewGroup) state[2];
		Bundle savedInstanceState = (Bundle) state[3];
		JoinPoint thisJoinPoint = (JoinPoint) state[4];
		// Whatever View the body returns (a cached root view on repeat calls) goes back through
		// the advice as the result of onCreateView.
		return ShowShopSubFragment.onCreateViewAroundBody(thisPointObject,
				inflater, container, savedInstanceState, thisJoinPoint);
	}
}
