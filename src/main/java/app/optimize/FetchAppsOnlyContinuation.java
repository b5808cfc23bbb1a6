package app.optimize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "example.vendor.cleaner.viewModels.OptimizeVm", f = "OptimizeVm.kt", l = 38, m = "fetchAppsOnly")
public final class FetchAppsOnlyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OptimizeViewModel owner;
    public OptimizeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so fetchApps continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes fetchApps with this object as its continuation and null as the activity.
        return owner.fetchApps(null, this);
    }

    public FetchAppsOnlyContinuation(OptimizeViewModel viewModel, Continuation<? super FetchAppsOnlyContinuation> completion) {
        super((Continuation) completion);
        this.owner = viewModel;
    }
}
