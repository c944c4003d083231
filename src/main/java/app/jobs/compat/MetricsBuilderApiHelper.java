/*
 * Static one-line wrappers over unrelated platform builders: translation requests, playback error
 * events, playback metrics, track-change events and job info. Each one either returns a fresh
 * builder or applies one setter to the builder it is given.
 */
package app.jobs.compat;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class MetricsBuilderApiHelper {

  public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(
      AutofillId autofillId, long value) {
    return new ViewTranslationRequest.Builder(autofillId, value);
  }

  public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

  public static void setExpedited(JobInfo.Builder builder) {
    // Always passes true, so this helper can only turn expedited execution on.
    builder.setExpedited(true);
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
    builder.setNetworkBytesRead(bytes);
  }

  public static void setHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }
}
