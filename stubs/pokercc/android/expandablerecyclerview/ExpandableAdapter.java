// Stand-in for pokercc ExpandableRecyclerView's ExpandableAdapter: groups that expand and collapse, written from the app's callers.
package pokercc.android.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Flattens groups and their children into adapter rows: each group row is followed by its
 * children while the group is expanded. A tap on a group row expands or collapses it.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP_TYPE = 1;
    private static final int CHILD_TYPE = 2;
    private static final long ANIM_DURATION = 300L;
    private static final Object EXPAND_PAYLOAD = new Object();
    private final SparseBooleanArray expandState = new SparseBooleanArray();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<?> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<?> payloads);

    public abstract void onGroupViewHolderExpandChange(VH holder, long animDuration, boolean expand);

    public final boolean isExpand(int groupPosition) {
        return expandState.get(groupPosition, false);
    }

    /** Expands a group; with anim its rows are inserted at once, without it the caller refreshes. */
    public final void expandGroup(int groupPosition, boolean anim) {
        setExpand(groupPosition, true, anim);
    }

    /** The adapter row of a group. */
    public final int getGroupAdapterPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    /** The adapter row of a child, or null while its group is collapsed. */
    public final Integer getChildAdapterPosition(int groupPosition, int childPosition) {
        if (!isExpand(groupPosition)) {
            return null;
        }
        return getGroupAdapterPosition(groupPosition) + 1 + childPosition;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP_TYPE : CHILD_TYPE;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP_TYPE ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        int[] place = locate(position);
        if (place[1] >= 0) {
            onBindChildViewHolder(holder, place[0], place[1], payloads);
            return;
        }
        onBindGroupViewHolder(holder, place[0], isExpand(place[0]), payloads);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int group = locate(adapterPosition)[0];
            boolean expand = !isExpand(group);
            onGroupViewHolderExpandChange(holder, ANIM_DURATION, expand);
            setExpand(group, expand, true);
        });
    }

    private void setExpand(int groupPosition, boolean expand, boolean notify) {
        if (isExpand(groupPosition) == expand) {
            return;
        }
        expandState.put(groupPosition, expand);
        if (!notify) {
            return;
        }
        int groupRow = getGroupAdapterPosition(groupPosition);
        int children = getChildCount(groupPosition);
        notifyItemChanged(groupRow, EXPAND_PAYLOAD);
        if (expand) {
            notifyItemRangeInserted(groupRow + 1, children);
        } else {
            notifyItemRangeRemoved(groupRow + 1, children);
        }
    }

    /** {group, child} for an adapter row; child is -1 on a group row. */
    private int[] locate(int position) {
        int row = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == row) {
                return new int[]{g, -1};
            }
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (position <= row + children) {
                return new int[]{g, position - row - 1};
            }
            row += 1 + children;
        }
        throw new IndexOutOfBoundsException("No row at adapter position " + position);
    }
}
