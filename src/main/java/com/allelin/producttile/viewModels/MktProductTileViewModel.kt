/*
 * Stores the tile model passed to init; model is lateinit, so reading it before init throws.
 */
package com.allelin.producttile.viewModels

import com.allelin.producttile.models.MktProductTileModel
import com.allelin.producttile.viewholders.MktProductTileViewHolder

class MktProductTileViewModel {
    lateinit var model: MktProductTileModel

    fun init(mktProductTileViewHolder: MktProductTileViewHolder, model: MktProductTileModel) {
        this.model = model
    }
}
