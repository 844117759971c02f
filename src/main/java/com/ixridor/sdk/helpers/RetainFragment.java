package com.ixridor.sdk.helpers;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixridor.sdk.containers.BaseInnerContainer;

/**
 * This fragment is responsible of retaining inner container that is then holding html ad container
 * on orientation change
 */
public class RetainFragment extends Fragment
{
    private String fragmentTag;
    private BaseInnerContainer innerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fragment will always retain its state instance
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // No UI of its own: the fragment only carries the inner container across activity
        // recreation.
        return null;
    }

    public String getFragmentTag()
    {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag)
    {
        this.fragmentTag = fragmentTag;
    }

    public BaseInnerContainer getInnerContainer()
    {
        return innerContainer;
    }

    public void setInnerContainer(BaseInnerContainer innerContainer)
    {
        this.innerContainer = innerContainer;
    }

    @Override
    public void onDestroy()
    {
        // With a retained instance this runs only when the fragment is really destroyed, not on a
        // configuration change, so the container is released once.
        super.onDestroy();
        if (innerContainer != null)
        {
            // Releases the retained inner container
            innerContainer.destroy();
        }
        innerContainer = null;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        // removeAllViews also drops any sibling views that share the container's parent.
        super.onDetach();
        // If we don't detach it from parent, it will trigger exception when activity gets recreated.
        if (innerContainer != null && innerContainer.getParent() != null)
        {
            ((ViewGroup) innerContainer.getParent()).removeAllViews();
        }
    }
}
