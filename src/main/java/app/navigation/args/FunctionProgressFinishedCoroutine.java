/*
 * Runs as a coroutine body with no suspension points: invoke makes a fresh instance through create
 * and calls invokeSuspend on it at once with Unit. The body reads the fragment's feature and its
 * FunctionProgressFragmentArgs and builds an ActionFunctionProgressToFunctionDone from the
 * feature's name() and the args' title. It then checks the navigation controller's current
 * destination before navigating. If the feature is unset it throws instead of navigating.
 */
package app.navigation.args;

import com.telmefen.cleaner.fragments.FunctionProgressFragment;
import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import model.Feature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Moves on to the done screen once the progress has finished, if the progress screen is still shown.
@DebugMetadata(c = "com.telmefen.cleaner.fragments.FunctionProgressFragment$onFunctionProgressFinished$1", f = "FunctionProgressFragment.kt", l = {}, m = "invokeSuspend")
public final class FunctionProgressFinishedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FunctionProgressFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        ActionFunctionProgressToFunctionDone action;
        // Rethrows if the value passed in carries a failure, before any other work.
        ResultKt.throwOnFailure(result);
        Feature feature = this.fragment.function;
        if (feature != null) {
            // The feature's name() string becomes the function argument handed to the done screen.
            String function = feature.name();
            // args holds the progress screen's own arguments, so the title it received is passed
            // on unchanged.
            FunctionProgressFragmentArgs args = (FunctionProgressFragmentArgs) this.fragment.args.getValue();
            Intrinsics.checkNotNullParameter(function, "function");
            String title = args.title;
            Intrinsics.checkNotNullParameter(title, "title");
            action = new ActionFunctionProgressToFunctionDone(function, title);
            int destinationID = R.id.functionProgressFragment;
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // Navigates only when the current destination is the progress screen; a repeated run,
            // or one after the user left that screen, then does nothing rather than asking the
            // Navigation library for an action the current destination may not define, which it
            // rejects with an exception.
            if (destination != null && destination.getId() == destinationID) {
                NavHostFragment.findNavController(this.fragment).navigate(action);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("function");
        throw null;
    }

    public FunctionProgressFinishedCoroutine(FunctionProgressFragment functionProgressFragment, Continuation<? super FunctionProgressFinishedCoroutine> completion) {
        // Arity 2 matches the Function2 shape that invoke implements.
        super(2, (Continuation) completion);
        this.fragment = functionProgressFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create returns a new instance bound to the same fragment, so no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new FunctionProgressFinishedCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is the resume value, which throwOnFailure lets through.
        return ((FunctionProgressFinishedCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
