/*
 * Abstract binding for item_prompter_user. It holds the image view and a nullable PrompterUser
 * variable. Its static inflate and bind entry points all end in the ViewDataBinding helpers with
 * this layout id. The concrete subclass decides what setUser does with the value, and getUser only
 * reads back the field.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renralin.R;
import com.renralin.model.PrompterUser;

/**
 * Views of item_prompter_user (one user row of the search prompter), in the shape the data-binding compiler generates; fields are what SearchUserFragment binds.
 */
public abstract class ItemPrompterUserBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @Bindable
  protected PrompterUser mUser;

  protected ItemPrompterUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Null is accepted. The concrete subclass defines how the value is stored and shown.
   */
  public abstract void setUser(@Nullable PrompterUser user);

  @Nullable
  public PrompterUser getUser() {
    // Returns null until a subclass has stored a user, because nothing assigns the field in this
    // class.
    return mUser;
  }

  @NonNull
  public static ItemPrompterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then hands off to the deprecated overload, which carries the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrompterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrompterUserBinding>inflateInternal(inflater, R.layout.item_prompter_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrompterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrompterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ItemPrompterUserBinding>inflateInternal(inflater, R.layout.item_prompter_user, null, false, component);
  }

  public static ItemPrompterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrompterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from item_prompter_user.
    return (ItemPrompterUserBinding)bind(component, view, R.layout.item_prompter_user);
  }
}
