package w;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Groups widgets that share an orientation. Ids come from a shared static counter. A non-negative
 * targetId names the group this one has been merged into.
 */
public final class o_2 {
    public static int idCounter;
    public final ArrayList<v.d_2> widgets = new ArrayList<>();
    public int id = -1;
    public int orientation;
    public ArrayList<RunInfo> runs = null;
    public int targetId = -1;

    public final class RunInfo {

        // Queries the solver value of each anchor of the widget; nothing is kept.
        public RunInfo(v.d_2 widget, t.d_2 system) {
            new WeakReference<>(widget);
            t.d_2.o(widget.K);
            t.d_2.o(widget.L);
            t.d_2.o(widget.M);
            t.d_2.o(widget.N);
            t.d_2.o(widget.O);
        }
    }

    public o_2(int orientation) {
        // The counter is post-incremented, so ids rise in creation order, starting from 0.
        id = idCounter++;
        this.orientation = orientation;
    }

    // Moves all widgets of this group into the given group.
    public final void joinGroup(int orientation, o_2 group) {
        Iterator<v.d_2> it = widgets.iterator();
        while (it.hasNext()) {
            v.d_2 next = it.next();
            int i = group.id;
            ArrayList<v.d_2> arrayList = group.widgets;
            // The contains check keeps a widget from being listed twice in the target group.
            if (!arrayList.contains(next)) {
                arrayList.add(next);
            }
            // Orientation 0 records the target id in q0. Any other value records it in r0.
            if (orientation == 0) {
                next.q0 = i;
            } else {
                next.r0 = i;
            }
        }
        // resolve reads this to find the group to merge into. The widgets are also left in this
        // group.
        targetId = group.id;
    }

    @Override
    public final String toString() {
        int i = orientation;
        String text = android.support.v4.media.session.a_2.h(new StringBuilder()
                .append(i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown").append(" ["), id,
                "] <");
        Iterator<v.d_2> it = widgets.iterator();
        while (it.hasNext()) {
            text = androidx.activity.f.e(text, " ").append(it.next().k0).toString();
        }
        return a9.a_2.j(text, " >");
    }

    /**
     * Merges into every listed group whose id equals targetId. A group is removed from the list
     * only when it held no widgets at entry.
     */
    public final void resolve(ArrayList<o_2> groupList) {
        int size = widgets.size();
        if (targetId != -1 && size > 0) {
            int i2 = 0;
            while (i2 < groupList.size()) {
                o_2 group = groupList.get(i2);
                if (targetId == group.id) {
                    joinGroup(orientation, group);
                }
                i2++;
            }
        }
        if (size == 0) {
            groupList.remove(this);
        }
    }

    // Solves the group's widgets and returns their extent along the given orientation.
    public final int measure(t.d_2 se, int orientation) {
        v.c_2 endAnchor;
        ArrayList<v.d_2> arrayList = widgets;
        // An empty group measures 0 without touching the solver.
        if (arrayList.size() == 0) {
            return 0;
        }
        // The first widget's W is cast to v.e_2 and used as the container for every widget in the
        // group.
        v.e_2 container = (v.e_2) arrayList.get(0).W;
        se.u();
        container.c(se, false);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).c(se, false);
        }
        if (orientation == 0 && container.B0 > 0) {
            androidx.activity.p.o(container, se, arrayList, 0);
        }
        if (orientation == 1 && container.C0 > 0) {
            androidx.activity.p.o(container, se, arrayList, 1);
        }
        // A failure in q is only printed. Values are still read afterwards.
        try {
            se.q();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // runs is rebuilt on every call.
        runs = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            v.d_2 widget = arrayList.get(i);
            RunInfo runInfo = new RunInfo(widget, se);
            runs.add(runInfo);
        }
        int start;
        if (orientation == 0) {
            start = t.d_2.o(container.K);
            endAnchor = container.M;
        } else {
            start = t.d_2.o(container.L);
            endAnchor = container.N;
        }
        // Extent is end minus start. For example, start 10 and end 250 give 240.
        int o = t.d_2.o(endAnchor);
        se.u();
        return o - start;
    }
}
