/*
 * The third page, whose text is set the same way as the second's.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.fragment;

import com.QuadeMex.Legends2017.SkillGuide.R;

public class TabNextThirdFragment extends TabNextFirsFragment {

    public TabNextThirdFragment() {
        textId = R.string.page_third;
    }
}
