package app.optimize;

@tc.e_2(c = "example.vendor.cleaner.viewModels.OptimizeVm", f = "OptimizeVm.kt", l = 38, m = "fetchAppsOnly")
public final class FetchAppsOnlyContinuation extends tc.c_2 {
    public Object result;
    public int label;
    public final OptimizeVm owner$ic;
    public OptimizeVm viewModel;

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Marks the call as resumed so fetchAppsOnly continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes fetchAppsOnly with this object as its continuation and null as the second
        // argument.
        return OptimizeVm.fetchAppsOnly(owner$ic, null, this);
    }

    public FetchAppsOnlyContinuation(OptimizeVm viewModel, rc.d_2<? super FetchAppsOnlyContinuation> completion) {
        super((rc.d_2) completion);
        this.owner$ic = viewModel;
    }
}
