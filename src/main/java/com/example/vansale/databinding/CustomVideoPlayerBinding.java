/*
 * Holds final references to the seven views of the custom_video_player layout, which mixes an
 * ExoPlayer PlayerView and DefaultTimeBar with a GifImageView and plain image views, and offers
 * static factories that return a binding for it. The inflate overloads create a new tree and bind
 * wraps an existing one. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to the
 * ViewDataBinding helpers. All fields are set once in the constructor from views a subclass has
 * already cast.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public abstract class CustomVideoPlayerBinding extends ViewDataBinding {

    /**
     * Root layout of the tree; unlike the other fields it is not looked up by id but is the view
     * at the top of the inflated hierarchy.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controls;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView player;
    @NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar progress;
    /**
     * Play and pause control as a GifImageView.
     */
    @NonNull
    public final pl.droidsonroids.gif.GifImageView startPause;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView viewOffer;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its field-observer storage from it;
     * the views are matched by position, so the parameter order must stay as listed.
     */
    protected CustomVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout controls
        , com.google.android.exoplayer2.ui.PlayerView player
        , com.google.android.exoplayer2.ui.DefaultTimeBar progress
        , pl.droidsonroids.gif.GifImageView startPause
        , android.widget.ImageView thumbnail
        , android.widget.ImageView viewOffer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.controls = controls;
        this.player = player;
        this.progress = progress;
        this.startPause = startPause;
        this.thumbnail = thumbnail;
        this.viewOffer = viewOffer;
    }

    /**
     * Uses the default component; with attachToRoot true the tree is added to root, otherwise root
     * only lends layout parameters and may be null.
     */
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The return type comes from the generic argument to inflateInternal, not from a check here.
     */
    @NonNull
    @Deprecated
    public static CustomVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CustomVideoPlayerBinding>inflateInternal(inflater, R.layout.custom_video_player, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, leaving the result detached and without layout parameters from a
     * container.
     */
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomVideoPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CustomVideoPlayerBinding>inflateInternal(inflater, R.layout.custom_video_player, null, false, component);
    }
    /**
     * Binds to an existing view that must come from this layout, since the lookup uses this layout
     * id and the result is then cast.
     */
    @NonNull
    public static CustomVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomVideoPlayerBinding)bind(component, view, R.layout.custom_video_player);
    }
}
