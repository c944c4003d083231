/*
 * Sits between an extractor and its output, wrapping track type 3 so its samples pass through a
 * subtitle parser from the given factory. Other track types go straight to the output and set
 * sawOtherTrack. endTracks forwards first and then, if any other track was seen, marks every
 * subtitle wrapper created so far with otherTracksPresent.
 */
package compat.handler;

import android.util.SparseArray;

import extractor.CoroutineScope;
import extractor.ExtractorOutput;
import extractor.NoteViewModel;

public final class SubtitleTrackMapper implements ExtractorOutput {

    /**
     * Set by the first request for a track of any type other than 3, and read only by endTracks.
     */
    public boolean sawOtherTrack;
    public final ExtractorOutput output;
    public final SubtitleParser.ParserFactory listener;
    public final SparseArray<SubtitleTrack> tracks;

    public SubtitleTrackMapper(ExtractorOutput output, SubtitleParser.ParserFactory listener) {
        this.output = output;
        this.listener = listener;
        this.tracks = new SparseArray<>();
    }

    @Override
    public final void setSeekMap(NoteViewModel seekMap) {
        this.output.setSeekMap(seekMap);
    }

    @Override
    public final void endTracks() {
        this.output.endTracks();
        // Only wrappers that exist at this point get the flag; a subtitle track created after
        // endTracks never gets it.
        if (this.sawOtherTrack) {
            for (int i = 0; i < this.tracks.size(); i++) {
                SubtitleTrack track = this.tracks.valueAt(i);
                track.otherTracksPresent = true;
            }
        }
    }

    // Type 3 tracks are wrapped so their samples pass through the subtitle parser.
    @Override
    public final CoroutineScope track(int id, int type) {
        if (type != 3) {
            this.sawOtherTrack = true;
            return this.output.track(id, type);
        }
        // One SubtitleTrack per id: a repeated request returns the cached wrapper instead of
        // asking the output for another track.
        SubtitleTrack existingTrack = this.tracks.get(id);
        if (existingTrack != null) {
            return existingTrack;
        }
        SubtitleTrack newTrack = new SubtitleTrack(this.output.track(id, type), this.listener);
        this.tracks.put(id, newTrack);
        return newTrack;
    }
}
