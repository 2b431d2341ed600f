/*
 * Declares typed fields for the fragment_recommend_story views and lets callers attach to an
 * inflated tree of that layout. The constructor takes the views as positional arguments, stores
 * its fields from them, and registers the loading overlay include as a contained binding; it is
 * the only included binding among the fields. The bind methods resolve the concrete binding for
 * this layout through the data binding library.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Base binding for the "recommend a story" form: title bar, cover, category and age, work name,
 * author and summary inputs, and the local / external audio tabs with their lists.
 */
public abstract class FragmentRecommendStoryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnLeft;

    @NonNull
    public final android.widget.EditText edtAuthorName;

    @NonNull
    public final android.widget.EditText edtContent;

    @NonNull
    public final android.widget.EditText edtWorksName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView externalRecyclerView;

    @NonNull
    public final android.widget.ImageView imgEdit;

    @NonNull
    public final android.widget.ImageView imgFengmian;

    /**
     * An included layout's binding, not a view; the overlay's own views are reached through it.
     */
    @NonNull
    public final IncludeInitBgBinding initBg;

    @NonNull
    public final android.widget.LinearLayout llAddAudio;

    @NonNull
    public final android.widget.LinearLayout llAddFengmian;

    @NonNull
    public final android.widget.LinearLayout llType1;

    @NonNull
    public final android.widget.LinearLayout llType2;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView localRecyclerView;

    @NonNull
    public final android.widget.TextView tvAge;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final android.widget.TextView tvType1;

    @NonNull
    public final android.widget.TextView tvType2;

    @NonNull
    public final android.view.View view1;

    @NonNull
    public final android.view.View view2;

    /**
     * Parameters arrive in alphabetical order of their names. Several share a type, such as the
     * three EditTexts and seven TextViews, so two swapped arguments compile yet bind the wrong
     * widget to a field.
     */
    public FragmentRecommendStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomLine
        , android.widget.ImageButton btnLeft
        , android.widget.EditText edtAuthorName
        , android.widget.EditText edtContent
        , android.widget.EditText edtWorksName
        , androidx.recyclerview.widget.RecyclerView externalRecyclerView
        , android.widget.ImageView imgEdit
        , android.widget.ImageView imgFengmian
        , android.widget.ImageView imgTop
        , IncludeInitBgBinding initBg
        , android.widget.LinearLayout llAddAudio
        , android.widget.LinearLayout llAddFengmian
        , android.widget.LinearLayout llType1
        , android.widget.LinearLayout llType2
        , androidx.recyclerview.widget.RecyclerView localRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout titleBar
        , android.widget.TextView tvAdd
        , android.widget.TextView tvAge
        , android.widget.TextView tvRight
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        , android.widget.TextView tvType1
        , android.widget.TextView tvType2
        , android.view.View view1
        , android.view.View view2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.edtAuthorName = edtAuthorName;
        this.edtContent = edtContent;
        this.edtWorksName = edtWorksName;
        this.externalRecyclerView = externalRecyclerView;
        this.imgEdit = imgEdit;
        this.imgFengmian = imgFengmian;
        this.initBg = initBg;
        // Reads the field set just above. Registering the include under this binding passes any
        // rebind it requests up here.
        setContainedBinding(this.initBg);
        this.llAddAudio = llAddAudio;
        this.llAddFengmian = llAddFengmian;
        this.llType1 = llType1;
        this.llType2 = llType2;
        this.localRecyclerView = localRecyclerView;
        this.tvAge = tvAge;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static FragmentRecommendStoryBinding bind(@NonNull View view) {
        // Uses the process-wide default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendStoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for R.layout.fragment_recommend_story; the cast holds only when the
        // view was inflated from that layout.
        return (FragmentRecommendStoryBinding)bind(component, view, R.layout.fragment_recommend_story);
    }
}
