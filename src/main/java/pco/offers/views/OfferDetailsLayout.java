/*
 * Builds the detail section of an offer card. init inflates the layout, binds four views and
 * prepares two text styles: regular, and semi-bold in charcoal. setOffer then fills each part from
 * the offer. Most rows are built by putting a styled label and a styled value into a map, keyed by
 * placeholder names from string resources, and passing a template string with that map to
 * PcoStringUtils.replaceText. The optional container is cleared and rebuilt on each call and
 * hidden when it gets no rows; the discovery line is hidden when its text is empty.
 */
package pco.offers.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import pco.offers.R;
import pco.offers.models.IPcoOffer;
import pco.offers.models.IPcoOfferDetail;
import pco.offers.models.IPcoOfferExplanation;
import pco.offers.models.IPcoOfferProgress;
import pco.offers.utils.stringReplacement.IStringReplacement;
import pco.offers.utils.stringReplacement.ImageReplacement;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TextReplacement;
import pco.offers.utils.stringReplacement.TypefaceCache;

public class OfferDetailsLayout extends LinearLayout {

    private PcOptimumTextView legal;
    private PcOptimumTextView expiration;
    private LinearLayout optionalTextRoot;
    private PcOptimumTextView discovery;

    /**
     * regular and semiBold are built once in init and shared by every replacement made in
     * setOffer, so setOffer depends on init having run, which each constructor does.
     */
    private TextAttributeSet regular;
    private TextAttributeSet semiBold;


    public OfferDetailsLayout(Context context) {
        super(context);
        init();
    }



    public OfferDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferDetailsLayout(Context context, AttributeSet attrs, int defStypeAttr) {
        super(context, attrs, defStypeAttr);
        init();
    }

    public void init(){
        // The layout is inflated with this view as parent, so the views found below are children
        // of this LinearLayout; the casts assume those ids hold the named view types.
        inflate(getContext(), R.layout.offer_optional_layout, this);
        legal = (PcOptimumTextView)findViewById(R.id.tv_legal_terms);
        expiration = (PcOptimumTextView)findViewById(R.id.tv_expires_on);
        optionalTextRoot = (LinearLayout)findViewById(R.id.optional_text);
        discovery = (PcOptimumTextView)findViewById(R.id.discovery);

        regular = new TextAttributeSet.Builder(getContext())
                .font(TypefaceCache.Font.Noir,false)
                .build();

        semiBold = new TextAttributeSet.Builder(getContext())
                .font(TypefaceCache.Font.NoirSemibold,false)
                .color(R.color.charcoal)
                .build();
    }

    /**
     * Each part reads the offer and writes only its own view, so calling setOffer again with
     * another offer replaces every part instead of adding to it.
     */
    public void setOffer(IPcoOffer offer){
        setDiscoveryText(offer);
        setExpirationText(offer);
        setLegalText(offer);
        setOptionalText(offer);
    }

    private void setDiscoveryText(IPcoOffer offer) {
        discovery.setText(offer.getDetails().getDiscoveryOfferCopy());
        // Visibility follows the text the view now holds, so an empty copy hides the line and a
        // later non-empty copy shows it again.
        discovery.setVisibility(discovery.getText().length() !=0 ? VISIBLE: GONE);
    }

    private void setLegalText(IPcoOffer offer) {
        // The legal and expiration rows share the offer_details_optional_text template and its
        // key_name and key_value placeholders; only the label and the value differ.
        Map<String, IStringReplacement> replacements = new HashMap<>();
        replacements.put(getResources().getString(R.string.key_name), new TextReplacement(getResources().getString(R.string.offers_offer_detail_offer_terms_label), semiBold));
        replacements.put(getResources().getString(R.string.key_value), new TextReplacement(offer.getDetails().getLegalText(), regular));

        legal.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offer_details_optional_text), replacements));
    }

    private void setExpirationText(IPcoOffer offer) {
        Map<String, IStringReplacement> replacements = new HashMap<>();
        replacements.put(getResources().getString(R.string.key_name), new TextReplacement(getResources().getString(R.string.offers_offer_detail_expires_on_label), semiBold));
        // formatDateForUI turns the end date into display text before it fills the value slot.
        replacements.put(getResources().getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatDateForUI(offer.getEndDate()), regular));

        expiration.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offer_details_optional_text), replacements));
    }

    private void setOptionalText(IPcoOffer offer){

        IPcoOfferDetail offerStyle = offer.getDetails();
        IPcoOfferExplanation offerExplanation = offerStyle.getOfferExplanation();
        // One map serves every row below. Later rows overwrite key_name and key_value but keep any
        // other keys put earlier, such as key_good_for or key_current, so each template receives
        // the entries of all preceding rows.
        Map<String, IStringReplacement> stringReplacements = new HashMap<>();

        //remove any existing views
        optionalTextRoot.removeAllViews();

        // The good-for row appears only when the long product text is non-empty, and uses its own
        // template with the key_good_for and key_product placeholders.
        if(offerStyle != null && !TextUtils.isEmpty(offerStyle.getProductTextLong())){
            stringReplacements.put(getContext().getResources().getString(R.string.key_good_for), new TextReplacement(getResources().getString(R.string.offers_offer_detail_good_for_label), semiBold));
            stringReplacements.put(getContext().getResources().getString(R.string.key_product), new TextReplacement(offerStyle.getProductTextLong(), regular));

            // The row is inflated with attachToRoot false so it gets the container's layout
            // params, then added explicitly; every row below is built the same way.
            PcOptimumTextView optionalText = (PcOptimumTextView)LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_details_optional_text, optionalTextRoot, false);
            optionalText.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offer_details_good_for), stringReplacements));
            optionalTextRoot.addView(optionalText);
        }

        String offerDetailTextTemplate = getResources().getString(R.string.offer_details_optional_text);
        String offerDetailTextTemplateWithImage = getResources().getString(R.string.offer_details_optional_text_image);
        // The explanation row needs both a title and a body; a colon is appended to the title, so
        // a title of Bonus fills the label slot as Bonus:.
        if(offerExplanation != null && !TextUtils.isEmpty(offerExplanation.getTitleText()) && !TextUtils.isEmpty(offerExplanation.getBodyText())) {
            stringReplacements.put(getResources().getString(R.string.key_name), new TextReplacement(offerExplanation.getTitleText() + ":", semiBold));
            stringReplacements.put(getResources().getString(R.string.key_value), new TextReplacement(offerExplanation.getBodyText(), regular));

            PcOptimumTextView optionalText = (PcOptimumTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_details_optional_text, optionalTextRoot, false);
            // When the title matches the accelerator label, ignoring case, the row switches to the
            // image template and key_image is filled with the small grey card drawable.
            if (offerExplanation.getTitleText().equalsIgnoreCase(getContext().getString(R.string.offers_offer_detail_pcfaccelerator_label))) {
                stringReplacements.put(getResources().getString(R.string.key_image), new ImageReplacement(getContext(), R.drawable.ic_pcf_card_grey_small));
                optionalText.setText(PcoStringUtils.replaceText(getContext(), offerDetailTextTemplateWithImage, stringReplacements));
            } else {
                optionalText.setText(PcoStringUtils.replaceText(getContext(), offerDetailTextTemplate, stringReplacements));
            }
            optionalTextRoot.addView(optionalText);
        }

        //Progress
        if(offer.getProgress() != null){
            IPcoOfferProgress progress = offer.getProgress();
            String progressLabel = getResources().getString(R.string.offers_offer_detail_progress_label);
            String progressText = "";
            // Only these two units are handled; any other unit leaves progressText empty, so the
            // row still shows the progress label with an empty value.
            switch(progress.getUnit()){
                case DOLLARS:
                    // Amounts are divided by 100.0 before formatting, so a current of 2500 and a
                    // goal of 10000 reach formatCurrency as 25.0 and 100.0.
                    stringReplacements.put(getResources().getString(R.string.key_current), new TextReplacement(PcoStringUtils.formatCurrency(progress.getCurrent()/100.0, false)));
                    stringReplacements.put(getResources().getString(R.string.key_goal), new TextReplacement(PcoStringUtils.formatCurrency(progress.getGoal()/100.0, false)));
                    // The filled progress sentence is flattened with toString, so any styling from
                    // replaceText is dropped before it becomes the value of the outer row.
                    progressText = PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offers_offer_detail_progress_dollars), stringReplacements).toString();
                    break;
                case VISITS:
                    stringReplacements.put(getResources().getString(R.string.key_current), new TextReplacement(progress.getCurrent() + ""));
                    stringReplacements.put(getResources().getString(R.string.key_goal), new TextReplacement(progress.getGoal() + ""));
                    progressText = PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offers_offer_detail_progress_visits), stringReplacements).toString();
                    break;
            }

            stringReplacements.put(getResources().getString(R.string.key_name), new TextReplacement(progressLabel, semiBold));
            stringReplacements.put(getResources().getString(R.string.key_value), new TextReplacement(progressText, regular));

            PcOptimumTextView optionalText = (PcOptimumTextView)LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_details_optional_text, optionalTextRoot, false);
            optionalText.setText(PcoStringUtils.replaceText(getContext(), offerDetailTextTemplate, stringReplacements));
            optionalTextRoot.addView(optionalText);
        }

        // PCF Accelerator
        if(offer.getReward().getPcfAccelerator() != null) {
            // The accelerator row appears whenever the reward has an accelerator, with a fixed
            // label and details text from resources plus the card image.
            stringReplacements.put(getResources().getString(R.string.key_name), new TextReplacement(getResources().getString(R.string.offers_offer_detail_pcfaccelerator_label), semiBold));
            stringReplacements.put(getResources().getString(R.string.key_value), new TextReplacement(getResources().getString(R.string.offers_offer_detail_pcfaccelerator_details), regular));
            // key_image is put here and in the explanation section when its title matches the
            // accelerator label, so both image templates have a drawable supplied by this method.
            stringReplacements.put(getResources().getString(R.string.key_image), new ImageReplacement(getContext(), R.drawable.ic_pcf_card_grey_small));

            PcOptimumTextView optionalText = (PcOptimumTextView)LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_details_optional_text, optionalTextRoot, false);
            optionalText.setText(PcoStringUtils.replaceText(getContext(), offerDetailTextTemplateWithImage, stringReplacements));
            optionalTextRoot.addView(optionalText);
        }

        // The container is shown only when at least one of the optional rows was added.
        optionalTextRoot.setVisibility(optionalTextRoot.getChildCount() > 0 ? VISIBLE : GONE);
    }
}
