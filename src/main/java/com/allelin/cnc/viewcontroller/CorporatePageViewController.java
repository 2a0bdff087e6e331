/*
 * Opens a banner link's page in a web view controller, passing the link's URL and name to the
 * parent.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;

import com.allelin.common.db.models.BannerLink;

public class CorporatePageViewController extends WebViewController {

    public CorporatePageViewController(Context context, BannerLink link) {
        super(context, link.getUrl(), link.getName());
    }
}
