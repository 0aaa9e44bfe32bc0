/*
 * Carries MyCacheFragment.onCreateView's arguments to the analytics aspect. run reads the stored
 * state array by position and calls onCreateViewBody with them.
 */
package galsabex.showdo.cache.main;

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
		// Reads the array passed to the constructor, not the args given to run.
		Object[] state = this.state;
		MyCacheFragment myCacheFragment=(((MyCacheFragment)(state[0])));		return MyCacheFragment
				.onCreateViewBody(
						myCacheFragment,
						(LayoutInflater)(state[1]),
						(ViewGroup)(state[2]),
						(Bundle)(state[3]),
						(JoinPoint)state[4]);
	}
}
