package app.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * c() and then() cast receiver and argument to different types, so one instance suits only one of
 * the two methods.
 */
public final class ConfigTaskAdapter implements b7.c_2.b_2, y5.b_2.a_2, Continuation {
    public final Object receiver;
    public final Object argument;

    public ConfigTaskAdapter(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }


    public final Object c() {
        ((w5.i_2) this.receiver).c.u((Iterable) this.argument);
        return null;
    }

    public final Object then(Task task) {
        return ((com.google.firebase.remoteconfig.internal.b_2) this.receiver).b(0L, task, (Map) this.argument);
    }
}
