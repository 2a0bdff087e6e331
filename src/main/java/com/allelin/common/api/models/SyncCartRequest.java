/*
 * Converts cart entries into the payload for a cart-sync call. SyncEntry.from is the entry point:
 * it always fills product id and substitution data, then branches on the cart's shopping mode. In
 * SCAN_GO mode it runs initializeUpc, initializeWeight and initializeWithBarcode in that order, so
 * barcode-embedded values overwrite what the earlier steps set. Other modes send only a rounded
 * quantity.
 */
package com.allelin.common.api.models;

import android.util.Log;

import com.allelin.cart.IBarcode;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.ISubstitutionData;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SyncCartRequest {

    /**
     * Kept as the caller passed it, with no copy made.
     */
    private List<SyncEntry> entries;

    public SyncCartRequest(List<SyncEntry> entries) {
        this.entries = entries;
    }

    public List<SyncEntry> getEntries() {
        return entries;
    }

    @Data
    public static class SyncEntry {

        private String catalogType;
        private String customizationId;
        /**
         * Price and weight are nullable Doubles: initializeWithBarcode sets one and clears the
         * other depending on which value the barcode embeds.
         */
        private Double price;
        private String productId;
        private Integer quantity;
        private String upc;
        private Double weight;
        private ISubstitutionData substitutionData;

        public SyncEntry() {

        }

        public void setCatalogType(String catalogType) {
            this.catalogType = catalogType;
        }

        public void setCustomizationId(String customizationId) {
            this.customizationId = customizationId;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setSubstitutionData(ISubstitutionData substitutionData) {
            this.substitutionData = substitutionData;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public String getCatalogType() {
            return catalogType;
        }

        public String getCustomizationId() {
            return customizationId;
        }

        public Double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getUpc() {
            return upc;
        }

        public Double getWeight() {
            return weight;
        }

        public ISubstitutionData getSubstitutionData() {
            return substitutionData;
        }

        /**
         * A null product gives an empty-string productId, not null.
         */
        public static SyncCartRequest.SyncEntry from(ICartEntry entry, ICart cart) {
            SyncCartRequest.SyncEntry result = new SyncCartRequest.SyncEntry();

            IProduct product = entry.getProduct();

            result.setProductId(product != null ? product.getId() : "");
            result.setSubstitutionData(entry.getSubstitutionData());
            // In SCAN_GO the raw quantity is sent only when non-null. Other modes round the
            // effective quantity half up: 2.5 becomes 3 and 2.4 becomes 2.
            if(cart.getShoppingMode() == ICart.ShoppingMode.SCAN_GO){
                Integer quantity = entry.getQuantity();
                if(quantity != null) {
                    result.setQuantity(quantity);
                }
                // initializeWithBarcode must run after these two, because it may overwrite upc,
                // weight and price.
                result.initializeUpc(entry);
                result.initializeWeight(entry);

                IBarcode barcode = entry.getBarcode();
                if(barcode != null){
                    result.initializeWithBarcode(barcode);
                }
            } else {
                // Store cart as per the effective quantity, rounded to a whole number.
                result.setQuantity((int) Math.round(ICartEntryKt.getEffectiveQuantity(entry)));
            }
            return result;
        }

        /**
         * Picks the UPC in this order: the barcode's code if it is non-empty, otherwise the
         * product's first UPC. An error is logged only when both barcode and product are null. A
         * barcode with an empty code, or a product with no UPCs, leaves upc unset without logging.
         */
        private void initializeUpc(ICartEntry entry) {
            IProduct product = entry.getProduct();
            IBarcode barcode = entry.getBarcode();

            if(barcode != null){
                String code = barcode.getCode();
                if(code != null && code.length() > 0){
                    this.setUpc(barcode.getCode());
                }
            } else if(product != null){
                String[] upcs = product.getUpcs();
                if(upcs != null && upcs.length > 0){
                    this.setUpc(upcs[0]);
                }
            } else {
                Log.e("SyncEntry UPCS", "Error, there are no UPCs to use for the sync request");
            }
        }

        private void initializeWeight(ICartEntry entry) {
            IProduct product = entry.getProduct();
            // requireWeight is called for every entry, whatever the selling type. Wrapping it in
            // BigDecimal lets compareTo ignore scale, so 0.0 counts as zero.
            final BigDecimal weight = BigDecimal.valueOf(ICartEntryKt.requireWeight(entry));

            // Weighted products need to send the weight to the Common API
            if(product != null && product.getSellingType() != null){
                // For SOLD_BY_WEIGHT and SOLD_BY_EACH_PRICED_BY_WEIGHT, a non-zero weight is sent.
                // A zero weight is logged and weight stays unset, for example 0.0 leaves it null.
                if(product.getSellingType() == IProduct.SellingType.SOLD_BY_WEIGHT ||
                        product.getSellingType() == IProduct.SellingType.SOLD_BY_EACH_PRICED_BY_WEIGHT) {
                    if (weight.compareTo(BigDecimal.ZERO) == 0) {
                        Log.e("SyncEntry weight", "Error, weight should never be set to 0 when sent to API");
                    } else {
                        this.setWeight(weight.doubleValue());
                    }
                }
            }

            // Copies the product's catalog type and applies the same non-zero weight rule for the
            // two weighted selling types.
            if(product != null){
                this.setCatalogType(product.getCatalogType());
                IProduct.SellingType sellingType = product.getSellingType();

                if(sellingType == IProduct.SellingType.SOLD_BY_WEIGHT ||
                        sellingType == IProduct.SellingType.SOLD_BY_EACH_PRICED_BY_WEIGHT) {
                    if (weight.compareTo(BigDecimal.ZERO) == 0) {
                        Log.e("SyncEntry weight", "Error, weight should never be set to 0 when sent to API");
                    } else {
                        this.setWeight(weight.doubleValue());
                    }
                }
            }
        }

        /**
         * Sets upc to the barcode code even if it is null or empty, replacing what initializeUpc
         * chose. A price-embedded flag wins over a weight-embedded flag when both are true. If
         * neither is true, price and weight keep their earlier values.
         */
        private void initializeWithBarcode(IBarcode barcode){
            this.setUpc(barcode.getCode());
            Boolean priceEmbeddedValue = barcode.isPriceEmbeddedValue();
            Boolean weightEmbeddedValue = barcode.isWeightEmbeddedValue();

            if (priceEmbeddedValue != null && priceEmbeddedValue) {
                this.setWeight(null);
                this.setPrice(barcode.getPrice());
            } else if (weightEmbeddedValue != null && weightEmbeddedValue) {
                this.setWeight(barcode.getWeight());
                this.setPrice(null);
            }
        }
    }

}
