/*
 * Abstract parent for the album screen. It exposes the app bar, refresh layout, two RecyclerViews,
 * a ViewPager, buttons, text views and an included album title bar. The constructor takes
 * twenty-six views plus the root, and stores twenty of them as public fields. The included
 * title-bar binding is registered as contained, so it follows this binding's rebinding. bindTo
 * attaches to a view already inflated from fragment_album.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentAlbumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView emptyView;
    @NonNull
    public final android.widget.ImageButton fab;
    @NonNull
    public final android.widget.ImageButton ibMark;
    @NonNull
    public final android.widget.RelativeLayout ibToVip;
    @NonNull
    public final IncludeAlbumTitleBarBinding includeAlbumTitleBar;
    @NonNull
    public final ImageView albumCover;
    @NonNull
    public final View recommendDictor;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlCount;
    @NonNull
    public final android.widget.RelativeLayout rlSummary;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSummary;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvSummary;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUploadName;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final View wantDictor;

    /**
     * The parameter order must match the argument order used by the implementation's constructor,
     * because each argument is cast from a fixed index of the bindings array.
     */
    public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout bottomBar
        , android.widget.LinearLayout chapterInfo
        , android.widget.ImageView emptyView
        , android.widget.ImageButton fab
        , android.widget.ImageButton ibMark
        , android.widget.RelativeLayout ibToVip
        , IncludeAlbumTitleBarBinding includeAlbumTitleBar
        , ImageView albumCover
        , View recommendDictor
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rlCount
        , android.widget.RelativeLayout rlSummary
        , androidx.recyclerview.widget.RecyclerView rv
        , androidx.recyclerview.widget.RecyclerView rvSummary
        , android.widget.LinearLayout tab
        , android.widget.LinearLayout titleContainer
        , android.widget.ImageView toVipIcon
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvContent
        , android.widget.TextView tvCount
        , android.widget.TextView tvSummary
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUploadName
        , androidx.viewpager.widget.ViewPager vp
        , View wantDictor
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.emptyView = emptyView;
        this.fab = fab;
        this.ibMark = ibMark;
        this.ibToVip = ibToVip;
        this.includeAlbumTitleBar = includeAlbumTitleBar;
        // Registers the included album title-bar binding as contained, linking it to this binding.
        setContainedBinding(this.includeAlbumTitleBar);
        this.albumCover = albumCover;
        this.recommendDictor = recommendDictor;
        this.refreshLayout = refreshLayout;
        this.rlCount = rlCount;
        this.rlSummary = rlSummary;
        this.rv = rv;
        this.rvSummary = rvSummary;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
        this.tvUploadName = tvUploadName;
        this.vp = vp;
        this.wantDictor = wantDictor;
    }

    public static FragmentAlbumBinding bindTo(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    public static FragmentAlbumBinding bindTo(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Calls the inherited bind with the fragment_album layout id. The cast assumes the view
        // came from that layout.
        return (FragmentAlbumBinding)bind(bindingComponent, view, R.layout.fragment_album);
    }
}
