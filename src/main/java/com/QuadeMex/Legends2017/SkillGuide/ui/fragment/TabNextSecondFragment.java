/*
 * The parent's field initializer runs first, and then this constructor replaces the text.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.fragment;

import com.QuadeMex.Legends2017.SkillGuide.R;

public class TabNextSecondFragment extends TabNextFirsFragment {

    public TabNextSecondFragment() {
        textId = R.string.page_second;
    }
}
