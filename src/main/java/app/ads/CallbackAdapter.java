package app.ads;

import android.os.Bundle;

import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.yandex.mobile.ads.impl.cv0;
import com.yandex.mobile.ads.impl.qf;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import q5.s_2;

/**
 * One adapter for many callback interfaces. Each method casts source to the type it expects, and
 * kind picks the branch in c() and then(Task); an instance works only for methods whose type its
 * source has.
 */
public final class CallbackAdapter implements b7.f, LoginClient.c_2, y5.b_2.a_2, p0.d_2, o7.a_2, Continuation,
        SuccessContinuation, va.n_2, rb.b_2.g_2, rb.h_2.a_2, rb.r_2.b_2, cv0.b_2, qf.a_2 {
    public final int kind;
    public final Object source;

    public CallbackAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }


    public final void a(long first, long second, long third) {
        com.yandex.mobile.ads.exo.offline.e_2.a((com.yandex.mobile.ads.exo.offline.e_2) this.source, first, second, third);
    }

    public final void a(cv0 result, int type) {
        com.yandex.mobile.ads.exo.offline.c_2.b((com.yandex.mobile.ads.exo.offline.c_2) this.source, result, type);
    }

    public final List a() {
        List list = (List) this.source;
        zc.Intrinsics.f(list, "$list");
        return list;
    }

    public final Object c() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 2:
                return ((x5.d_2) source).t();
            default:
                // Every kind other than 2 takes this branch.
                w5.k_2 owner = (w5.k_2) source;
                for (s_2 item : owner.b.E()) {
                    owner.c.b(item, 1);
                }
                return null;
        }
    }

    public final void d(Bundle bundle) {
        ((m7.a_2) this.source).a.d(bundle);
    }

    public final Object get(String variableName) {
        s9.b_2 owner = (s9.b_2) this.source;
        zc.Intrinsics.f(owner, "this$0");
        zc.Intrinsics.f(variableName, "variableName");
        ua.d_2 variable = owner.b.b(variableName);
        // Returns null for an unknown variable name.
        return variable == null ? null : variable.b();
    }

    public final Task then(Object id) {
        URLConnection connection = (HttpURLConnection) this.source;
        i8.j_2 token = (i8.j_2) id;
        // Must run before the connection connects; URLConnection throws IllegalStateException for
        // request properties set afterwards.
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token.a());
        return Tasks.forResult(null);
    }

    public final Object then(Task task) {
        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 7:
                CountDownLatch latch = (CountDownLatch) source;
                // The latch opens whatever the task's outcome.
                latch.countDown();
                return null;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) source;
                // trySet* does nothing if the source is already complete; a failed task without an
                // exception, such as a canceled one, leaves it pending.
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.trySetException(task.getException());
                }
                return null;
        }
    }

    public final void onConsentFormLoadFailure(b7.e_2 error) {
        ConsentState owner = (ConsentState) this.source;
        zc.Intrinsics.f(owner, "this$0");
        // Clears the flag so a later ConsentRequestCallback can load again.
        owner.isLoading = false;
    }
}
