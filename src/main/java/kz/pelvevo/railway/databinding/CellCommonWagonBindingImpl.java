/*
 * Data binding for a wagon cell layout that declares no binding variables. It resolves eleven
 * child views by id, hands them to the superclass and keeps only a dirty flag. Construction maps
 * the views, tags the root and then invalidates, which requests one rebind. executeBindings then
 * only clears the flag, because there is no value to write into any view.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class CellCommonWagonBindingImpl extends CellCommonWagonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and the highest slot is 11, which is why 12 is passed as the array size below. Adding a
        // view means adding an entry here, raising that size and adding the matching cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wagonNumberText, 1);
        sViewsWithIds.put(R.id.freePlacesText, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.wagonDescriptionText, 4);
        sViewsWithIds.put(R.id.choosePassengerText, 5);
        sViewsWithIds.put(R.id.passengerCountGroup, 6);
        sViewsWithIds.put(R.id.firstRadioButton, 7);
        sViewsWithIds.put(R.id.secondRadioButton, 8);
        sViewsWithIds.put(R.id.thirdRadioButton, 9);
        sViewsWithIds.put(R.id.fourthRadioButton, 10);
        sViewsWithIds.put(R.id.chooseBtn, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CellCommonWagonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot given to that id in the table above, so the two must change
     * together. The superclass receives 0 as the number of observed local fields, because nothing
     * here is watched for changes.
     */
    private CellCommonWagonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (Button) bindings[11]
            , (TextView) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[10]
            , (TextView) bindings[2]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything, since this layout has no
        // variables to receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field, so a field change here never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending state. No view is written to in this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
