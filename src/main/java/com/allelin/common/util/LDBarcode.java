/*
 * Parses a scanned barcode string into a product lookup code (plu) and, for some formats, an
 * embedded weight or price. The constructor first widens 8-character codes to 12 characters, then
 * init classifies the result with barcodeType and slices fixed character positions per type to
 * fill plu, weight, price and the two embedded flags. Last, init looks up plu (or the raw code
 * when plu is null) in the offline_upcs string-array resource to set locallyWeightedValue. Setters
 * change single fields only; nothing re-runs the parsing.
 */
package com.allelin.common.util;

import android.content.Context;

import com.allelin.cart.IBarcode;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LDBarcode implements IBarcode {
    /**
     * Holds the code after getFullLengthBarcode; every slice in init indexes into this normalized
     * form.
     */
    private String code;
    private String plu;
    private Double weight;
    private Double price;
    /**
     * These boxed flags are set to false at the start of init, so getters return false rather than
     * null after construction unless a setter later stores null.
     */
    private Boolean isPriceEmbeddedValue;
    private Boolean isWeightEmbeddedValue;
    private Boolean locallyWeightedValue;
    private BarcodeType type;

    /**
     * init with a given code.
     * @param code barcode value
     * @param context android application context instance
     */
    public LDBarcode(String code, Context context) {
        // code must be assigned before init runs, because barcodeType and every parsing branch
        // read this.code.
        this.code = this.getFullLengthBarcode(code);
        this.init(context);
    }

    /**
     * init with a given code.
     * @param code barcode value
     */
    public LDBarcode(String code) {
        this(code, LDApp.getAppComponent().getContext());
    }

    /**
     * Creates a barcode without a code. Use LDBarcode(String) instead
     */
    public LDBarcode() {
        // With code left null, barcodeType yields UNKNOWN and the lookup has nothing to compare,
        // so the three flags end up false and plu, weight and price stay null.
        this.init(LDApp.getAppComponent().getContext());
    }

    /**
     * @param context android application context instance
     */
    private void init(Context context) {
        String scannedCode;
        String convertedCode;

        this.isPriceEmbeddedValue = false;
        this.isWeightEmbeddedValue = false;
        this.locallyWeightedValue = false;
        this.type = barcodeType();

        switch (this.type) {
            case WEIGHT_EMBEDDED:
                this.isWeightEmbeddedValue = true;
                // A 13-char code starting "21" keeps the plu at positions 2–6 and the weight at
                // 7–11 with two integer digits. Example: "2100123012508" gives plu "123" after
                // leading zeros are stripped and weight "01.250", which is 1.25.
                scannedCode = this.code.substring(7, 12);
                this.weight = Double.parseDouble(scannedCode.substring(0, 2) + "." + scannedCode.substring(2));
                this.plu =  this.code.substring(2, 7).replaceAll("^0*", "");
                break;
            case PRICE_EMBEDDED:
                this.isPriceEmbeddedValue = true;
                // The four characters before the final digit hold the price with two decimals.
                // Example: "212345004995" yields "0499", read as 4.99, and plu "2123450" from its
                // first six characters; for 13-char codes the six characters start at index 1.
                scannedCode = this.code.substring(this.code.length() - 4 - 1, this.code.length() - 1);
                this.price = Double.parseDouble(scannedCode.substring(0, 2) + "." + scannedCode.substring(2));
                // Replaces the price embeded barcode's last digit by 0
                this.plu = String.format("%s0", this.code.substring(this.code.length() - 12, this.code.length() - 6));
                break;
            case GS1:
                // Parentheses are removed before slicing so that "(01)" and "01" prefixes line up;
                // all indices below refer to this stripped string.
                String gs1Code = this.code.replaceAll("[()]", "");
                // Takes the 13 characters after the leading "01", stopping before index 15.
                String pluCode = gs1Code.substring(2, 15);
                // Example: "0000000012345" starts with three zeros and becomes "12345";
                // "0061234500000" does not, so its trailing zeros shrink to one and the leading
                // zeros go, giving "6123450".
                if (pluCode.substring(0,3).matches("^0{3}") || !Pattern.compile("0+$").matcher(pluCode).find()) {
                    this.plu = pluCode.replaceAll("^0*", "");
                } else {
                    // Replaces the trailing zeros by a single zero
                    this.plu = pluCode.replaceAll("0*$", "") + "0";
                    // Removes any left zero on scanned codes
                    this.plu = this.plu.replaceAll("^0*", "");
                }

                // an indicator containing 392 carries a price, any other one a weight
                if (gs1Code.length() >= 26) {
                    // A 4-char identifier at 16–19 is followed by a 6-digit value at 20–25. The
                    // length is rechecked here because barcodeType measured the raw code with its
                    // parentheses included.
                    String indicator = gs1Code.substring(16, 20);
                    String num = gs1Code.substring(20, 26);

                    if (indicator.contains("392")) {
                        this.price = this.decimalNumberFromGS1(indicator, num);
                        this.isPriceEmbeddedValue = true;
                    } else {
                        this.weight = this.decimalNumberFromGS1(indicator, num);
                        this.isWeightEmbeddedValue = true;
                    }
                }

                // an indicator containing 310 carries a weight, any other one a price
                if (gs1Code.length() == 36) {
                    // Only a 36-char stripped code has this second identifier and value pair. If
                    // both pairs are of the same kind, this one overwrites the field set by the
                    // first.
                    String indicator = gs1Code.substring(26, 30);
                    String num = gs1Code.substring(30, 36);

                    if (indicator.contains("310")) {
                        this.weight = this.decimalNumberFromGS1(indicator, num);
                        this.isWeightEmbeddedValue = true;
                    } else {
                        this.price = this.decimalNumberFromGS1(indicator, num);
                        this.isPriceEmbeddedValue = true;
                    }
                }
                break;
            case PLU:
                // Removes the check code
                convertedCode = this.code.substring(0, this.code.length() - 1);
                // Example: "000000412345" loses its last character and then its leading zeros,
                // giving "41234".
                this.plu = convertedCode.replaceAll("^0*", "");
                break;
            case UNKNOWN:
            default:
                break;
        }

        // Observable.just with no scheduler runs this chain synchronously on the constructing
        // thread, so locallyWeightedValue is already set when the constructor returns. An empty
        // array leaves it false.
        Observable
                .just(context)
                .map(ctx -> ctx.getResources().getStringArray(R.array.offline_upcs))
                .map(Arrays::asList)
                .doOnNext(localBarcodes -> {
                    if (!localBarcodes.isEmpty()) {
                        String localBarcodeToCheck = this.plu != null ? this.plu : this.code;

                        if (localBarcodeToCheck != null) {
                            // Matching is exact string equality against each resource entry, so
                            // entries must be in the same form that the expansion and zero
                            // stripping above produce.
                            this.locallyWeightedValue = localBarcodes.indexOf(localBarcodeToCheck) >= 0;
                        }
                    }
                })
                .subscribe();
    }

    private Double decimalNumberFromGS1(String indicator, String num) {
        // The identifier's last digit gives the number of decimal places: "3103" with "001250"
        // gives 1250 / 10^3 = 1.25. Division by a power of ten always terminates, so divide
        // without a rounding mode returns an exact result. A non-digit last character makes
        // parseShort throw NumberFormatException.
        short power = Short.parseShort(indicator.substring(indicator.length() - 1));
        BigDecimal a = new BigDecimal(num);
        BigDecimal b = new BigDecimal(10);
        return a.divide(b.pow(power)).doubleValue();
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getPlu() {
        return this.plu;
    }

    @Override
    public void setPlu(String plu) {
        this.plu = plu;
    }

    @Override
    public Double getWeight() {
        return this.weight;
    }

    @Override
    public Double getPrice() {
        return this.price;
    }

    @Override
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public Boolean getLocallyWeightedValue() {
        return this.locallyWeightedValue;
    }

    @Override
    public void setLocallyWeightedValue(Boolean value) {
        this.locallyWeightedValue = value;
    }

    @Override
    public Boolean isPriceEmbeddedValue() {
        return this.isPriceEmbeddedValue;
    }

    @Override
    public Boolean isWeightEmbeddedValue() {
        return this.isWeightEmbeddedValue;
    }

    @Override
    public void setCode(String code) {
        // Stores the string as given, with no expansion or reparsing, so type, plu, weight and
        // price keep the values computed in the constructor.
        this.code = code;
    }

    @Override
    public void setPriceEmbeddedValue(Boolean isPriceEmbeddedValue) {
        this.isPriceEmbeddedValue = isPriceEmbeddedValue;
    }

    @Override
    public void setWeightEmbeddedValue(Boolean isWeightEmbeddedValue) {
        this.isWeightEmbeddedValue = isWeightEmbeddedValue;
    }

    /**
     * The checks run in this order and the first match wins. Codes arrive here already expanded,
     * so an 8-char input starting with 0 or 1 is judged by its 12-char form. Example: a 12-char
     * code with four or more leading zeros is PLU, while a 12-char code starting with "2" is
     * price-embedded.
     */
    BarcodeType barcodeType() {
        if (this.code == null) {
            return BarcodeType.UNKNOWN;
        }
        if (this.code.length() == 13 && this.code.startsWith("21")) {
            return BarcodeType.WEIGHT_EMBEDDED;
        }
        if ((this.code.length() == 13 && this.code.startsWith("02"))
                || (this.code.length() == 12 && this.code.startsWith("2"))) {
            return BarcodeType.PRICE_EMBEDDED;
        }
        // The 26–36 range counts the parentheses too, so a "(01)"-prefixed code carries four fewer
        // characters of data than an "01" one of the same length.
        if (this.code.length() >= 26 && this.code.length() <= 36
                && (this.code.startsWith("(01)") || this.code.startsWith("01"))) {
            return BarcodeType.GS1;
        }
        if (this.code.length() == 12) {
            Pattern pattern = Pattern.compile("^0{4,}");
            Matcher matcher = pattern.matcher(this.code);
            if (matcher.find()) {
                return BarcodeType.PLU;
            }
        }
        return BarcodeType.UNKNOWN;
    }

    /**
     * Only 8-char codes whose first digit is 0 or 1 are widened; any other input, null included,
     * is returned unchanged. The seventh character decides where four zeros are inserted, and
     * every branch yields 12 characters.
     */
    private String getFullLengthBarcode(String code) {
        if (code != null && code.length() == 8) {
            if (Character.getNumericValue(code.charAt(0)) == 0 || Character.getNumericValue(code.charAt(0)) == 1) {
                StringBuilder part1 = new StringBuilder();
                StringBuilder part2 = new StringBuilder();
                char partExtraDigit7 = code.charAt(6);
                char partCD = code.charAt(7);
                // Example: "04252614" has 1 as its seventh character, so part1 is "0421", part2 is
                // "526" and the result is "042100005264".
                if (Character.getNumericValue(partExtraDigit7) >= 0 && Character.getNumericValue(partExtraDigit7) <= 2) {
                    part1.append(code.substring(0, 3));
                    part1.append(partExtraDigit7);
                    part2.append(code.substring(3, 6));
                } else if (Character.getNumericValue(partExtraDigit7) == 3) {
                    part1.append(code.substring(0, 4));
                    part2.append("0");
                    part2.append(code.substring(4, 6));
                } else if (Character.getNumericValue(partExtraDigit7) == 4) {
                    part1.append(code.substring(0, 5));
                    part2.append("0");
                    part2.append(code.charAt(5));
                } else {
                    // A seventh character of 5–9, or any character whose numeric value falls
                    // outside 0–4, keeps six characters in front and moves it after the zeros.
                    part1.append(code.substring(0, 6));
                    part2.append(partExtraDigit7);
                }
                code = part1 + "0000" + part2 + partCD;
            }
        }
        return code;
    }

    public BarcodeType getType() {
        return type;
    }

    public void setType(BarcodeType type) {
        // Overrides the stored type only; plu, weight and price are not recomputed.
        this.type = type;
    }

    public enum BarcodeType {
        WEIGHT_EMBEDDED,
        PRICE_EMBEDDED,
        GS1,
        PLU,
        UNKNOWN
    }
}
