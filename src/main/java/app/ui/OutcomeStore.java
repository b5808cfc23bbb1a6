package app.ui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.Mask;

/**
 * names, values and source mean different things per constructor: animation lists from masks,
 * or three views. Cast them according to the constructor that
 * built the instance.
 */
public final class OutcomeStore {
    public final Object names;

    public final Object values;

    public final Object source;

    /**
     * names and values are parallel, so index i in each comes from the shape and level of
     * masks.get(i). An empty list gives two empty lists.
     */
    public OutcomeStore(List masks) {
        this.source = masks;
        this.names = new ArrayList<>(masks.size());
        this.values = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            ((List) this.names).add(((Mask) masks.get(i)).getMaskPath().createAnimation());
            AnimatableIntegerValue level = ((Mask) masks.get(i)).getOpacity();
            ((List) this.values).add(level.createAnimation());
        }
    }

    public OutcomeStore(ConstraintLayout root, ImageFilterView ivFunctionIcon, AppCompatTextView tvFunctionName) {
        this.names = root;
        this.values = ivFunctionIcon;
        this.source = tvFunctionName;
    }
}
