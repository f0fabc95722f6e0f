package com.base.common.view.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * The indicator of CommonNavigator; it must be a View, drawn over the titles.
 */
public interface IPagerIndicator {
    /**
     * @param titles   the title views, in page order
     * @param position page position plus the scroll fraction toward the next page (1.5 is halfway
     *                 between titles 1 and 2)
     */
    void onPositionChanged(ViewGroup titles, float position);
}
