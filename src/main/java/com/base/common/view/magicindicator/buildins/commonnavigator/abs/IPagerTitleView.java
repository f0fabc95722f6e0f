/*
 * Callbacks CommonNavigator sends to every title on each selection change.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of CommonNavigator; it must be a View.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
