package com.allelin.common.view.product;

import static org.junit.Assert.assertEquals;

import com.allelin.common.ui.widget.product.ILDProductListView;

import org.junit.Test;

public class ProductSearchTileViewModelTest {

    @Test
    public void initGivesThePrice() {
        ProductSearchTileViewModel viewModel = new ProductSearchTileViewModel(
                new ILDProductListView.ProductModel().setDisplayQuantity("1").setTitle("Bananas").setDisplayPrice("$1.29"));

        viewModel.init(null);

        assertEquals("$1.29", viewModel.getPrice().blockingGet());
    }
}
