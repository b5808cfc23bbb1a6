package app.optimize;

@tc.e_2(c = "example.vendor.cleaner.viewModels.JunkVm", f = "JunkVm.kt", l = {186, 187, 188, 189, 190}, m = "fetchAll")
public final class FetchAllContinuation extends tc.c_2 {
    public Object stateA;
    public int label;
    public final JunkVm owner$ic;
    public Object stateD;
    public Object result;
    public Object stateB;
    public JunkVm viewModel;
    public Object stateC;

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Marks the call as resumed so fetchAll continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes fetchAll with this object as its continuation and null as the first argument.
        return JunkVm.fetchAll(null, owner$ic, this);
    }

    public FetchAllContinuation(JunkVm viewModel, rc.d_2<? super FetchAllContinuation> completion) {
        super((rc.d_2) completion);
        this.owner$ic = viewModel;
    }
}
