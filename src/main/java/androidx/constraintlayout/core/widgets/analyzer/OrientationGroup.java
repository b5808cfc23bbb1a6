/*
 * Collects constraint widgets into numbered groups per orientation, and lets those groups be
 * merged and measured. joinGroup copies this group's widgets into another group and stamps the
 * target id on each widget. resolve carries out that merge against a list of groups by matching
 * targetId. measure runs the linear solver over the group's widgets to get their span. The id
 * counter is static and shared by every instance, and nothing in this class resets it.
 */
package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Groups widgets that share an orientation. Ids come from a shared static counter. A non-negative
 * targetId names the group this one has been merged into.
 */
public final class OrientationGroup {
    /**
     * Public and static, so every OrientationGroup, in any container, draws its id from the same
     * sequence.
     */
    public static int idCounter;
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    /**
     * Holds -1 only until the constructor assigns the next counter value.
     */
    public int id = -1;
    /**
     * toString labels 0 as horizontal, 1 as vertical and 2 as both. joinGroup treats any non-zero
     * orientation it is given as vertical.
     */
    public int orientation;
    /**
     * Null until the first measure call. After that it holds one RunInfo per widget, replaced on
     * every call.
     */
    public ArrayList<RunInfo> runs = null;
    public int targetId = -1;

    public final class RunInfo {

        // Queries the solver value of each anchor of the widget; nothing is kept.
        public RunInfo(ConstraintWidget widget, LinearSystem system) {
            new WeakReference<>(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
        }
    }

    public OrientationGroup(int orientation) {
        // The counter is post-incremented, so ids rise in creation order, starting from 0.
        id = idCounter++;
        this.orientation = orientation;
    }

    // Moves all widgets of this group into the given group.
    public final void joinGroup(int orientation, OrientationGroup group) {
        Iterator<ConstraintWidget> it = widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget next = it.next();
            int i = group.id;
            ArrayList<ConstraintWidget> arrayList = group.widgets;
            // The contains check keeps a widget from being listed twice in the target group.
            if (!arrayList.contains(next)) {
                arrayList.add(next);
            }
            // Orientation 0 records the target id in horizontalGroup. Any other value records it in
            // verticalGroup.
            if (orientation == 0) {
                next.horizontalGroup = i;
            } else {
                next.verticalGroup = i;
            }
        }
        // resolve reads this to find the group to merge into. The widgets are also left in this
        // group.
        targetId = group.id;
    }

    @Override
    public final String toString() {
        int i = orientation;
        // For example, orientation 1, id 3 and widgets named a and b give "Vertical [3] < a b >".
        String text = new StringBuilder()
                .append(i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown").append(" [").append(id)
                .append("] <").toString();
        Iterator<ConstraintWidget> it = widgets.iterator();
        while (it.hasNext()) {
            text = new StringBuilder().append(text).append(" ").append(it.next().getDebugName()).toString();
        }
        return text + " >";
    }

    /**
     * Merges into every listed group whose id equals targetId. A group is removed from the list
     * only when it held no widgets at entry.
     */
    public final void resolve(ArrayList<OrientationGroup> groupList) {
        int size = widgets.size();
        // When targetId is set but no listed group has that id, nothing is merged and the group
        // stays in the list.
        if (targetId != -1 && size > 0) {
            int i2 = 0;
            while (i2 < groupList.size()) {
                OrientationGroup group = groupList.get(i2);
                if (targetId == group.id) {
                    joinGroup(orientation, group);
                }
                i2++;
            }
        }
        // An empty group is dropped even when targetId is -1.
        if (size == 0) {
            groupList.remove(this);
        }
    }

    // Solves the group's widgets and returns their extent along the given orientation.
    public final int measure(LinearSystem se, int orientation) {
        ConstraintAnchor endAnchor;
        ArrayList<ConstraintWidget> arrayList = widgets;
        // An empty group measures 0 without touching the solver.
        if (arrayList.size() == 0) {
            return 0;
        }
        // The first widget's parent is cast to ConstraintWidgetContainer and used as the container
        // for every widget in the group.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) arrayList.get(0).mParent;
        // Resetting first discards rows left by earlier solves, so the system holds only this
        // group's widgets and their container.
        se.reset();
        container.addToSolver(se, false);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).addToSolver(se, false);
        }
        // Chains are applied only in the measured orientation, and only when the container has
        // chains in that direction.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, se, arrayList, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, se, arrayList, 1);
        }
        // A failure in minimize is only printed. Values are still read afterwards.
        try {
            se.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // runs is rebuilt on every call.
        runs = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            ConstraintWidget widget = arrayList.get(i);
            RunInfo runInfo = new RunInfo(widget, se);
            runs.add(runInfo);
        }
        int start;
        if (orientation == 0) {
            start = se.getObjectVariableValue(container.mLeft);
            endAnchor = container.mRight;
        } else {
            start = se.getObjectVariableValue(container.mTop);
            endAnchor = container.mBottom;
        }
        // Extent is end minus start. For example, start 10 and end 250 give 240.
        int o = se.getObjectVariableValue(endAnchor);
        // The solver is reset again once the end value is read, so nothing from this group stays
        // in it on return.
        se.reset();
        return o - start;
    }
}
