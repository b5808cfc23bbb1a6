package app.ui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.onesignal.t3_2;
import com.onesignal.v3_2;

import influence.ChannelType;

import java.util.ArrayList;
import java.util.List;

import masks.MaskSpec;

import org.json.JSONArray;
import org.json.JSONException;

import outcomes.InfluenceEntry;
import outcomes.OutcomeSource;

import shared.OutcomeLogger;
import shared.Preferences;

import support.OutcomeBody;

import values.AnimatableAmount;

/**
 * names, values and source mean different things per constructor: animation lists from masks,
 * three views, or a logger, helper and preferences. Cast them according to the constructor that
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
            ((List) this.names).add(((MaskSpec) masks.get(i)).shape.createAnimation());
            AnimatableAmount level = ((MaskSpec) masks.get(i)).level;
            ((List) this.values).add(level.createAnimation());
        }
    }

    public OutcomeStore(ConstraintLayout btnVersionCopy, ImageFilterView btnApp, AppCompatTextView btnAbout) {
        this.names = btnVersionCopy;
        this.values = btnApp;
        this.source = btnAbout;
    }

    public OutcomeStore(OutcomeLogger logger, t3_2 dbHelper, Preferences preferences) {
        this.names = logger;
        this.values = dbHelper;
        this.source = preferences;
    }

    /**
     * Ordinal 0 sets the V2 body's secondaryIds and out.primary, and ordinal 1 sets the V1 body
     * and out.secondary. Any other ordinal changes nothing. Malformed JSON throws before out is
     * touched.
     */
    public static void applyOutcomeJson(ChannelType eventType, OutcomeBody outcomesV2ServiceEventOutcome, OutcomeBody outcomesV1ServiceEventOutcome, String outcomes, OutcomeSource out) throws JSONException {
        int cmp = eventType.ordinal();
        if (cmp != 0) {
            if (cmp == 1) {
                outcomesV1ServiceEventOutcome.secondaryIds = new JSONArray(outcomes);
                if (out != null) {
                    out.secondary = outcomesV1ServiceEventOutcome;
                }
            }
        } else {
            outcomesV2ServiceEventOutcome.secondaryIds = new JSONArray(outcomes);
            if (out != null) {
                out.primary = outcomesV2ServiceEventOutcome;
            }
        }
    }

    /**
     * A null array adds nothing. An element that fails getString is printed and skipped, while the
     * rest are still added in order, each tagged with influenceChannel.
     */
    public static void addInfluenceIds(ArrayList influenceList, JSONArray influenceJsonArray, int influenceChannel) {
        int curIndex;
        int firstIndex = 0;
        String influenceId;
        int limit;
        if (influenceJsonArray != null) {
            limit = influenceJsonArray.length();
            curIndex = firstIndex;
            while (curIndex < limit) {
                try {
                    influenceId = influenceJsonArray.getString(curIndex);
                    influenceList.add(new InfluenceEntry(influenceId, influenceChannel));
                } catch (JSONException e) {
                          e.printStackTrace();
                }
                curIndex++;
            }
        }
    }

    /**
     * Splits on the ordinal like applyOutcomeJson but sets primaryIds instead. Ordinal 1 gives
     * OutcomeSource(null, V1 body); any ordinal other than 0 or 1 returns null.
     */
    public static OutcomeSource createOutcomeEvent(ChannelType eventType, OutcomeBody outcomesV2ServiceEventOutcome, OutcomeBody outcomesV1ServiceEventOutcome, String outcomes) throws JSONException {
        int cmp = eventType.ordinal();
        OutcomeSource outcomeEvent = null;
        if (cmp != 0) {
            if (cmp == 1) {
                outcomesV1ServiceEventOutcome.primaryIds = new JSONArray(outcomes);
                outcomeEvent = new OutcomeSource((OutcomeBody) null, outcomesV1ServiceEventOutcome);
            }
        } else {
            outcomesV2ServiceEventOutcome.primaryIds = new JSONArray(outcomes);
            outcomeEvent = new OutcomeSource(outcomesV2ServiceEventOutcome, (OutcomeBody) null);
        }
        return outcomeEvent;
    }

    public final boolean isOutcomesV2Enabled() {
        String str = v3_2.a;
        // false is passed as the default for PREFS_OS_OUTCOMES_V2.
        return v3_2.b(str, "PREFS_OS_OUTCOMES_V2", false);
    }
}
