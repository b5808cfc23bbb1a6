package app.optimize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "example.vendor.cleaner.viewModels.JunkVm", f = "JunkVm.kt", l = {186, 187, 188, 189, 190}, m = "fetchAll")
public final class FetchAllContinuation extends ContinuationImpl {
    public Object stateA;
    public int label;
    public final JunkViewModel owner;
    public Object stateD;
    public Object result;
    public Object stateB;
    public JunkViewModel viewModel;
    public Object stateC;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so loadMediaGroups continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes loadMediaGroups with this object as its continuation and null as the first argument.
        return owner.loadMediaGroups(null, owner, this);
    }

    public FetchAllContinuation(JunkViewModel viewModel, Continuation<? super FetchAllContinuation> completion) {
        super((Continuation) completion);
        this.owner = viewModel;
    }
}
