/*
 * Concrete binding for layout_wagon_header, a layout with no variables. The constructor has
 * ViewDataBinding.mapBindings fill a ten-slot array, with slot 0 the root and slots 1 to 9 the
 * views listed in sViewsWithIds. It passes them in a fixed order to the superclass. Its only state
 * is mDirtyFlags, read and written under the instance lock: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

/**
 * Binding of layout_wagon_header with no bound variables; its root is topLayout.
 */
public class LayoutWagonHeaderBindingImpl extends LayoutWagonHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. Slot numbers must match the
        // indexes cast in the private constructor; for example, wagonNumber sits at 7 and is
        // passed as bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.el_reg, 1);
        sViewsWithIds.put(R.id.female_wagon_label, 2);
        sViewsWithIds.put(R.id.femaleWagonLayout, 3);
        sViewsWithIds.put(R.id.freePlaceCount, 4);
        sViewsWithIds.put(R.id.seats_places, 5);
        sViewsWithIds.put(R.id.upper_and_bottom_seats, 6);
        sViewsWithIds.put(R.id.wagonNumber, 7);
        sViewsWithIds.put(R.id.warningText, 8);
        sViewsWithIds.put(R.id.warnings_container, 9);
    }

    public LayoutWagonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine id slots plus slot 0 for the root, so indexes 0 to 9 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutWagonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; bindings[0] is the root, cast to
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            );
        this.topLayout.setTag(null);
        // setRootTag associates this binding with the root view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole layout dirty; with no variables no other bit is ever
                // set.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; for this class that is 0x1 after invalidateAll,
            // or 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
