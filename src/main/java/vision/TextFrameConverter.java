/*
 * Builds one event record that describes a text-recognition call. When zza runs, it records the
 * timestamp, frame source and source kind, the frame's image format and byte size, a language
 * option, and whether the detector uses a thick or thin model, then wraps everything into the zztr
 * it returns. The constructor only stores the four inputs, so zza can be invoked later.
 */
package vision;

import android.graphics.Bitmap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzob;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoh;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

import imaging.InputFrame;

public final class TextFrameConverter implements zzub {
    public final TodoListViewModel detector;
    public final long timestamp;
    public final zzou frameSource;
    public final InputFrame frame;

    public TextFrameConverter(TodoListViewModel detector, long timestamp, zzou frameSource, InputFrame frame) {
        this.detector = detector;
        this.timestamp = timestamp;
        this.frameSource = frameSource;
        this.frame = frame;
    }


    @Override // com.google.android.gms.internal.mlkit_vision_text_common.zzub
    public final zztr zza() {
        TodoListViewModel modelExecuteInDriver = detector;
        long timestamp = this.timestamp;
        zzou source = frameSource;
        InputFrame image = frame;
        zzrx eventBuilder = new zzrx();
        zzoh infoBuilder = new zzoh();
        infoBuilder.zzc(timestamp);
        infoBuilder.zzd(source);
        infoBuilder.zze(TodoListViewModel.sourceKind);
        infoBuilder.zza(true);
        infoBuilder.zzb(true);
        eventBuilder.zzd(infoBuilder.zzf());
        int format = image.format;
        int byteCount;
        // Format -1 is the bitmap case, as the switch below shows; its byte count is the bitmap's
        // allocation size, and a null bitmap makes checkNotNull throw.
        if (format == -1) {
            Bitmap bitmap = image.bitmap;
            Preconditions.checkNotNull(bitmap);
            byteCount = bitmap.getAllocationByteCount();
        } else {
            // These formats pass null to the check, which throws.
            if (format == 17 || format == 842094169) {
                Preconditions.checkNotNull(null);
                throw null;
            }
            if (format == 35) {
                Preconditions.checkNotNull(null);
                throw null;
            }
            // Any other format, such as 16 or an unlisted value, reaches this line with a byte
            // count of 0.
            byteCount = 0;
        }
        zzob imageFormat;
        // Example: format 16 maps to NV16 with byteCount 0. The values 17, 35 and 842094169 have
        // cases here but never arrive, because the check above has already thrown for them.
        // Unlisted values map to UNKNOWN_FORMAT.
        switch (format) {
            case -1:
                imageFormat = zzob.BITMAP;
                break;
            case 16:
                imageFormat = zzob.NV16;
                break;
            case 17:
                imageFormat = zzob.NV21;
                break;
            case 35:
                imageFormat = zzob.YUV_420_888;
                break;
            case 842094169:
                imageFormat = zzob.YV12;
                break;
            default:
                imageFormat = zzob.UNKNOWN_FORMAT;
                break;
        }
        zzoa imageInfoBuilder = new zzoa();
        imageInfoBuilder.zza(imageFormat);
        imageInfoBuilder.zzb(byteCount);
        eventBuilder.zzc(imageInfoBuilder.zzd());
        zzsa optionsBuilder = new zzsa();
        // getClass() throws NullPointerException when options is null, so a missing options object
        // fails here before any option is recorded.
        modelExecuteInDriver.options.getClass();
        optionsBuilder.zza(LanguageMapper.map(1));
        eventBuilder.zze(optionsBuilder.zzc());
        zzrz event = eventBuilder.zzf();
        zzow wrapper = new zzow();
        // The model type is set on the wrapper itself, not inside the event, and the event is
        // attached to the wrapper only after it is fully built.
        wrapper.zze(modelExecuteInDriver.options.isThickModel() ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        wrapper.zzh(event);
        return zzuf.zzf(wrapper);
    }
}
