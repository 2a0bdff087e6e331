/*
 * Defines a product-list view contract that adds a quantity listener and a product stream to the
 * tile events of IProductTileView. It also defines ProductModel, a chainable data holder for one
 * list row: either a real product or a loading, header or see-all placeholder. ProductModel works
 * out cart state from its display quantity, and works out the instructions action from the
 * substitution data on its backing cart entry.
 */
package com.allelin.common.ui.widget.product;

import com.allelin.cart.ISubstitutionData;
import com.allelin.cart.ISubstitutionDataKt;
import com.allelin.cart.InstructionsAction;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.view.product.IQuantityChangeListener;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

public interface ILDProductListView extends IProductTileView {

	void setQuantityListener(IQuantityChangeListener listener);

	Observable<List<? extends ISearchProduct>> getProductsAsObservable();


	@Data
	@Accessors(chain = true)
	class ProductModel {
		private String id;
		private String displayQuantity;
		private boolean isProductInFavourites;
		private boolean hideCartButton;
		private boolean hasDeals;
		private boolean previouslyPurchased;

		private String title;
		private String displayPrice;
		private StringReplacementUtils.StringReplacement[] priceReplacements;
		private String imageUrl;
		private Integer pcoPoints;
		private ProductDeal[] deals;
		private BigDecimal price;
		private String promoType;
		private boolean showStepper;
		private boolean hasSubstitutionData;
		private boolean isShoppable;
		private boolean showWeightInsteadOfStepper;
		private String articleNumber;
		private String minOrderQuantity;

		/**
		 * Rows default to PRODUCT; the static factories below override this for placeholder rows.
		 */
		private ProductModelType type = ProductModelType.PRODUCT;
		/**
		 * When this is null, getInstructionAction returns None whatever the other fields hold.
		 */
		EntriesItem backingEntry;

		public enum ProductModelType {
			/**
			 * NONE (-1) is the fallback code; PRODUCT, LOADING, SEE_ALL and HEADER use 0 to 3.
			 */
			NONE(-1),
			PRODUCT(0),
			LOADING(1), SEE_ALL(2), HEADER(3);

			@Getter
			private int intValue;

			ProductModelType(int intValue) {
				this.intValue = intValue;
			}

			// Unknown values map to NONE
			static public ProductModelType fromIntValue(int intValue) {
				// Linear scan over the constants, so fromIntValue(2) gives SEE_ALL and
				// fromIntValue(7) gives NONE.
				for (ProductModelType e : values()) {
					if (e.getIntValue() == intValue) return e;
				}
				return NONE;
			}
		}

		static public ProductModel getLoadingProduct(String placeHolder) {
			ProductModel m = new ProductModel();
			// The caller's placeholder becomes the id; every other field keeps its default.
			m.id = placeHolder;
			m.type = ProductModelType.LOADING;
			return m;
		}

		static public ProductModel getHeaderProduct() {
			ProductModel m = new ProductModel();
			// The id is fixed, so every header model shares the id "Header".
			m.id = "Header";
			m.type = ProductModelType.HEADER;
			return m;
		}

		static public ProductModel getSeeAllProduct() {
			ProductModel m = new ProductModel();
			m.id = "SeeAll";
			m.type = ProductModelType.SEE_ALL;
			return m;
		}

		public boolean isProductInCart() {
			// For example, "2" counts as in cart, while null or "" does not.
			return !StringUtils.isNullOrEmpty(displayQuantity);
		}

		public InstructionsAction getInstructionAction() {
			if (backingEntry == null) {
				return InstructionsAction.None;
			}

			// Wraps possibly null substitution data; an entry without any falls through to Add.
			Optional substitutionData = Optional.create(backingEntry.getSubstitutionData());
			if (!substitutionData.isPresent()) {
				return InstructionsAction.Add;
			}

			// Default substitution data is treated like none set, giving Add; any other data gives
			// Edit.
			return ISubstitutionDataKt.isDefault((ISubstitutionData) substitutionData.get()) ? InstructionsAction.Add : InstructionsAction.Edit;
		}
	}
}
