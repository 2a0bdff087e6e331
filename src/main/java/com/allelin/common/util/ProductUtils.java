/*
 * Turns a product and its cart entry into display price text and styled replacement spans.
 * getPriceStringForProduct and getWasPriceForProduct both prefer the entry's dynamic price over
 * the product's own prices. The two public price methods call both helpers and switch to sale
 * output only when the was price string comes back non-empty. The total-price method works on its
 * own, splitting a preformatted amount into a dollar sign, a whole part and cents, each bound to a
 * replacement key with its own text style.
 */
package com.allelin.common.util;

import android.content.Context;

import com.allelin.cnc.R;
import com.allelin.common.Banner;
import com.allelin.common.api.models.cart.DynamicPrice;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.IEntityProduct;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static methods related to product prices
 */
public class ProductUtils
{
    //for pretty pricing
    private static final int DECIMAL_OFFSET = 3;
    /**
     * Passed to setMutableSuperscriptPercentage for the dollar sign and cents of a total, which
     * DECIMAL_OFFSET sizes as the last three characters, such as ".99".
     */
    private static final float SUPERSCRIPT_OFFSET = 0.4f;

    /**
     * This string twiddles between its price and was price, if there is one.
     */
    public static String getDisplayPriceForProduct(final Context context, final boolean includeUnavailable, final ISearchProduct product, EntriesItem entry, final boolean formatUnavailable)
    {
        // Both helpers read entry.getDynamicPrice(), so entry must be non-null.
        String wasPriceString = getWasPriceForProduct(context, product, entry);
        String priceString = getPriceStringForProduct(context, includeUnavailable, product, entry, formatUnavailable);

        // A non-empty was price returns the sale-price resource text instead of priceString;
        // otherwise the computed price, which can be empty, is returned as is.
        if (!wasPriceString.isEmpty())
        {
            return context.getString(R.string.and_product_tile_sale_price);
        }

        return priceString;
    }

    /**
     *  This string array twiddles between its price and was price. Mark it up!
     */
    public static StringReplacementUtils.StringReplacement[] getStringReplacementsForProductPrice(final Context context, final boolean includeUnavailable, final IUiConfig uiConfig, final ISearchProduct product, EntriesItem entry, final IBannerManager bannerManager, final boolean formatUnavailable)
    {
        String wasPriceString = getWasPriceForProduct(context, product, entry);
        String priceString = getPriceStringForProduct(context, includeUnavailable, product, entry, formatUnavailable);

        List<StringReplacementUtils.StringReplacement> stringReplacements = new ArrayList<>();

        // With no was price the returned array is empty, so only sale items get replacements.
        if (!wasPriceString.isEmpty())
        {
            // The old price is drawn in regular weight, muted grey and struck through, under the
            // was-price key.
            TextAttributeSet wasPriceAttrSet = new TextAttributeSet.Builder(context, uiConfig)
                .setTextStyle(ILDTextWidget.TextStyle.Regular)
                .setTextClassColor(ILDWidget.WidgetColor.MutedGrey)
                .setIsStrikethrough(true)
                .build();
            stringReplacements.add(new StringReplacementUtils.StringReplacement(context.getString(R.string.key_was_price), wasPriceString, wasPriceAttrSet));

            // Only the SUPERSTORE banner uses Tertiary for the bold sale price; every other banner
            // uses Secondary.
            ILDWidget.WidgetColor widgetColor = bannerManager.getBanner() == Banner.SUPERSTORE ? ILDWidget.WidgetColor.Tertiary : ILDWidget.WidgetColor.Secondary;

            TextAttributeSet saleAttrSet = new TextAttributeSet.Builder(context, uiConfig)
                .setTextStyle(ILDTextWidget.TextStyle.Bold)
                .setTextClassColor(widgetColor)
                .build();
            stringReplacements.add(new StringReplacementUtils.StringReplacement(context.getString(R.string.key_price), priceString, saleAttrSet));
        }

        return stringReplacements.toArray(new StringReplacementUtils.StringReplacement[0]);
    }

    /**
     * Assumes a one-character currency sign first and a three-character ".cc" tail, so "$12.99"
     * gives "$", "12" and ".99". A string shorter than four characters makes substring throw. The
     * sign and cents share the Header3 superscript style, and the whole amount uses Header2.
     */
    public static StringReplacementUtils.StringReplacement[] getStringReplacementsForSSTotalPrice(Context context, IUiConfig uiConfig, String price)
    {
        List<StringReplacementUtils.StringReplacement> stringReplacements = new ArrayList<>();

        String dollarSign = price.substring(0, 1);
        String wholePrice = price.substring(1, price.length() - DECIMAL_OFFSET);
        String decimalPrice = price.substring(price.length() - DECIMAL_OFFSET, price.length());

        TextAttributeSet dollarAndDecimalAttrs = new TextAttributeSet.Builder(context, uiConfig)
            .setTextClassColor(ILDWidget.WidgetColor.Light)
            .setTextStyle(ILDTextWidget.TextStyle.Alternate)
            .setTextClass(ILDTextWidget.TextClass.Header3)
            .setMutableSuperscriptPercentage(SUPERSCRIPT_OFFSET)
            .build();

        TextAttributeSet priceAttrs = new TextAttributeSet.Builder(context, uiConfig)
            .setTextClassColor(ILDWidget.WidgetColor.Light)
            .setTextStyle(ILDTextWidget.TextStyle.Alternate)
            .setTextClass(ILDTextWidget.TextClass.Header2)
            .build();

        stringReplacements.addAll(Arrays.asList(
            new StringReplacementUtils.StringReplacement(context.getString(R.string.key_dollar), dollarSign, dollarAndDecimalAttrs),
            new StringReplacementUtils.StringReplacement(context.getString(R.string.key_price), wholePrice, priceAttrs),
            new StringReplacementUtils.StringReplacement(context.getString(R.string.key_cents), decimalPrice, dollarAndDecimalAttrs)
            ));

        return stringReplacements.toArray(new StringReplacementUtils.StringReplacement[0]);
    }


    /**
     * Takes the first case that matches, in order: a complete dynamic sale/sec pair, then a single
     * dynamic sale or regular price, then the product's own price, which is checked for missing,
     * zero, shoppable and unavailable. If none applies, the result is empty.
     */
    private static String getPriceStringForProduct(final Context context, final boolean includeUnavailable, final ISearchProduct product, final EntriesItem entry, final boolean formatUnavailable)
    {
        BigDecimal price = product.getPrice();
        String priceString = "";
        // A null dynamic price drops straight to the product-price cases.
        DynamicPrice dynamicPrice = entry.getDynamicPrice();

        // With both sale and sec non-empty, the raw strings are concatenated with no price
        // formatting or separators, and the unit follows each when present: sale "A", sec "B" and
        // unit "U" give "AUBU".
        if (dynamicPrice != null && dynamicPrice.getSecPrice() != null && !dynamicPrice.getSecPrice().isEmpty()
                && dynamicPrice.getSalePrice() != null && !dynamicPrice.getSalePrice().isEmpty())
        {
            final StringBuilder builder = new StringBuilder();
            builder.append(dynamicPrice.getSalePrice());

            if (dynamicPrice.getProductUnit() != null)
            {
                builder.append(dynamicPrice.getProductUnit());
            }

            builder.append(dynamicPrice.getSecPrice());

            if (dynamicPrice.getProductUnit() != null)
            {
                builder.append(dynamicPrice.getProductUnit());
            }

            priceString = builder.toString();
        }
        else if (dynamicPrice != null && (dynamicPrice.getSalePrice() != null
                || (dynamicPrice.getRegPrice() != null && !dynamicPrice.getRegPrice().isEmpty())))
        {
            // The dynamic unit takes precedence over the product's formatted unit and is appended
            // with no space, unlike the product-price case below.
            final String productUnit = dynamicPrice.getProductUnit() != null ? dynamicPrice.getProductUnit() : product.getFormattedDisplayUnit();

            if (dynamicPrice.getSalePrice() != null)
            {
                final StringBuilder builder = new StringBuilder();
                builder.append(IEntityProduct.priceStringForDynamicPrice(dynamicPrice.getSalePrice(), product.getIsEstimatedPrice(), context));

                if (productUnit != null && !productUnit.isEmpty())
                {
                    builder.append(productUnit);
                }

                priceString = builder.toString();
            }
            else
            {
                final StringBuilder builder = new StringBuilder();
                builder.append(IEntityProduct.priceStringForDynamicPrice(dynamicPrice.getRegPrice(), product.getIsEstimatedPrice(), context));

                if (productUnit != null && !productUnit.isEmpty())
                {
                    builder.append(productUnit);
                }

                priceString = builder.toString();
            }
        }
        else if (price == null)
        {
            // A missing product price shows the not-available text whatever the flags are.
            priceString = context.getString(R.string.product_view_price_not_available);
        }
        else if (price.equals(BigDecimal.ZERO))
        {
            // BigDecimal.equals also compares scale, so only a zero with scale 0 lands here; 0.00
            // is not equal and goes on to the shoppable check.
            priceString = "";
        }
        else if (includeUnavailable || product.getIsShoppable())
        {
            // Formatted price plus a space and the display unit; getFormattedDisplayUnit must not
            // return null here, because isEmpty is called on it.
            priceString = IEntityProduct.priceStringForPrice(price, product.getIsEstimatedPrice(), context);

            if (!product.getFormattedDisplayUnit().isEmpty())
            {
                priceString += " " + product.getFormattedDisplayUnit();
            }
        }
        else if (formatUnavailable)
        {
            // An unshoppable product gets the unavailable text only when formatUnavailable is set;
            // otherwise the string stays empty.
            priceString = context.getString(R.string.product_tile_unavailable);
        }

        return priceString;
    }

    /**
     * Mirrors the single-sale branch of getPriceStringForProduct: when that branch would show a
     * dynamic sale price, the dynamic regular price becomes the was price. In that case the
     * product's was price is ignored, even when the regular price is null.
     */
    private static String getWasPriceForProduct(final Context context, final ISearchProduct product, final EntriesItem entry)
    {
        BigDecimal wasPrice = product.getWasPrice();
        String wasPriceString = "";
        DynamicPrice dynamicPrice = entry.getDynamicPrice();

        // Equivalent to a non-null sale price with an incomplete sale/sec pair; a complete pair
        // falls through to the product's was price.
        if (dynamicPrice != null && (dynamicPrice.getSecPrice() == null || dynamicPrice.getSecPrice().isEmpty()
                || dynamicPrice.getSalePrice() == null ||  dynamicPrice.getSalePrice().isEmpty())
                && dynamicPrice.getSalePrice() != null)
        {
            if (dynamicPrice.getRegPrice() != null)
            {
                wasPriceString = IEntityProduct.priceStringForDynamicPrice(dynamicPrice.getRegPrice(), product.getIsEstimatedPrice(), context);
            }
        }
        else if (wasPrice != null && wasPrice.compareTo(BigDecimal.ZERO) == 1)
        {
            // Only a strictly positive product was price is formatted; a zero, negative or null
            // one leaves the string empty.
            wasPriceString = IEntityProduct.priceStringForPrice(wasPrice, product.getIsEstimatedPrice(), context);
        }

        return wasPriceString;
    }
}
