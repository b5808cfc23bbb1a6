/*
 * Deletes a list of content URIs through a ContentResolver as a coroutine body. invoke builds a
 * fresh copy through create that holds the same list and resolver, then runs invokeSuspend.
 * invokeSuspend checks the incoming result and deletes each URI in list order. The body has no
 * suspension point, so it finishes in one step and returns Unit.
 */
package app.optimize;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "example.vendor.cleaner.viewModels.JunkVm$deleteCheckedFiles$2", f = "JunkVm.kt", l = {}, m = "invokeSuspend")
public final class DeleteCheckedFilesAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<Uri> uris;
    public final ContentResolver resolver;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        Iterator iterator = uris.iterator();
        // Stops at the first file that may not be deleted.
        while (iterator.hasNext()) {
            try {
                // No selection or arguments are passed, so the URI alone picks what is deleted;
                // the returned row count is ignored.
                resolver.delete((Uri) iterator.next(), null, null);
            } catch (SecurityException e) {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeleteCheckedFilesAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteCheckedFilesAction(List<? extends Uri> uris, ContentResolver resolver,
            Continuation<? super DeleteCheckedFilesAction> completion) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, (Continuation) completion);
        this.uris = (List<Uri>) uris;
        this.resolver = resolver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteCheckedFilesAction(uris, resolver, (Continuation) completion);
    }
}
