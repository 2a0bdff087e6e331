/*
 * Holds an offer's reward and turns any IPcoOfferReward into display text. getFormattedText
 * prefers the literal reward text. Otherwise it picks a string-resource template by unit,
 * registers the formatted value under the key_value placeholder and lets
 * PcoStringUtils.replaceText build the spannable. The PCF accelerator's own formatted text can
 * then be appended.
 */
package pco.offers.models;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import pco.offers.R;
import pco.offers.utils.stringReplacement.IStringReplacement;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TextReplacement;

public class PcoOfferReward implements IPcoOfferReward {
    private String rewardText;  // may be null
    private int value;
    private PcoRewardUnit units;
    private PcoPcfAccelerator pcfAccelerator;   // may be null

    @Override
    public String getRewardText() {
        return rewardText;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public PcoRewardUnit getUnits() {
        return units;
    }

    @Override
    public IPcfAccelerator getPcfAccelerator() {
        return pcfAccelerator;
    }

    public static SpannableStringBuilder getFormattedText(IPcoOfferReward reward, Context context, boolean includePcf) {
        SpannableStringBuilder rewardSSB = new SpannableStringBuilder();
        // A literal reward text wins outright and returns here, so the PCF accelerator is not
        // appended even when includePcf is true.
        if (reward.getRewardText() != null) {
            rewardSSB.append(reward.getRewardText());
            return rewardSSB;
        } else {

            HashMap<String, IStringReplacement> replacements = new HashMap<>();

            // With null units, or a unit that has no case, the template stays empty and
            // replaceText runs on an empty string with no replacements.
            if (reward.getUnits() != null) {
                switch (reward.getUnits()) {
                    case POINTS:
                        rewardSSB.append(context.getString(R.string.offers_reward_points));
                        replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatNumber(reward.getValue()), new TextAttributeSet()));
                        break;
                    case DOLLARS_OFF:
                        rewardSSB.append(context.getString(R.string.offers_reward_dollars_off));
                        // Both dollar units hold cents: 1500 / 100.0d gives 15.0 before
                        // formatCurrency, and dividing by a double keeps 1550 as 15.5 instead of
                        // truncating it to 15.
                        replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatCurrency(reward.getValue() / 100.0d, true), new TextAttributeSet()));
                        break;
                    case DOLLARS_FLAT:
                        rewardSSB.append(context.getString(R.string.offers_reward_dollars_flat));
                        replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatCurrency(reward.getValue() / 100.0d, true), new TextAttributeSet()));
                        break;
                    case PERCENT_OFF:
                        rewardSSB.append(context.getString(R.string.offers_reward_percent_off));
                        // Percent uses the raw integer, so 25 becomes the string "25" without
                        // passing through formatNumber as the points cases do.
                        replacements.put(context.getString(R.string.key_value), new TextReplacement("" + reward.getValue(), new TextAttributeSet()));
                        break;
                    case POINTS_MULTIPLIER:
                        rewardSSB.append(context.getString(R.string.offers_reward_multiplied_points));
                        replacements.put(context.getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatNumber(reward.getValue()), new TextAttributeSet()));
                        break;
                }
            }

            rewardSSB = PcoStringUtils.replaceText(context, rewardSSB.toString(), replacements);
        }


        // The accelerator text is appended after replacement, so its content is never searched for
        // placeholders.
        if (reward.getPcfAccelerator() != null && includePcf) {
            rewardSSB.append(PcoPcfAccelerator.getFormattedText(reward.getPcfAccelerator(), context));
        }

        return rewardSSB;
    }
}
