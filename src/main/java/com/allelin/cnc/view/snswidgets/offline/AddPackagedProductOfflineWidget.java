/*
 * Offline product tile for packaged items. It is built exactly like its parent offline tile and
 * reports PACKAGED_OFFLINE, the same type the parent already returns.
 */
package com.allelin.cnc.view.snswidgets.offline;

import android.content.Context;

import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;

public class AddPackagedProductOfflineWidget extends AddProductOfflineWidget {
    public AddPackagedProductOfflineWidget(final Context context, final SnsProductTileViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.PACKAGED_OFFLINE;
    }
}
