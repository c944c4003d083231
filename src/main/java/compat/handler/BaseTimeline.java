/*
 * Presents a parent timeline shifted by offsetUs inside a decoder output buffer. Times passed in
 * are moved back by the offset, and times returned are moved forward: with offsetUs 1000,
 * cuesAt(1500) asks the parent for 500, and a parent index time of 500 comes back as 1500.
 */
package compat.handler;

import java.util.List;

import androidx.media3.common.text.Cue;
import androidx.media3.decoder.DecoderOutputBuffer;

public abstract class BaseTimeline extends DecoderOutputBuffer implements SubtitleTimeline {
    public SubtitleTimeline parent;
    public long offsetUs;

    @Override
    public final int indexOfTime(long time) {
        // getClass acts as a null check, so any query after clear() throws NullPointerException.
        parent.getClass();
        return parent.indexOfTime(time - offsetUs);
    }

    @Override
    public final List<Cue> cuesAt(long time) {
        parent.getClass();
        return parent.cuesAt(time - offsetUs);
    }

    @Override
    public final long timeOfIndex(int index) {
        parent.getClass();
        return parent.timeOfIndex(index) + offsetUs;
    }

    @Override
    public final int size() {
        parent.getClass();
        return parent.size();
    }

    @Override
    public final void clear() {
        super.clear();
        // Dropping parent after the base clear leaves the buffer ready for reuse without the old
        // timeline.
        parent = null;
    }
}
