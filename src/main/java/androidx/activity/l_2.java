package androidx.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

/**
 * Consumer that picks its work by kind. target must be the type that case casts to.
 */
public final class l_2 implements n0.a_2 {
    public final int a;
    public final Object b;

    public l_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // n0.a_2
    public final void accept(Object obj) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                Boolean bool = (Boolean) obj;
                onBackPressedDispatcher.getClass();
                // The Boolean value is not used. The dispatcher refresh runs only when k0.a_2.a()
                // returns true.
                if (k0.a_2.a()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
            case 1:
                q_2 host = (q_2) target;
                host.r.a();
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) target;
                c0.l_2 modeInfo = (c0.l_2) obj;
                // The mode change is forwarded only when L() returns true, always passing false as
                // the second argument.
                if (fragmentManager.L()) {
                    fragmentManager.n(modeInfo.a, false);
                    return;
                }
                return;
        }
    }
}
