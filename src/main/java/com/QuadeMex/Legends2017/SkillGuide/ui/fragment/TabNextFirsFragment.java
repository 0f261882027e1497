/*
 * Shows one string resource in a padded TextView built in code, with no layout file. Subclasses
 * reuse onCreateView and only set textId in their constructors, which run before the view exists.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.QuadeMex.Legends2017.SkillGuide.R;

/**
 * The first page of the guide; the other two pages show their own text the same way.
 */
public class TabNextFirsFragment extends Fragment {

    int textId = R.string.page_first;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        // These values are raw pixels, not dp, so the margin looks smaller on denser screens.
        text.setPadding(32, 32, 32, 32);
        text.setText(textId);
        return text;
    }
}
