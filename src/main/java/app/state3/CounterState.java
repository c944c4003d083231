package app.state3;

import M2.g_2;

public final class CounterState extends g_2 {

	public long lastUpdated;

	/**
	 * Passes the int straight to the superclass constructor unchanged.
	 */
	public CounterState(int i) {
		super(i);
	}
}
