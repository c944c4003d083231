/*
 * DecoderInputBuffer subclass that adds a mutable lastUpdated long. The int argument goes straight
 * to the superclass constructor.
 */
package app.state3;

import androidx.media3.decoder.DecoderInputBuffer;

public final class CounterState extends DecoderInputBuffer {

	public long lastUpdated;

	public CounterState(int i) {
		super(i);
	}
}
