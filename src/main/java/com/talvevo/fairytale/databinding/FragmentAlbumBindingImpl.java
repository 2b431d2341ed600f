/*
 * Wraps the album screen: a FrameLayout root, an album title bar included at index 1, and
 * twenty-five id-tagged views at indices 2 to 26. The only observed field is the included binding,
 * at local field id 0. A change there sets bit 0x1, and invalidateAll sets bit 0x4. One variable
 * id, 1, is routed to setTitle. Invalidation, pending checks, lifecycle owner and binding
 * execution are all forwarded to the included binding.
 */
package com.talvevo.fairytale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: the root, the include at index 1, and 25 ids. The include is declared on the
        // root, so the view tagged include_album_title_bar becomes index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"include_album_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_album_title_bar});
        // The ids run from index 2 to index 26. Each entry decides which array index a view's cast
        // reads from in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_album_cover, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_upload_name, 9);
        sViewsWithIds.put(R.id.fab, 10);
        sViewsWithIds.put(R.id.tab, 11);
        sViewsWithIds.put(R.id.rl_summary, 12);
        sViewsWithIds.put(R.id.tv_summary, 13);
        sViewsWithIds.put(R.id.want_dictor, 14);
        sViewsWithIds.put(R.id.rl_count, 15);
        sViewsWithIds.put(R.id.tv_count, 16);
        sViewsWithIds.put(R.id.recommend_dictor, 17);
        sViewsWithIds.put(R.id.chapter_container, 18);
        sViewsWithIds.put(R.id.vp, 19);
        sViewsWithIds.put(R.id.rv_summary, 20);
        sViewsWithIds.put(R.id.rv, 21);
        sViewsWithIds.put(R.id.empty_view, 22);
        sViewsWithIds.put(R.id.bottom_bar, 23);
        sViewsWithIds.put(R.id.ib_mark, 24);
        sViewsWithIds.put(R.id.ib_to_vip, 25);
        sViewsWithIds.put(R.id.to_vip_icon, 26);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must equal the highest index used (26) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included title bar. Arguments follow the parent's order;
        // for example, the appbar comes first but sits at index 4, and wantDictor comes last at
        // index 14.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Resets the flags to bit 0x4, invalidates the included title bar, and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is separate from 0x1, which onChangeIncludeAlbumTitleBar sets.
                mDirtyFlags = 0x4L;
        }
        includeAlbumTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the included title bar alone makes this return
        // true.
        if (includeAlbumTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Its value is cast to String, so a non-String
        // value throws ClassCastException, while null passes the cast.
        if (1 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Any other id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner.
        includeAlbumTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Other ids return false.
                return onChangeIncludeAlbumTitleBar((com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeAlbumTitleBar(IncludeAlbumTitleBarBinding IncludeAlbumTitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1. Other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this runs the included title bar's pending bindings in the
        // same pass.
        executeBindingsOn(includeAlbumTitleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
