package com.allelin.common.util.sectionedrecyclerview;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A header tapped while the list is being refreshed, before it is laid out again. */
@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerViewAdapterTest {

    @Test
    public void headerTappedDuringRefreshIsDropped() {
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter(true);
        adapter.addSection(new HeaderOnly());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View header = list.getChildAt(0);

        // the timeslot screen refreshes its days this way; the header stays on screen until the next layout
        adapter.notifyDataSetChanged();
        header.performClick();

        assertEquals(true, adapter.getSections().get(0).getIsExpanded());
    }

    private static class HeaderOnly extends SectionedRecyclerViewAdapter.Section<RecyclerView.ViewHolder, RecyclerView.ViewHolder, ISectionable> {
        @Override
        public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, LayoutInflater inflater) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, LayoutInflater inflater) {
            return onCreateHeaderView(parent, inflater);
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int sectionIndex) {
        }

        @Override
        public void onHeaderTapped(int position, int sectionIndex, boolean isExpanded) {
        }

        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, ISectionable item, int itemIndex, int sectionIndex) {
        }

        @Override
        public boolean isHolderHeader(RecyclerView.ViewHolder holder, int position) {
            return true;
        }
    }
}
