/*
 * Defines the item_prompter_movie binding: a card ConstraintLayout, a RoundRectCornerImageView and
 * a title TextView, plus one PrompterMovie variable, movie. The views are public final fields set
 * once in the constructor. The movie is kept in a @Bindable field with an abstract setter and a
 * plain getter. Instances come from the inflate overloads, which inflate item_prompter_movie, or
 * from bind on an already-inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.model.PrompterMovie;

public abstract class ItemPrompterMovieBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card;
    /**
     * The image view is the project's RoundRectCornerImageView, not a platform ImageView.
     */
    @NonNull
    public final com.renralin.views.RoundRectCornerImageView image;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected PrompterMovie mMovie;


    /**
     * The views are stored after the superclass constructor has run, in the order card, image,
     * title.
     */
    protected ItemPrompterMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout card
        , com.renralin.views.RoundRectCornerImageView image
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.title = title;
    }

    /**
     * Implementations are responsible for storing the movie and scheduling a rebind; this class
     * only declares the setter.
     */
    public abstract void setMovie(@Nullable com.renralin.model.PrompterMovie Movie);
    @Nullable
    public PrompterMovie getMovie() {
        return mMovie;
    }

    @NonNull
    public static ItemPrompterMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPrompterMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate overload ends here or in the detached variant below, always using
        // R.layout.item_prompter_movie.
        return ViewDataBinding.<ItemPrompterMovieBinding>inflateInternal(inflater, R.layout.item_prompter_movie, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPrompterMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPrompterMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent and not attached, so it has no layout parameters
        // yet.
        return ViewDataBinding.<ItemPrompterMovieBinding>inflateInternal(inflater, R.layout.item_prompter_movie, null, false, bindingComponent);
    }

    public static ItemPrompterMovieBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPrompterMovieBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (ItemPrompterMovieBinding)bind(bindingComponent, view, R.layout.item_prompter_movie);
    }
}
