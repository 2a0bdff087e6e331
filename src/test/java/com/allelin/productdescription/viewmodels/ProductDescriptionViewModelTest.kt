package com.allelin.productdescription.viewmodels

import com.allelin.pdp.R
import com.allelin.pdp.datamodels.HealthIcon
import com.allelin.pdp.datamodels.SafetyIcon
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDescriptionViewModelTest {

    private fun rows(model: PDPDescriptionModel): List<ProductDescriptionItemViewModel> =
        ProductDescriptionViewModel().apply { initWith(model) }.entries.blockingFirst()

    @Test
    fun sectionsComeInPageOrder() {
        val rows = rows(PDPDescriptionModel(
            "Crisp apples", "2100", "Canada",
            listOf(SafetyIcon(Icon.PREP_ICON.path, "Wash", "Rinse first"), SafetyIcon("unknown", "Keep cool", "Below 4C")),
            listOf(HealthIcon("GF", "Gluten free", ""))
        ))
        assertEquals(
            listOf("ProductDescriptionModel", "ProductNumberModel", "HeaderModel", "ProductOriginModel", "ItemModel", "ItemModel", "ItemModel"),
            rows.map { it.javaClass.simpleName })
        val icons = rows.filterIsInstance<ItemModel>()
        assertEquals(listOf(R.drawable.ic_prep_icon, -1, -1), icons.map { it.icon })
        assertEquals(listOf("Wash", "Keep cool", "Gluten free"), icons.map { it.title })
    }

    @Test
    fun withoutDescriptionOrOriginTheNumberGoesLast() {
        val rows = rows(PDPDescriptionModel(null, "2100", null, listOf(SafetyIcon(Icon.STORAGE_ICON.path, "Store", "Dry place")), null))
        assertEquals(listOf("ItemModel", "ProductNumberModel"), rows.map { it.javaClass.simpleName })
        assertEquals("2100", (rows.last() as ProductNumberModel).productNumber)
    }
}
