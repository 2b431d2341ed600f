/*
 * Exposes the fragment_play views as typed, non-null fields for the code that drives the player
 * screen. The constructor stores each view and registers the title bar include as a contained
 * binding. The two bind methods attach to a tree that was already inflated.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the player screen: cover, titles, progress, playback controls and the download,
 * timer and share buttons.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {

    /**
     * An included layout's binding, not a view; the title bar's own views are reached through it.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final android.widget.ImageView ivAlbum;

    @NonNull
    public final android.widget.TextView tvShare;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.TextView nowTime;

    @NonNull
    public final android.widget.TextView allTime;

    @NonNull
    public final android.widget.ImageView ibLoop;

    @NonNull
    public final android.widget.ImageView ibLast;

    @NonNull
    public final android.widget.ImageView ibPlay;

    @NonNull
    public final android.widget.ImageView ibNext;

    @NonNull
    public final android.widget.ImageView ibPlayList;

    @NonNull
    public final android.widget.LinearLayout btnDownload;

    @NonNull
    public final android.widget.ImageView ivDownload;

    @NonNull
    public final android.widget.TextView tvDownload;

    @NonNull
    public final android.widget.LinearLayout btnClock;

    @NonNull
    public final android.widget.TextView tvClock;

    @NonNull
    public final android.widget.LinearLayout btnShare;

    /**
     * Arguments are positional and many share a type, such as the six TextViews and seven
     * ImageViews. Two swapped arguments still compile but wire the wrong widget to a field.
     */
    public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar
        , android.widget.ImageView ivAlbum
        , android.widget.TextView tvShare
        , android.widget.TextView tvContent
        , android.widget.SeekBar seekBar
        , android.widget.TextView nowTime
        , android.widget.TextView allTime
        , android.widget.ImageView ibLoop
        , android.widget.ImageView ibLast
        , android.widget.ImageView ibPlay
        , android.widget.ImageView ibNext
        , android.widget.ImageView ibPlayList
        , android.widget.LinearLayout btnDownload
        , android.widget.ImageView ivDownload
        , android.widget.TextView tvDownload
        , android.widget.LinearLayout btnClock
        , android.widget.TextView tvClock
        , android.widget.LinearLayout btnShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Reads the field just assigned. Registering it makes a rebind requested by the include
        // pass up to this binding.
        setContainedBinding(this.titleBar);
        this.ivAlbum = ivAlbum;
        this.tvShare = tvShare;
        this.tvContent = tvContent;
        this.seekBar = seekBar;
        this.nowTime = nowTime;
        this.allTime = allTime;
        this.ibLoop = ibLoop;
        this.ibLast = ibLast;
        this.ibPlay = ibPlay;
        this.ibNext = ibNext;
        this.ibPlayList = ibPlayList;
        this.btnDownload = btnDownload;
        this.ivDownload = ivDownload;
        this.tvDownload = tvDownload;
        this.btnClock = btnClock;
        this.tvClock = tvClock;
        this.btnShare = btnShare;
    }

    @NonNull
    public static FragmentPlayBinding bind(@NonNull View view) {
        // Falls back to the process-wide default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for R.layout.fragment_play; the cast holds only when the view was
        // inflated from that layout.
        return (FragmentPlayBinding)bind(component, view, R.layout.fragment_play);
    }
}
