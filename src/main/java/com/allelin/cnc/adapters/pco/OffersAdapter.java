/*
 * Builds and drives an expandable offers list on FlexibleAdapter. dataset turns banner and partner
 * offers into one or two HeaderItem sections, each holding one OfferItem per offer, and only
 * returns these items without loading them into the adapter. Interactions leave through three
 * PublishSubjects: taps on an offer card, taps on its my-list control, and expand or collapse of a
 * section header. The listeners created in dataset close over this adapter's subjects, so items
 * built by one adapter report to that adapter's observers.
 */
package com.allelin.cnc.adapters.pco;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.Banner;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.ui.widget.LDImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import pco.offers.views.SwipeOfferCard;

public class OffersAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    /**
     * Emits the offer whose card tile was tapped.
     */
    private PublishSubject<IGroupablePcoOffer> itemClicks = PublishSubject.create();
    /**
     * Emits the offer whose my-list control was tapped.
     */
    private PublishSubject<IGroupablePcoOffer> myListClicks = PublishSubject.create();
    /**
     * Emits the section whose header was tapped to expand or collapse; the new expanded state is
     * not passed on.
     */
    private PublishSubject<Section> sectionExpandClicks = PublishSubject.create();

    public OffersAdapter() {
      // Starts with an empty item list. The registered click listener returns false for every
      // position, and offer taps are reported through the card listeners set in OfferItem instead.
      super(new ArrayList<>());
      addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> false);
    }

    public Observable<IGroupablePcoOffer> getItemClicks() {
      // hide() hands out a plain Observable so that callers cannot push values into the subject.
      return itemClicks.hide();
    }

    public Observable<IGroupablePcoOffer> getMyListClicks() {
      return myListClicks.hide();
    }

    public Observable<Section> getSectionExpansionClicks() {
      return sectionExpandClicks;
    }

    /**
     * Construct a list of abstract flexible items out of provided offers
     * While the offers could be put into a list, we need to further distinguish the offers by banner
     *
     * @param banner banner offers are grouped by
     * @param resources for getting resources
     * @param bannerOffers list of banner-specific offers
     * @param partnerOffers list of partner offers
     * @return dataset of items for use in this adapter
     */
    public List<AbstractFlexibleItem> dataset(Banner banner, Resources resources, List<? extends IGroupablePcoOffer> bannerOffers, List<? extends IGroupablePcoOffer> partnerOffers) {
      // One listener instance is shared by every OfferItem in both sections and forwards each tap
      // to the matching subject.
      OfferItem.OnOfferItemInteractionListener interactionListener = new OfferItem.OnOfferItemInteractionListener() {
        @Override
        public void onOfferItemSaveClick(IGroupablePcoOffer offer) {
          myListClicks.onNext(offer);
        }

        @Override
        public void onOfferItemClick(IGroupablePcoOffer offer) {
          itemClicks.onNext(offer);
        }
      };

      // The expanded flag is dropped here and only the section is emitted.
      HeaderItem.ExpandableClickListener listener = (expanded, section) -> sectionExpandClicks.onNext(section);

      // The banner title is the formatted string with the banner inserted, and this section starts
      // expanded so its offers show at once.
      HeaderItem bannerHeader = new HeaderItem(resources.getString(R.string.and_pco_offers_banner_section, banner), Section.BANNER, listener);
      bannerHeader.setExpanded(true);
      for (IGroupablePcoOffer offer: bannerOffers) {
        bannerHeader.addSubItem(new OfferItem(bannerHeader, offer, interactionListener));
        // count mirrors the number of sub-items added, and the header row shows it in parentheses;
        // for example, three banner offers give (3).
        bannerHeader.setCount(bannerHeader.getCount() + 1);
      }
      // The partner section is added, collapsed, only when there is at least one partner offer.
      // Otherwise the result holds just the banner header, even when bannerOffers is empty.
      if (partnerOffers.size() > 0) {
        HeaderItem partnerHeader = new HeaderItem(resources.getString(R.string.and_pco_offers_partner_section), Section.PARTNER, listener);
        partnerHeader.setExpanded(false);
        for (IGroupablePcoOffer offer: partnerOffers) {
          partnerHeader.addSubItem(new OfferItem(partnerHeader, offer, interactionListener));
          partnerHeader.setCount(partnerHeader.getCount() + 1);
        }
        // Arrays.asList and singletonList give fixed-size lists, so callers that need to add items
        // must copy them first.
        return Arrays.asList(bannerHeader, partnerHeader);
      } else {
        return Collections.singletonList(bannerHeader);
      }
    }

  /**
   * The section type of the items to distinguish between banner/partner
   */
  public enum Section {
      BANNER, PARTNER
    }

    /**
     * Two headers are equal when their titles match; section, count and listener are ignored.
     */
    @RequiredArgsConstructor
    @Data
    @EqualsAndHashCode(of = "title")
    static class HeaderItem extends AbstractExpandableHeaderItem<HeaderItem.ViewHolder, OfferItem> {
      private final String title;
      private final Section section;
      @Setter private int count = 0;
      private final ExpandableClickListener expandableClickListener;

      @Override
      public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
      }

      @Override
      public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // The arrow state is read from the adapter for this position rather than stored on the
        // item.
        holder.bind(title, count, adapter.isExpanded(position));
      }

      @Override
      public int getLayoutRes() {
        return R.layout.adapter_pco_offer_header;
      }

      public class ViewHolder extends ExpandableViewHolder {

        @BindView(pco.offers.R.id.title)
        TextView titleTextView;

        @BindView(com.allelin.cnc.R.id.counter)
        TextView counterTextView;

        @BindView(com.allelin.cnc.R.id.image)
        LDImageView expandImageView;

        public ViewHolder( View view,  FlexibleAdapter adapter) {
          // The third argument marks this holder as a sticky header for FlexibleAdapter.
          super(view, adapter, true);
          ButterKnife.bind(this,view);
        }

        @Override
        public void onClick(View view) {
          // The base onClick toggles the expansion first, so isExpanded below already reports the
          // new state.
          super.onClick(view);

          if (isViewExpandableOnClick()) {
            boolean expanded = mAdapter.isExpanded(getAdapterPosition());
            setExpanded(expanded);

            // The listener and section are read from the HeaderItem that the adapter reports for
            // this position, and the listener is skipped when it is null.
            HeaderItem sectionHeader = (HeaderItem) mAdapter.getSectionHeader(getAdapterPosition());
            if (sectionHeader.expandableClickListener != null) {
              sectionHeader.expandableClickListener.expanded(expanded, sectionHeader.section);
            }
          }
        }

        public void bind(String title, int count, boolean expanded) {
          titleTextView.setText(title);
          // A count of 0 hides the counter with INVISIBLE, which keeps its space so the row does
          // not shift. MessageFormat groups digits by locale, so 1200 shows as (1,200) in an
          // English locale.
          counterTextView.setVisibility(count == 0 ? View.INVISIBLE: View.VISIBLE);
          counterTextView.setText(MessageFormat.format("({0})", count));
          setExpanded(expanded);
        }

        private void setExpanded(boolean expanded) {
          // Expanded headers show the up arrow and collapsed ones show the down arrow.
          expandImageView.setImageDrawable(itemView.getContext().getDrawable(expanded ? R.drawable.ic_dropup : R.drawable.ic_dropdown));
        }
      }

      public interface ExpandableClickListener {
        void expanded(boolean expanded, Section section);
      }
    }

    /**
     * Equality depends on the offer alone: the listener is excluded, and the header lives in the
     * superclass, which callSuper=false leaves out.
     */
    @EqualsAndHashCode(exclude = "onOfferItemClick", callSuper = false)
    static
    class OfferItem extends AbstractSectionableItem<OfferItem.ViewHolder, HeaderItem> {
      private final IGroupablePcoOffer offer;
      private final OnOfferItemInteractionListener onOfferItemClick;

      OfferItem(HeaderItem header, IGroupablePcoOffer offer, OnOfferItemInteractionListener onOfferItemClick) {
        super(header);
        this.offer = offer;
        this.onOfferItemClick = onOfferItemClick;
      }

      @Override
      public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The inflated layout root must be a SwipeOfferCard, or this cast throws.
        return new ViewHolder((SwipeOfferCard) view, adapter);
      }

      @Override
      public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.bind(offer, onOfferItemClick);
      }

      @Override
      public int getLayoutRes() {
        return R.layout.adapter_pco_offer_item;
      }

      public class ViewHolder extends ExpandableViewHolder {
        public ViewHolder( SwipeOfferCard view, FlexibleAdapter adapter) {
          super(view, adapter);
        }

        public void bind(IGroupablePcoOffer offer, OnOfferItemInteractionListener listener) {
          SwipeOfferCard offerCard = (SwipeOfferCard) itemView;
          offerCard.setOffer(offer);
          // Both card listeners are set again on each bind so a reused card reports the offer it
          // now shows; a null listener makes taps do nothing.
          offerCard.setOnTileClickedListener(view -> {
            if (listener != null) {
              listener.onOfferItemClick(offer);
            }
          });
          offerCard.setMyListClickedListener(view -> {
            if (listener != null) {
              listener.onOfferItemSaveClick(offer);
            }
          });
          // Swiping is turned off on every bind, so in this list the card responds only to taps.
          offerCard.swipeLayout.setSwipeEnabled(false);
        }
      }

      public interface OnOfferItemInteractionListener {
        void onOfferItemClick(IGroupablePcoOffer offer);
        void onOfferItemSaveClick(IGroupablePcoOffer offer);
      }
    }
  }
