package app.optimize;

import android.content.ContentResolver;
import android.net.Uri;

import id.x_2;

import java.util.Iterator;
import java.util.List;

import mc.s_2;

import yc.p;

@tc.e_2(c = "example.vendor.cleaner.viewModels.JunkVm$deleteCheckedFiles$2", f = "JunkVm.kt", l = {}, m = "invokeSuspend")
public final class DeleteCheckedFilesAction extends tc.h_2 implements p {
    public final List<Uri> uris;
    public final ContentResolver resolver;

    @Override
    public final Object i(Object result) {
        aa.a_2.B0(result);
        Iterator uri = uris.iterator();
        // Stops at the first file that may not be deleted.
        while (uri.hasNext()) {
            try {
                // The result of delete is ignored. Files deleted before a SecurityException stay
                // deleted, and the rest are not tried.
                resolver.delete((Uri) uri.next(), null, null);
            } catch (SecurityException e) {
                break;
            }
        }
        return s_2.a;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((DeleteCheckedFilesAction) (Object) a((x_2) o, (rc.d_2) o1)).i(s_2.a);
    }

    public DeleteCheckedFilesAction(List<? extends Uri> uris, ContentResolver resolver,
            rc.d_2<? super DeleteCheckedFilesAction> completion) {
        super(completion);
        this.uris = (List<Uri>) uris;
        this.resolver = resolver;
    }

    @Override
    public final rc.d_2<s_2> a(Object value, rc.d_2<?> completion) {
        return (rc.d_2<s_2>) (rc.d_2) new DeleteCheckedFilesAction(uris, resolver, (rc.d_2) completion);
    }
}
