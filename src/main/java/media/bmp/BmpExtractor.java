/*
 * Media3 extractor for BMP images that hands sniffing, reading and seeking to one
 * SingleSampleExtractor set up for the image/bmp type.
 */
package media.bmp;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public final class BmpExtractor implements Extractor {
    // BMP files start with the two-byte signature "BM" (0x424D).
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(16973, 2, "image/bmp");

    @Override
    public void init(ExtractorOutput extractorOutput) {
        delegate.init(extractorOutput);
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        return delegate.sniff(extractorInput);
    }

    @Override
    public List getSniffFailureDetails() {
        // Always an empty list, so a failed sniff gives no details.
        return ImmutableList.of();
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // The result code and any seek position come straight from the delegate.
        return delegate.read(extractorInput, positionHolder);
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking only resets or moves the delegate; this class keeps no position of its own.
        delegate.seek(position, timeUs);
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        // Returns this extractor itself, not the delegate.
        return this;
    }

    @Override
    public void release() {

    }
}
