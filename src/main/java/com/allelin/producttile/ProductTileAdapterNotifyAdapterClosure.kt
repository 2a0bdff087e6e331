/*
 * Acts as an RxJava BiFunction that diffs the previous tile list against the next one with
 * DiffUtil and sends the resulting fine-grained change notifications to the wrapped
 * ProductTileAdapter. It then returns the new list. When chained as an accumulator, this means the
 * next call's old list is exactly the list whose changes were just dispatched.
 */
package com.allelin.producttile

import androidx.recyclerview.widget.DiffUtil
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileLoadingModel
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.SwitchHeaderModel
import io.reactivex.functions.BiFunction

class ProductTileAdapterNotifyAdapterClosure(
    private val adapter: ProductTileAdapter
) : BiFunction<List<PcxProductTileModel>, List<PcxProductTileModel>, List<PcxProductTileModel>> {
    override fun apply(
        old: List<PcxProductTileModel>,
        new: List<PcxProductTileModel>
    ): List<PcxProductTileModel> {
        // Identity rules: product tiles and loading placeholders match by id. Any two switch
        // headers count as the same item, and items of different types never match, so a type
        // change becomes a remove plus an insert.
        val callback = object : DiffUtil.Callback() {
            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = when {
                old[oldItemPosition] is ProductTileModel &&
                        new[newItemPosition] is ProductTileModel -> {
                    (old[oldItemPosition] as ProductTileModel).id ==
                            (new[newItemPosition] as ProductTileModel).id
                }

                old[oldItemPosition] is ProductTileLoadingModel &&
                        new[newItemPosition] is ProductTileLoadingModel -> {
                    (old[oldItemPosition] as ProductTileLoadingModel).id ==
                            (new[newItemPosition] as ProductTileLoadingModel).id
                }

                old[oldItemPosition] is SwitchHeaderModel &&
                        new[newItemPosition] is SwitchHeaderModel -> true
                else -> false
            }

            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size

            // DiffUtil calls this only for pairs that areItemsTheSame accepted. Product tiles
            // compare only quantity and favourite flag, so a change to any other field triggers no
            // rebind. Headers compare title and button text, and loading placeholders are always
            // equal.
            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = when {
                old[oldItemPosition] is ProductTileModel &&
                        new[newItemPosition] is ProductTileModel -> {
                    with(old[oldItemPosition] as ProductTileModel) {
                        val newModel = new[newItemPosition] as ProductTileModel
                        ((quantity == newModel.quantity) &&
                                (isInFavourites == newModel.isInFavourites))
                    }
                }

                old[oldItemPosition] is SwitchHeaderModel &&
                        new[newItemPosition] is SwitchHeaderModel -> {
                    with(old[oldItemPosition] as SwitchHeaderModel) {
                        val newModel = new[newItemPosition] as SwitchHeaderModel
                        ((headerTitle == newModel.headerTitle) &&
                                (buttonText == newModel.buttonText))
                    }
                }

                old[oldItemPosition] is ProductTileLoadingModel &&
                        new[newItemPosition] is ProductTileLoadingModel -> true

                else -> false
            }
        }

        // calculateDiff runs synchronously on the calling thread, and dispatchUpdatesTo calls the
        // adapter's notify methods. RecyclerView requires those on the main thread, so this must
        // run there.
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter)
        return new
    }
}
