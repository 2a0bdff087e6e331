package com.allelin.common.util.sectionedrecyclerview;

/**
 * A row of a SectionedRecyclerViewAdapter: a section header or an item, each knowing the section it
 * belongs to. Rows with the same id are the same row for diffing, so items implement equals too.
 */
public interface ISectionable {

    SectionedRecyclerViewAdapter.Section getSection();

    void setSection(SectionedRecyclerViewAdapter.Section section);

    int getId();
}
