/*
 * Offline tile for weighted items. It reuses the parent's inflation and binding, then hides the
 * cart button so only the title and stepper remain, and it reports WEIGHTED_OFFLINE.
 */
package com.allelin.cnc.view.snswidgets.offline;

import android.content.Context;
import android.view.View;

import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;

public class AddWeightedProductOfflineWidget extends AddProductOfflineWidget {
    public AddWeightedProductOfflineWidget(final Context context, final SnsProductTileViewModel viewModel) {
        super(context, viewModel);

        cartButton.setVisibility(View.GONE);
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.WEIGHTED_OFFLINE;
    }
}
