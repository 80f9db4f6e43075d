/*
 * Concrete binding for dialog_promo_code; it evaluates no expressions and observes no fields, and
 * only locates views and tracks a dirty flag. The constructor maps the view tree into a five-slot
 * array. Slots 1 to 4 go to the superclass fields, and slot 0, the root ConstraintLayout, is kept
 * privately. invalidateAll sets the flag and requests a rebind, and executeBindings later clears
 * it. hasPendingBindings reports whether that clear has not happened yet.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

public class DialogPromoCodeBindingImpl extends DialogPromoCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The root has no entry
        // because it always takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enterCodeText, 1);
        sViewsWithIds.put(R.id.promoCodeEdit, 2);
        sViewsWithIds.put(R.id.cancelText, 3);
        sViewsWithIds.put(R.id.recalculateText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPromoCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPromoCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields. The slots are reordered into the superclass
        // parameter order; for example, slot 3 (cancelText) is passed first and slot 1
        // (enterCodeText) second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on the root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1, so one pending rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout because no variables are tracked separately.
                // Every access to the flag holds this object's monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll runs until executeBindings resets the flag to
        // zero.
        synchronized(this) {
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
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, applying the bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
