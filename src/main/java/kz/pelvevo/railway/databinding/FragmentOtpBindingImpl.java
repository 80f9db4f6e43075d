/*
 * Keeps the OTP screen's progress bar visibility in step with the view model's loading LiveData.
 * setViewModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads viewModel.getLoading() and
 * re-registers the observer on it. It then shows the progress bar when the value unboxes to true
 * and hides it otherwise. Every read and write of mDirtyFlags happens inside a block synchronized
 * on the binding.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills: toolbar goes to slot 2 and
     * smsCodeView to slot 3, while slots 0 and 1 are filled without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.smsCodeView, 3);
    }

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indices 0 to 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the loading LiveData registered as field 0 in
        // executeBindings. Slot 0 is the root ConstraintLayout and slot 1 the progress bar.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (kz.pelvevo.railway.auth.ui.view.SMSCodeView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Clears the tags on the two views that sViewsWithIds does not list, tags the root, then
        // forces a full first binding through invalidateAll.
        this.progressBar.setTag(null);
        this.smsCodeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but any bit within 0x7 makes executeBindings recompute
            // everything, so the effect is still a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the same id setViewModel reports through notifyPropertyChanged, is
        // accepted; any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 records that the view model object itself was replaced, which falls inside
            // the 0x7 mask checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Local field 0 is the loading LiveData that executeBindings registers with
            // updateLiveDataRegistration(0, ...).
            return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id reports no change and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while views
            // are updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingSafeUnbox = false;
        int viewModelLoadingProgressBarAndroidVisibilityViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel viewModel = mViewModel;

        // Bits 0x1, 0x2 and 0x4 are the inputs; when none is set, the views are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even with a null viewModelLoading, so the observer on a previous view
                // model's LiveData is dropped and a newly supplied LiveData gets observed.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Bits 0x10 and 0x8 record whether the loading value came out true or false on
                // this pass.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                 // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingProgressBarAndroidVisibilityViewGONE = (viewModelLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: a loading value of true gives VISIBLE. False, a null value, a null LiveData or
        // a null view model all unbox to false and give GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingProgressBarAndroidVisibilityViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
