/*
 * A Compose restart callback that draws the image preview for a captured file again, using a
 * thumbnail holder. It always passes updateChangedFlags(1) and ignores the changed argument.
 */
package ai.chat.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.thumbnail.ThumbnailHolder;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilesAction implements Function2 {
    public final Files files;
    public final long fileId;
    public final ThumbnailHolder repository;

    public FilesAction(Files files, ThumbnailHolder thumbnailHolder, long j, int i) {
        this.files = files;
        this.repository = thumbnailHolder;
        this.fileId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The preview receives only the thumbnail holder and the files object.
        ChatBodyItemKt.ChatBodyItemImagePreview(repository, files, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
