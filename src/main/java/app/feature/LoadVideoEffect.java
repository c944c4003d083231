package app.feature;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.features_focs_explorer.video.views.LocalVideoPlayerKt$LocalVideoPlayer$1$1", f = "LocalVideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class LoadVideoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoDetailViewModel viewModel;
    public final String videoUrl;

    // The URL comes before the view model here, unlike the field order; create keeps this order
    // when it copies.
    public LoadVideoEffect(String videoUrl, TodoDetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.videoUrl = videoUrl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TodoDetailViewModel model = viewModel;
        return (Continuation<Unit>) (Continuation) new LoadVideoEffect(videoUrl, model, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope, so a caller must pass a scope or a
        // ClassCastException is thrown.
        return ((LoadVideoEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        SummaryAction.LoadVideo event = new SummaryAction.LoadVideo(videoUrl);
        viewModel.onEvent(event);
        return Unit.INSTANCE;
    }
}
