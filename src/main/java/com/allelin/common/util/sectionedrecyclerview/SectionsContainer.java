package com.allelin.common.util.sectionedrecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * This is data class for sections. Contains a list of sections.
 */
public class SectionsContainer {

    public List<SectionedRecyclerViewAdapter.Section> sections = new ArrayList<>();

    private boolean shouldSectionsBeExpandable;

    public SectionsContainer(boolean shouldSectionsBeExpandable) {
        this.shouldSectionsBeExpandable = shouldSectionsBeExpandable;
    }

    /**
     * Returns flattened list of ISectionable objects. Flattened means if
     * sections expandable is enabled, then the collapsed sections will only
     * show the section header.
     */
    public List<ISectionable> getFlattenedItems(){
        List<ISectionable> flattenedItems = new ArrayList<>();
        // Each section's header row is always emitted, even when the section has no items or is
        // collapsed.
        for(SectionedRecyclerViewAdapter.Section section : sections){
            flattenedItems.add(section);
            // With expansion disabled every section shows its items; with it enabled only expanded
            // sections do.
            if(!shouldSectionsBeExpandable){
                flattenedItems.addAll(section.getItems());
            }else{
                if(section.getIsExpanded()){
                    flattenedItems.addAll(section.getItems());
                }
            }
        }
        return flattenedItems;
    }

    /**
     * Returns a new instance of this SectionsContainer where the section at the
     * index is copied; all other sections are shared.
     *
     * @param index index of the section to copy
     */
    public SectionsContainer copy(int index) {
        // The copy keeps the same expandable setting so flattening behaves the same way.
        SectionsContainer copyContainer = new SectionsContainer(shouldSectionsBeExpandable);
        for (int x = 0; x < sections.size(); x++) {
            // An index outside the list copies nothing, so every section stays shared with this
            // container.
            if (x == index) {
                copyContainer.sections.add(sections.get(x).copy());
            } else {
                // Shared sections are the same objects, so changing them affects both containers.
                copyContainer.sections.add(sections.get(x));
            }
        }
        return copyContainer;
    }

    /**
     * Clears out the sections list.
     */
    public void clear() {
        sections.clear();
    }
}
