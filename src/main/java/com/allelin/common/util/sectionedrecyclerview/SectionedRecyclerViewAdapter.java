/*
 * Shows a list of Section objects as one RecyclerView list, reading from a SectionsContainer that
 * yields a flattened list. In it each Section object is its own header entry, and its items follow
 * it, as the offset arithmetic in onBindViewHolder assumes. Every change builds a new container,
 * and updateItems diffs the old and new flattened lists with DiffUtil before swapping the
 * container in and notifying the adapter. View types encode the section index and the header or
 * item kind, so view creation and binding are handed to the owning Section. On attach it adds a
 * HeaderItemDecoration that resolves positions through the same flattened list and routes header
 * taps back to onHeaderClicked.
 */
package com.allelin.common.util.sectionedrecyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for sectioned RecyclerViews.
 * - Sections and their items are flattened into a linear, ordered list of headers and items.
 * - Section headers are kept sticky through a {@link HeaderItemDecoration}.
 * <p>
 * IMPORTANT, an item can be part of ONE SECTION ONLY. Otherwise -if part of several- the behavior
 * will be undefined.
 */

@SuppressWarnings("unused")
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    /**
     * This is replaced wholesale by updateItems, and every position lookup reads the current one.
     */
    private SectionsContainer sectionsContainer;
    /**
     * Used only to scroll after a section expands.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Gates header row click listeners and toggleSectionAtIndex. Taps on the decoration's header
     * band call onHeaderClicked regardless of this flag.
     */
    private boolean shouldSectionsBeExpandable;

    public SectionedRecyclerViewAdapter(boolean shouldSectionsBeExpandable) {
        this.shouldSectionsBeExpandable = shouldSectionsBeExpandable;
        this.sectionsContainer = new SectionsContainer(shouldSectionsBeExpandable);
    }

    /**
     * Performed header sticking through Decoration:
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager that is not a LinearLayoutManager fails this cast.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addItemDecoration(new HeaderItemDecoration(recyclerView, this) {
            @Override
            RecyclerView.ViewHolder onCreateHeaderDecorView(ViewGroup parent, int position) {
                // The position here is the top child's position, which may be an item, so
                // getSection resolves it to its owning section.
                ISectionable sectionable = getFlattenedItems().get(position);
                Section section = sectionable.getSection();
                return section.onCreateHeaderView(parent, LayoutInflater.from(parent.getContext()));
            }

            @Override
            void onBindHeaderDecorView(RecyclerView.ViewHolder viewHolder, int headerPosition) {
                if (headerPosition == -1) {
                    return;
                }

                ISectionable sectionable = getFlattenedItems().get(headerPosition);
                Section section = sectionable.getSection();
                // Headers are bound with their section's index in the container's section list.
                section.onBindHeaderView(viewHolder, sectionsContainer.sections.indexOf(section));
            }

            @Override
            int getSectionIndexForItem(int position) {
                ISectionable sectionable = getFlattenedItems().get(position);
                Section curr = sectionable.getSection();
                return sectionsContainer.sections.indexOf(curr);
            }
        });
    }

    public void addSection(Section section) {
        section.setAdapter(this);
        // A new container is built so updateItems can diff the current flattened list against the
        // changed one.
        SectionsContainer newSectionsContainer = sectionsContainer.copy(0);
        newSectionsContainer.sections.add(section);
        updateItems(newSectionsContainer);
    }

    /**
     * Returns all the items sections, headers included
     */
    private List<ISectionable> getFlattenedItems() {
        return sectionsContainer.getFlattenedItems();
    }

    /**
     * Returns the position of the item in the flattened list of headers and items.
     *
     * @param item to search
     * @return index of the location, -1 if not present
     */
    public int getPositionOfItem(final ISectionable item) {
        // The lookup relies on equals and returns -1 when the item is absent.
        return getFlattenedItems().indexOf(item);
    }

    public interface IFindSectionable {
        Boolean where(ISectionable sectionable);
    }

    /**
     * Finds an item given a test, returning null when test not passed.
     *
     * @param test to apply on items
     * @return the first item passing the test, null if none
     */
    public ISectionable getItemWhere(IFindSectionable test) {
        for (ISectionable item : getFlattenedItems()) {
            if (test.where(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * IMPORTANT: ISectionable must implement 'equals'
     *
     * @param newSectionsContainer to update with
     */
    private void updateItems(SectionsContainer newSectionsContainer) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            // Both lists are captured when the callback is built, while sectionsContainer still
            // holds the old container.
            List<ISectionable> oldList = sectionsContainer.getFlattenedItems();
            List<ISectionable> newList = newSectionsContainer.getFlattenedItems();

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldIndex, int newIndex) {
                // Ids are compared as ints. Because every Section reports the same id, any old
                // header matches any new header by identity, and equals then decides whether it
                // changed.
                return oldList.get(oldIndex).getId() == newList.get(newIndex).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldIndex, int newIndex) {
                return oldList.get(oldIndex).equals(newList.get(newIndex));
            }
        });

        // The new container must be in place before dispatching, since the notifications lead the
        // RecyclerView to query counts and bind against it.
        sectionsContainer = newSectionsContainer;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        ISectionable item = getFlattenedItems().get(position);
        Section sectionForPosition = item.getSection();
        // For example, a section at index 2 gives 30 for its header and 31 for its items. Header
        // types are therefore always even and item types always odd.
        int resultType = (sectionsContainer.sections.indexOf(sectionForPosition) + 1) * 10;
        return getFlattenedItems().get(position) instanceof Section ? resultType : resultType + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parity picks header or item: 30 decodes to 30/10-1 = 2, and 31 decodes to (31-1)/10-1 =
        // 2.
        if (viewType % 2 == 0) {
            int sectionIndex = ((viewType / 10) - 1);
            Section section = sectionsContainer.sections.get(sectionIndex);
            return section.onCreateHeaderView(parent, LayoutInflater.from(parent.getContext()));
        } else {
            int sectionIndex = ((viewType - 1) / 10) - 1;
            Section section = sectionsContainer.sections.get(sectionIndex);
            return section.onCreateItemView(parent, LayoutInflater.from(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position argument is used for every lookup, so they use the same index.
        ISectionable sectionable = getFlattenedItems().get(position);
        Section section = sectionable.getSection();
        // Whether a row is a header is decided here by the Section's isHolderHeader, not by the
        // entry type getItemViewType used.
        boolean isHolderHeader = section.isHolderHeader(holder, position);

        if (isHolderHeader) {
            // For a header row the entry is the Section itself, so indexOf gives its section
            // index.
            section.onBindHeaderView(holder, sectionsContainer.sections.indexOf(getFlattenedItems().get(position)));
        } else {
            ISectionable ISectionable = getFlattenedItems().get(position);
            Section currentSection = ISectionable.getSection();
            // The section's items follow its header entry. For example, with the header at 4, the
            // item at 7 gets itemIndex 7 - 5 = 2.
            int sectionStart = getFlattenedItems().indexOf(currentSection) + 1;
            currentSection.onBindItemView(holder, ISectionable, position - sectionStart, sectionsContainer.sections.indexOf(currentSection));
        }

        if (isHolderHeader && shouldSectionsBeExpandable) {
            // The listener is set again on every bind. The position is read at click time, so it
            // stays correct after rows move.
            holder.itemView.setOnClickListener((view -> {
                // A header being removed or rebound has no adapter position, and its tap is dropped.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onHeaderClicked(holder.getAdapterPosition(), false);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return getFlattenedItems().size();
    }

    /**
     * Clears up all the sections
     */
    public void removeItems() {
        // The current container is cleared in place. Unlike addSection, this path makes no
        // DiffUtil pass or adapter notification.
        sectionsContainer.clear();
    }

    @Override
    public boolean isItemHeader(int position) {
        return getFlattenedItems().get(position) instanceof Section;
    }

    @Override
    public void onHeaderClicked(int tappedPosition, boolean animated) {
        // A tap from the decoration passes the top child's position, which may be an item, and it
        // resolves to the owning section.
        Section sectionOnTap = getFlattenedItems().get(tappedPosition).getSection();
        int sectionOnTapIndex = sectionsContainer.sections.indexOf(sectionOnTap);
        SectionsContainer newSectionsContainer = sectionsContainer.copy(sectionOnTapIndex);

        // The section is taken from the new container at the same flattened position, so the
        // toggle lands on the container updateItems diffs against the old one.
        Section sectionToWorkOn = newSectionsContainer.getFlattenedItems().get(tappedPosition).getSection();
        sectionToWorkOn.toggle();

        updateItems(newSectionsContainer);

        // The animated path, used by toggleSectionAtIndex, skips both the onHeaderTapped callback
        // and the scroll.
        if (!animated) {
            sectionToWorkOn.onHeaderTapped(
                    tappedPosition,
                    newSectionsContainer.sections.indexOf(sectionToWorkOn),
                    sectionToWorkOn.isExpanded
            );

            if (sectionToWorkOn.isExpanded) {
                // An expanded section scrolls so that its header sits at the top with no offset.
                layoutManager.scrollToPositionWithOffset(tappedPosition, 0);
            }
        }
    }

    public void toggleSectionAtIndex(int index) {
        ISectionable sectionable = sectionsContainer.sections.get(index);
        // This acts only when expansion is enabled. It finds the section's flattened position and
        // goes through onHeaderClicked with animated set to true.
        if (sectionable != null && shouldSectionsBeExpandable) {
            ISectionable target = sectionsContainer.sections.get(index);
            int targetIndexInList = getFlattenedItems().indexOf(target);
            onHeaderClicked(targetIndexInList, true);
        }
    }

    public List<Section> getSections() {
        // Returns the current container's live list, which the next update replaces.
        return sectionsContainer.sections;
    }

    /**
     * Definition of a section: a header, a list of items and two view types (header and item).
     * <p>
     * Support for section expansion.
     */
    public static abstract class Section<H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder, ID extends ISectionable> implements ISectionable {
        /**
         * Sections start expanded.
         */
        private boolean isExpanded = true;

        private List<ID> items = new ArrayList<>();
        private SectionedRecyclerViewAdapter adapter;

        public abstract H onCreateHeaderView(ViewGroup parent, LayoutInflater inflater);

        public abstract I onCreateItemView(ViewGroup parent, LayoutInflater inflater);

        public abstract void onBindHeaderView(H holder, int sectionIndex);

        public abstract void onHeaderTapped(int position, int sectionIndex, boolean isExpanded);

        public abstract void onBindItemView(I holder, ID item, int itemIndex, int sectionIndex);

        public abstract boolean isHolderHeader(RecyclerView.ViewHolder holder, int position);

        public boolean getIsExpanded() {
            return isExpanded;
        }

        public List<ID> getItems() {
            return items;
        }

        void setAdapter(SectionedRecyclerViewAdapter adapter) {
            this.adapter = adapter;
        }

        public SectionedRecyclerViewAdapter getAdapter() {
            return adapter;
        }

        void toggle() {
            isExpanded = !isExpanded;
        }

        public void addItem(ID item) {
            // The back-reference is set before adding, so item.getSection() resolves to this
            // section.
            item.setSection(this);
            items.add(item);
        }

        public void addItems(Collection<ID> items) {
            for (ID item : items) {
                addItem(item);
            }
        }

        /**
         * Returns an anonymous Section that delegates every abstract callback to this one and
         * copies the expanded flag. It shares the same items list and points every item's section
         * at the copy.
         */
        public Section copy() {
            Section outer = this;

            Section newSection = new Section<H, I, ID>() {
                @Override
                public H onCreateHeaderView(ViewGroup parent, LayoutInflater inflater) {
                    return (H) outer.onCreateHeaderView(parent, inflater);
                }

                @Override
                public I onCreateItemView(ViewGroup parent, LayoutInflater inflater) {
                    return (I) outer.onCreateItemView(parent, inflater);
                }

                @Override
                public void onBindItemView(I holder, ID item, int itemIndex, int sectionIndex) {
                    outer.onBindItemView(holder, item, itemIndex, sectionIndex);
                }

                @Override
                public void onBindHeaderView(H holder, int sectionIndex) {
                    outer.onBindHeaderView(holder, sectionIndex);
                }

                @Override
                public boolean isHolderHeader(RecyclerView.ViewHolder holder, int position) {
                    return outer.isHolderHeader(holder, position);
                }

                @Override
                public void onHeaderTapped(int position, int sectionIndex, boolean isExpanded) {
                    outer.onHeaderTapped(position, sectionIndex, isExpanded);
                }
            };

            newSection.isExpanded = this.isExpanded;
            // The list itself is shared, so items added later through either section appear in
            // both.
            newSection.items = this.items;
            for (final Object item : newSection.items) {
                ((ISectionable) item).setSection(newSection);
            }
            newSection.adapter = this.adapter;

            return newSection;
        }

        /**
         * A section is its own section, so the argument is ignored.
         */
        @Override
        public void setSection(Section section) {
        }

        /**
         * Every section returns the same constant id.
         */
        @Override
        public int getId() {
            return 1;
        }

        /**
         * Returning itself lets header entries resolve to their own section in lookups such as
         * getItemViewType and onHeaderClicked.
         */
        @Override
        public Section getSection() {
            return this;
        }
    }
}
