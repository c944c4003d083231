/*
 * Suspend lambda body that reads orientation metadata for a content Uri and returns it as a
 * String. It asks the ContentResolver for the MIME type. Image types are read with ExifInterface
 * and video types with MediaMetadataRetriever. Other types, a null type, a missing value or an old
 * SDK all give "0". create builds a copy bound to a new continuation, and invoke runs it at once;
 * the body never suspends.
 */
package app.files4;

import java.io.InputStream;

import android.content.ContentResolver;
import android.content.Context;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.common.EsxtraFunctionsKt$readMediaExifDataAsync$2$1",
    f = "EsxtraFunctions.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ExifOrientationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final Uri uri;

    public ExifOrientationCoroutine(Context context, Uri uri, Continuation<? super ExifOrientationCoroutine> c) {
        super(2, (Continuation) c);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new ExifOrientationCoroutine(this.context, this.uri, (Continuation) c);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ExifOrientationCoroutine) (Object) this.create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns the orientation tag of an image or the rotation of a video, or "0" when unknown.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is rethrown here, before any I/O starts.
            ResultKt.throwOnFailure(obj);
            // Only API levels above 23 try a read, and the android.media ExifInterface InputStream
            // constructor needs API 24. On 23 or lower the result is "0".
            if (Build.VERSION.SDK_INT > 23) {
                final Context context = this.context;
                final ContentResolver contentResolver = context.getContentResolver();
                final Uri uri = this.uri;
                final String type = contentResolver.getType(uri);
                if (type != null) {
                    // The prefix match is case-sensitive, so a type such as "Image/png" matches
                    // neither branch and yields "0".
                    if (kotlin.text.StringsKt.startsWith(type, "image/", false)) {
                        final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        String orientation = null;
                        ExifInterface exifInterface;
                        // The finally block closes the stream even when ExifInterface parsing
                        // throws. A null stream skips both parsing and closing.
                        try {
                        if (openInputStream != null) {
                            exifInterface = new ExifInterface(openInputStream);
                        } else {
                            exifInterface = null;
                        }
                        if (exifInterface != null) {
                            orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
                        }
                        } finally {
                            if (openInputStream != null) {
                                openInputStream.close();
                            }
                        }
                        // A missing tag falls through to the "0" default instead of returning
                        // null.
                        if (orientation != null) {
                            return orientation;
                        }
                    } else if (kotlin.text.StringsKt.startsWith(type, "video/", false)) {
                        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        final String rotation;
                        // release runs in finally, so the retriever is freed even when
                        // setDataSource or extractMetadata throws.
                        try {
                            mediaMetadataRetriever.setDataSource(context, uri);
                            rotation = mediaMetadataRetriever.extractMetadata(24);
                        } finally {
                            mediaMetadataRetriever.release();
                        }
                        if (rotation != null) {
                            return rotation;
                        }
                    }
                }
            }
            return "0";
        } catch (Throwable thrown) {
            // A failure from the resolver, ExifInterface or the retriever reaches the caller as
            // the same Throwable, not wrapped in a new one.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the suspend function does
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
