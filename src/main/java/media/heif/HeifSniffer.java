/*
 * Recognises HEIF input from its first box header, then reads the whole input as one sample
 * through a single-sample extractor set up for "image/heif". sniff only inspects the header bytes.
 * init, seek and read forward to that delegate.
 */
package media.heif;

import J2.ParsableByteArray;

import f3.DefaultExtractorInput;
import f3.Extractor;
import f3.ExtractorInput;
import f3.ExtractorOutput;
import f3.PositionHolder;
import f3.SingleSampleExtractor;

import java.util.List;

import og.ImmutableList;
import og.RegularImmutableList;

/**
 * {@link Extractor} for HEIF images: checks the "ftyp" box for the "heic" brand and
 * hands reading to a single-sample extractor.
 */
public final class HeifSniffer implements Extractor {

    // "heic" brand
    private static final int SIGNATURE = 1751476579;

    /**
     * Four-byte scratch space that every sniff call reuses. It is shared mutable state, so one
     * instance should not sniff on two threads at once.
     */
    public final ParsableByteArray scratchBuffer = new ParsableByteArray(4);
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/heif");

    @Override
    public boolean sniff(ExtractorInput extractorInput) {
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        input.m(4, false);

        ParsableByteArray buffer = this.scratchBuffer;
        buffer.C(4);
        input.b(buffer.a, 0, 4, false);
        // "ftyp" box type
        if (buffer.v() != 1718909296) {
            // A different box type rejects the input before the brand is read.
            return false;
        }

        buffer.C(4);
        input.b(buffer.a, 0, 4, false);
        // The second four-byte value must equal SIGNATURE; any other brand returns false.
        return buffer.v() == SIGNATURE;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    /**
     * release frees nothing, and the delegate is not released here.
     */
    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return this.delegate.read(input, seekPosition);
    }

    @Override
    public List getSniffFailureDetails() {
        ImmutableList.b_2 ignored = ImmutableList.b;
        // Returns the same shared list whatever made sniffing fail, so callers get no per-call
        // details.
        return RegularImmutableList.e;
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        // Returns this sniffer rather than the delegate, so callers asking for the underlying
        // implementation get the HEIF extractor itself.
        return this;
    }
}
