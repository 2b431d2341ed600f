/*
 * Binds the story-recommendation layout: the library's view walk fills a 26-slot array with the
 * root FrameLayout, one included init-bg binding and 24 id-tagged views, and the constructor hands
 * those slots to the parent's fields. The include is the only observed field. A whole-object
 * change to it sets a dirty bit, and executeBindings clears all flags before running the include's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner likewise handle
 * this binding first and then forward to the include.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecommendStoryBindingImpl extends FragmentRecommendStoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots: 0 for the root, 1 for the include and 2 to 25 for the ids below;
        // mapBindings gets the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include lives inside the root (slot 0), and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_init_bg"},
            new int[] {1},
            new int[] {com.talvevo.fairytale.R.layout.include_init_bg});
        // Each entry fixes a view's slot, and the constructor's casts read these slot numbers, so
        // both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvevo.fairytale.R.id.title_bar, 2);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.btn_left, 3);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_title, 4);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_right, 5);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.bottom_line, 6);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.img_top, 7);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.img_fengmian, 8);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.ll_add_fengmian, 9);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_type, 10);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_age, 11);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.img_edit, 12);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.edt_works_name, 13);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.edt_author_name, 14);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.edt_content, 15);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.ll_type1, 16);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_type1, 17);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.view_1, 18);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.ll_type2, 19);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_type2, 20);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.view_2, 21);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.local_recyclerView, 22);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.external_recyclerView, 23);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.ll_add_audio, 24);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_add, 25);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentRecommendStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields, with initBg as field 0; the casts follow the
        // parent's parameter order, not slot order, so slot 6 comes first.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.talvevo.fairytale.databinding.IncludeInitBgBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Clearing the root's tag drops the layout marker the view walk used to find it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // The field initializer has just set every dirty bit; this narrows them to 0x2 and queues
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no field of its own and stands for a full rebind; bit 0 belongs to
                // initBg.
                mDirtyFlags = 0x2L;
        }
        initBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the include also counts as pending here.
        if (initBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        initBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is initBg; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInitBg((com.talvevo.fairytale.databinding.IncludeInitBgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInitBg(com.talvevo.fairytale.databinding.IncludeInitBgBinding InitBg, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps earlier bits, so after invalidateAll (0x2) this gives 0x3;
                    // returning true asks the library for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change raised meanwhile sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound here; rebinding only drives the include.
        executeBindingsOn(initBg);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initBg
        flag 1 (0x2L): null
    flag mapping end*/
}
