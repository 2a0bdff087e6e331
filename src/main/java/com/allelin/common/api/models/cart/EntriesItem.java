/*
 * Models one cart line as a mutable ICartEntry holding quantity, weight, prices, fees, product,
 * barcode and substitution data, plus a modified flag that starts true and is raised by the
 * quantity, weight and LDBarcode setters. Three static from factories build entries in three ways:
 * from a product and quantity; from a scanned barcode whose embedded price or weight overrides the
 * defaults; or from an existing entry split by one consignment line, where a missing unit price is
 * derived. Display helpers turn quantity and weight into text, and snsSetEffectiveWeight merges an
 * updated entry into this one. Equality and hashing rest on entryNumber alone.
 */
package com.allelin.common.api.models.cart;

import com.allelin.cart.IBarcode;
import com.allelin.cart.IBarcodeKt;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.ISubstitutionData;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.common.AppModeManager;
import com.allelin.common.util.LDBarcode;
import com.allelin.common.view.product.BaseProduct;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings({"unusedDeclaration", "unused"})
public class EntriesItem implements ICartEntry {
    // Product id that from(entry, consignment) treats as a placeholder. An entry whose product has
    // it passes on none of its product, fees or substitution data, so a bare product is built from
    // the consignment instead.
    public static final String DUMMY_PRODUCT_ID = "SGINIT0000_EA";

    // Written by EntriesItem_MembersInjector; the from factories create entries with new and never
    // set it, so it stays null there until set.
    @Inject AppModeManager appModeManager;

    private Integer entryNumber;
    private Integer quantity = 0;
    private BigDecimal totalPrice = BigDecimal.ZERO;
    private BigDecimal unitPrice = BigDecimal.ZERO;
    private Double weight = (double) 1;
    private BigDecimal totalPriceWithoutDiscount = BigDecimal.ZERO;
    private BigDecimal originalTotalPrice = BigDecimal.ZERO;
    private Double numberOfItemsPerUnit = 0d;
    private Double numberOfItems;
    private Optional<String[]> promoSavingsBadgesForCartEntry = Optional.nill();
    // Starts true so a freshly built entry counts as changed; setModified ignores null, so this
    // never becomes null.
    private boolean modified = true;
    private Optional<SubstitutionData> substitutionData = Optional.nill();

    private List<ConsignmentEntriesItem> consignmentEntries;

    private BaseProduct product;
    private String formattedDisplayUOM;
    private String hazardousFee;
    private String ecologyFee;
    private String carbonFee;
    private String totalEcologyFee;
    private String electronicFee;
    private String customization;
    private String depositFee1;
    private String depositFee2;
    private DynamicPrice dynamicPrice;

    private LDBarcode barcode = null;

    private String aisleCategoryCode;

    // Skips the update, leaving the modified flag alone, when the current barcode's code equals
    // the new one's. In every other case, including no current barcode or a null current code, it
    // stores the new barcode and marks the entry modified. Returns this for chaining.
    public EntriesItem setBarcode(LDBarcode barcode) {
        IBarcode currentBarcode = this.getBarcode();
        if (currentBarcode != null) {
            String code = currentBarcode.getCode();
            if (code != null) {
                if (code.equals(barcode.getCode())) {
                    return this;
                }
            }
        }
        this.barcode = barcode;
        setModified(true);
        return this;
    }

    @Override
    public void setQuantity(Integer value) {
        // An equal value, or null over null, counts as no change, so the flag is not raised;
        // setting 0 on a new entry returns here because quantity starts at 0.
        if (value != null && value.equals(getQuantity())) {
            return;
        }
        if (value == null && getQuantity() == null) {
            return;
        }
        quantity = value;
        setModified(true);
    }

    // Chaining overload that widens to double and marks the entry modified even when the weight is
    // unchanged.
    public EntriesItem setWeight(Integer weight) {
        this.weight = (double)weight;
        setModified(true);
        return this;
    }

    @Override
    public void setWeight(Double value) {
        weight = value;
        setModified(true);
    }

    public static EntriesItem from(IProduct product, Integer qty) {
        EntriesItem newEntry = new EntriesItem();
        newEntry.setQuantity(qty);
        newEntry.setProduct(product);
        return newEntry;
    }

    // Builds the entry for one consignment line of entry. Prices come from the consignment; the
    // original total and the total without discount are both the total price plus savings. The
    // aisle code is copied whenever entry has a product. Product, fees, dynamic price, display
    // unit, item count and substitution data are copied only when that product is not the
    // placeholder id.
    public static EntriesItem from(EntriesItem entry, ConsignmentEntriesItem consignment) {
        BigDecimal consignmentTotalPrice = consignment.getPrice();
        Integer consignmentQuantity = consignment.getQuantity();
        BigDecimal consignmentTotalPrice1 = consignment.getTotalPrice();
        BigDecimal consignmentWeight = consignment.getWeight();
        BigDecimal consignmentTotalWeight = consignment.getTotalWeight();

        BigDecimal unitPrice = consignmentTotalPrice1.add(consignment.getSavings());
        // Derives a unit price only when the consignment gives none and the integer part of its
        // total is above zero. It divides to two places with HALF_UP by total weight if positive,
        // else by quantity if positive. Example: total 10.00 over weight 2.5 gives 4.00; with no
        // weight and quantity 3 it gives 3.33. A total of 0.80 has int value 0, so the unit price
        // stays null.
        if (consignmentTotalPrice == null && consignmentTotalPrice1 != null) {
            if (consignmentTotalPrice1.intValue() > 0) {
                if (consignmentTotalWeight != null && consignmentTotalWeight.signum() > 0) {
                    consignmentTotalPrice = consignmentTotalPrice1.divide(consignmentTotalWeight, 2, RoundingMode.HALF_UP);
                } else if (consignmentQuantity != null && consignmentQuantity > 0) {
                    consignmentTotalPrice = consignmentTotalPrice1.divide(BigDecimal.valueOf(consignmentQuantity), 2, RoundingMode.HALF_UP);
                }
            }
        }

        EntriesItem newEntry = new EntriesItem();
        newEntry.setDynamicPrice(null);
        newEntry.setTotalPrice(consignmentTotalPrice1);
        newEntry.setUnitPrice(consignmentTotalPrice);
        newEntry.setOriginalTotalPrice(unitPrice);
        if (consignmentWeight != null) {
            newEntry.setWeight(consignmentWeight.doubleValue());
        }
        
        newEntry.setQuantity(consignmentQuantity);
        newEntry.setTotalPriceWithoutDiscount(unitPrice);
        if (consignment.getUpc() != null) {
            // Takes the LDBarcode overload, which also marks the new entry modified.
            newEntry.setBarcode(new LDBarcode(consignment.getUpc()));
        }

        IProduct entryProduct = entry.getProduct();
        if (entryProduct != null) {
            String aisleCategoryCode = entry.getAisleCategoryCode();
            if (aisleCategoryCode != null) {
                newEntry.setAisleCategoryCode(aisleCategoryCode);
            }

            if (!DUMMY_PRODUCT_ID.equals(entryProduct.getId())) {
                newEntry.setProduct(entry.getProduct());
                newEntry.setCarbonFee(entry.getCarbonFee());
                newEntry.setDepositFee1(entry.getDepositFee1());
                newEntry.setDepositFee2(entry.getDepositFee2());
                newEntry.setCustomization(entry.getCustomization());
                newEntry.setDynamicPrice(entry.getDynamicPrice());
                newEntry.setEcologyFee(entry.getEcologyFee());
                newEntry.setElectronicFee(entry.getElectronicFee());
                newEntry.setHazardousFee(entry.getHazardousFee());
                newEntry.setFormattedDisplayUOM(entry.getFormattedDisplayUOM());
                newEntry.setNumberOfItems(entry.getNumberOfItems());
                newEntry.setTotalEcologyFee(entry.getTotalEcologyFee());
                newEntry.setSubstitutionData(entry.getSubstitutionData());
            }
        }

        // Reached when entry had no product or had the placeholder one. The fallback product
        // carries the consignment's product code and a one-element UPC array, whose element is
        // null when the consignment has no UPC.
        if (newEntry.getProduct() == null) {
            // now create basic product with just id and upc
            BaseProduct justId = new BaseProduct();
            justId.setId(consignment.getProductCode());

            String[] upcs = new String[1];
            upcs[0] = consignment.getUpc();
            justId.setUpcs(upcs);

            newEntry.setProduct(justId);
        }
        return newEntry;
    }

    // Builds an entry from a scan; the static type LDBarcode selects the chaining setBarcode
    // overload. A price-embedded barcode sets the total price from the barcode, and a
    // weight-embedded one replaces the default weight of 1. A null flag counts as false.
    public static EntriesItem from(IProduct product, LDBarcode barcode, Integer quantity) {
        EntriesItem newEntry = new EntriesItem();
        newEntry.setBarcode(barcode);
        newEntry.setQuantity(quantity);
        newEntry.setProduct(product);
        Boolean isPrice = barcode.isPriceEmbeddedValue();
        if (isPrice != null && isPrice) {
            newEntry.setTotalPrice(BigDecimal.valueOf(IBarcodeKt.requirePrice(barcode)));
        }

        Boolean isWeight = barcode.isWeightEmbeddedValue();
        if (isWeight != null && isWeight) {
            newEntry.setWeight(barcode.getWeight());
        }

        return newEntry;
    }

    // Multiplies per-unit weight by quantity, both taken through the require helpers. It formats
    // the result with at most two decimals and no trailing zeros: weight 0.75 and quantity 3 give
    // "2.25", and weight 0.5 and quantity 2 give "1".
    public String getWeightedQuantity() {
        int quantity = ICartEntryKt.requireQuantity(this);
        BigDecimal weight = BigDecimal.valueOf(ICartEntryKt.requireWeight(this) * quantity);
        return new DecimalFormat("0.##").format(weight);
    }

    // Picks the label in a fixed order. A price-embedded barcode shows the plain count. Otherwise,
    // a product that has a selling unit and is either weighted or scanned with an embedded weight
    // shows the weighted quantity with the unit text appended directly. Everything else shows the
    // plain count.
    public String getSnsDisplayQuantity() {
        IBarcode barcode = getBarcode();
        IProduct theProduct = getProduct();
        Boolean priceEmbeddedValue = barcode != null ? barcode.isPriceEmbeddedValue() : Boolean.FALSE;
        Boolean weightEmbeddedValue = barcode != null ? barcode.isWeightEmbeddedValue() : Boolean.FALSE;

        if (barcode != null && priceEmbeddedValue != null && priceEmbeddedValue) {
            return quantity.toString();
        }

        if (theProduct != null) {
            String sellingUnit = theProduct.getSellingUnit();
            if (sellingUnit != null && ((barcode != null && weightEmbeddedValue != null && weightEmbeddedValue) || theProduct.getWeighted())) {
                return getWeightedQuantity() + sellingUnit;
            }
        }

        return quantity.toString();
    }

    // Merges updatedEntry into this entry. The effective quantity is read before anything changes,
    // so the item branch sums the old value. UPCs are copied from the updated product only when
    // both products exist.
    public void snsSetEffectiveWeight(ISnsProductTile.Type type, ICartEntry updatedEntry) {
        double effectiveQuantity = ICartEntryKt.getEffectiveQuantity(this);
        // Ensure the upcs have been correctly updated.
        IProduct myProduct = getProduct();
        IProduct theirProduct = updatedEntry.getProduct();
        if (myProduct != null && theirProduct != null) {
            myProduct.setUpcs(theirProduct.getUpcs());
        }

        // Weighted tiles add one piece and take the updated entry's weight as the new weight, or 0
        // when it has none.
        if (type == ISnsProductTile.Type.WEIGHTED || type == ISnsProductTile.Type.WEIGHT_EMBEDDED) {// Weight
            int reqQuantity = ICartEntryKt.requireQuantity(this);
            Double tempWeight = updatedEntry.getWeight();
            double weightValue = (tempWeight != null) ? tempWeight : 0;
            // Set explicitly because setQuantity leaves the flag alone when the value does not
            // change.
            setModified(true);
            setQuantity(reqQuantity + 1);
            setWeight(weightValue);
        } else { // Item
            setModified(true);
            // Item tiles add both effective quantities and round to the nearest whole count, so
            // 2.0 plus 1.0 gives 3.
            setQuantity((int) (Math.round(effectiveQuantity + ICartEntryKt.getEffectiveQuantity(updatedEntry))));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EntriesItem that = (EntriesItem) o;

        // Two entries are equal when both entry numbers are null or both hold the same number,
        // whatever their other fields.
        return (entryNumber == null && that.entryNumber == null) || (entryNumber != null && entryNumber.equals(that.entryNumber));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Matches equals: a null number hashes to 59 + 43 = 102, and entry number 5 hashes to 59 +
        // 5 = 64.
        result = 59 * result + (entryNumber == null ? 43 : entryNumber.hashCode());
        return result;
    }

    // ----- ICartEntry Getters and Setters -----

    @Override
    public int getEntryNumber() {
        // Returns -1 while no entry number has been set.
        return entryNumber == null ? -1 : entryNumber;
    }

    @Override
    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    @Override
    public Integer getQuantity() {
        return quantity;
    }

    @Override
    public Boolean getModified() {
        return isModified();
    }

    @Override
    public void setModified(Boolean modified) {
        // A null argument is ignored, keeping the current flag.
        if (modified != null) {
            this.modified = modified;
        }
    }

    @Override
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    @Override
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    @Override
    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public Double getWeight() {
        return weight;
    }

    @Override
    public Double getNumberOfItemsPerUnit() {
        return numberOfItemsPerUnit;
    }

    @Override
    public void setNumberOfItemsPerUnit(Double numberOfItemsPerUnit) {
        this.numberOfItemsPerUnit = numberOfItemsPerUnit;
    }

    @Override
    public String getFormattedDisplayUOM() {
        return formattedDisplayUOM;
    }

    @Override
    public void setFormattedDisplayUOM(String formattedDisplayUOM) {
        this.formattedDisplayUOM = formattedDisplayUOM;
    }

    @Override
    public IProduct getProduct() {
        return product;
    }

    @Override
    public void setProduct(IProduct product) {
        // Stores only a BaseProduct or null; any other IProduct is silently dropped and the
        // previous product stays.
        if (product instanceof BaseProduct || product == null) {
            this.product = (BaseProduct) product;
        }
    }

    @Override
    public String[] getPromoSavingsBadgesForCartEntry() {
        // Unwraps the Optional, and returns null if the field itself has been set to null.
        return promoSavingsBadgesForCartEntry != null ? promoSavingsBadgesForCartEntry.orNull() : null;
    }

    @Override
    public void setPromoSavingsBadgesForCartEntry(String[] promoSavingsBadgesForCartEntry) {
        this.promoSavingsBadgesForCartEntry = Optional.create(promoSavingsBadgesForCartEntry);
    }

    @Override
    public ISubstitutionData getSubstitutionData() {
        return substitutionData != null ? substitutionData.orNull() : null;
    }

    @Override
    public void setSubstitutionData(ISubstitutionData value) {
        // Like setProduct, this accepts only SubstitutionData or null and ignores other
        // implementations.
        if (value instanceof SubstitutionData || value == null) {
            this.substitutionData = Optional.create((SubstitutionData) value);
        }
    }

    @Override
    public IBarcode getBarcode() {
        return barcode;
    }

    @Override
    public void setBarcode(IBarcode bcode) {
        // Unlike the LDBarcode overload, this setter neither compares codes nor marks the entry
        // modified, and it ignores values that are not LDBarcode.
        if (bcode instanceof LDBarcode || bcode == null) {
            barcode = (LDBarcode)bcode;
        }
    }

    public String getEcologyFee() {
        return ecologyFee;
    }

    public void setEcologyFee(String ecologyFee) {
        this.ecologyFee = ecologyFee;
    }

    public String getElectronicFee() {
        return electronicFee;
    }

    public void setElectronicFee(String electronicFee) {
        this.electronicFee = electronicFee;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public List<ConsignmentEntriesItem> getConsignmentEntries() {
        return consignmentEntries;
    }

    public void setConsignmentEntries(List<ConsignmentEntriesItem> consignmentEntries) {
        this.consignmentEntries = consignmentEntries;
    }

    public String getHazardousFee() {
        return hazardousFee;
    }

    public void setHazardousFee(String hazardousFee) {
        this.hazardousFee = hazardousFee;
    }

    public BigDecimal getTotalPriceWithoutDiscount() {
        return totalPriceWithoutDiscount;
    }

    public void setTotalPriceWithoutDiscount(BigDecimal totalPriceWithoutDiscount) {
        this.totalPriceWithoutDiscount = totalPriceWithoutDiscount;
    }

    public String getDepositFee2() {
        return depositFee2;
    }

    public void setDepositFee2(String depositFee2) {
        this.depositFee2 = depositFee2;
    }

    public BigDecimal getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(BigDecimal originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public String getDepositFee1() {
        return depositFee1;
    }

    public void setDepositFee1(String depositFee1) {
        this.depositFee1 = depositFee1;
    }

    @Override
    public Double getNumberOfItems() {
        return numberOfItems;
    }

    @Override
    public void setNumberOfItems(Double numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public String getTotalEcologyFee() {
        return totalEcologyFee;
    }

    public void setTotalEcologyFee(String totalEcologyFee) {
        this.totalEcologyFee = totalEcologyFee;
    }

    public DynamicPrice getDynamicPrice() {
        return dynamicPrice;
    }

    public void setDynamicPrice(DynamicPrice dynamicPrice) {
        this.dynamicPrice = dynamicPrice;
    }

    public boolean isModified() {
        return modified;
    }

    @Override
    public String getAisleCategoryCode() {
        return aisleCategoryCode;
    }

    @Override
    public void setAisleCategoryCode(String aisleCategoryCode) {
        this.aisleCategoryCode = aisleCategoryCode;
    }

    public AppModeManager getAppModeManager() {
        return appModeManager;
    }

    public void setAppModeManager(AppModeManager appModeManager) {
        this.appModeManager = appModeManager;
    }

    public String getCarbonFee() {
        return carbonFee;
    }

    public void setCarbonFee(String carbonFee) {
        this.carbonFee = carbonFee;
    }

}
