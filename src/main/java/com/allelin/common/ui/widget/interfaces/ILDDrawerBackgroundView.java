package com.allelin.common.ui.widget.interfaces;

// An interface to represent a background view used to draw the background of a navigation drawer layout
public interface ILDDrawerBackgroundView extends ILDWidget {

    /**
     * A drawer is drawn in two sections, each colored separately.
     */
    enum Section {
        Top,
        Bottom
    }

    Section getSection();

    void setSection(Section section);
}
