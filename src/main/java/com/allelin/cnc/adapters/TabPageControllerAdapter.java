/*
 * ViewPager adapter whose pages are Page entries, each pairing a tab title with a view controller
 * that supplies the page view. instantiateItem adds the controller's view to the pager and returns
 * that view as the page key, so isViewFromObject can match by identity and destroyItem can remove
 * the same view.
 */
package com.allelin.cnc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import teldara.viewcontroller.IViewController;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

@Data
public class TabPageControllerAdapter extends PagerAdapter {

  private Context context;
  private List<Page> pages;

  public TabPageControllerAdapter(@NonNull Context context, @NonNull List<Page> pages) {
    this.context = context;
    this.pages = pages;
  }

  public void setContext(@NonNull Context context) {
    this.context = context;
  }

  public void setPages(@NonNull List<Page> pages) {
    this.pages = pages;
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int position) {
    // The controller's view is added to the container, and the returned object is the page key
    // that isViewFromObject and destroyItem receive later.
    Page page = pages.get(position);
    collection.addView(page.viewController.getView(collection));
    return page.viewController.getView(collection);
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view) {
    // Keys that are not views are ignored, since instantiateItem only returns views.
    if (view instanceof View) {
      collection.removeView((View) view);
    }
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return pages.get(position).getTitleString();
  }

  /**
   * Appends to the held list, so that list must be mutable, and then tells the pager that the page
   * count changed.
   */
  public void addPage(Page page) {
    pages.add(page);
    notifyDataSetChanged();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Page keys are the views themselves, so an identity comparison is enough.
    return view == object;
  }

  @Data
  @AllArgsConstructor
  public static class Page {
    private final String titleString;
    private final IViewController viewController;
  }

}
