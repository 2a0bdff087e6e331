/*
 * Room converters for offer fields. Detail, reward, text, progress and subcopy objects are stored
 * as JSON through GsonConverter. Badge, Banner, Status, Type, OfferFeedSection and Group are
 * stored as ordinals, with INVALID_ORDINAL standing for null. Each to* method reverses its
 * matching get*Value method.
 */
package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import com.allelin.common.db.entity.IGroupablePcoOffer;

import pco.offers.models.IPcoOffer;
import pco.offers.models.PcoOfferDetail;
import pco.offers.models.PcoOfferProgress;
import pco.offers.models.PcoOfferReward;
import pco.offers.models.PcoOfferSubcopy;
import pco.offers.models.PcoOfferText;

public class PcoOfferTypeConverter {

	// Stored in place of a null enum value
	private static Integer INVALID_ORDINAL = -10000;

	@TypeConverter
	public static PcoOfferReward toOfferReward(String json) {
		// A null or unparsable column yields a null reward; the same holds for every JSON field
		// here.
		return GsonConverter.toObject(json, PcoOfferReward.class);
	}

	@TypeConverter
	public static String getRewardValue(PcoOfferReward messageData) {
		return GsonConverter.fromObject(messageData, PcoOfferReward.class);
	}

	@TypeConverter
	public static PcoOfferText toOfferText(String json) {
		return GsonConverter.toObject(json, PcoOfferText.class);
	}

	@TypeConverter
	public static String getTextValue(PcoOfferText messageData) {
		return GsonConverter.fromObject(messageData, PcoOfferText.class);
	}

	@TypeConverter
	public static IPcoOffer.Badge toBadge(Integer x) {
		// Integer.equals compares by value, so the -10000 sentinel matches even though it lies
		// outside the small-integer box cache. Example: a null badge is stored as -10000 and read
		// back as null; a badge with ordinal 2 is stored as 2 and read back as values()[2].
		return x.equals(INVALID_ORDINAL) ? null : IPcoOffer.Badge.values()[x];
	}

	@TypeConverter
	public static Integer getBadgeValue(IPcoOffer.Badge x) {
		// Ordinals are never negative, so the sentinel cannot collide with a real constant;
		// reordering Badge constants still changes what stored rows mean.
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}

	@TypeConverter
	public static IPcoOffer.Banner toBanner(Integer x) {
		return x.equals(INVALID_ORDINAL) ? null : IPcoOffer.Banner.values()[x];
	}

	@TypeConverter
	public static Integer getBannerValue(IPcoOffer.Banner x) {
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}

	@TypeConverter
	public static PcoOfferProgress toOfferProgress(String json) {
		return GsonConverter.toObject(json, PcoOfferProgress.class);
	}

	@TypeConverter
	public static String getProgressValue(PcoOfferProgress messageData) {
		return GsonConverter.fromObject(messageData, PcoOfferProgress.class);
	}

	@TypeConverter
	public static IPcoOffer.Status toStatus(Integer x) {
		// Expects a non-null column, because null is already represented by the sentinel and
		// x.equals on a null Integer throws.
		return x.equals(INVALID_ORDINAL) ? null : IPcoOffer.Status.values()[x];
	}

	@TypeConverter
	public static Integer getProgressValue(IPcoOffer.Status x) {
		// Overloads getProgressValue(PcoOfferProgress); Room tells the two apart by parameter
		// type.
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}

	@TypeConverter
	public static PcoOfferDetail toOfferDetail(String json) {
		return GsonConverter.toObject(json, PcoOfferDetail.class);
	}

	@TypeConverter
	public static String getDetailValue(PcoOfferDetail messageData) {
		return GsonConverter.fromObject(messageData, PcoOfferDetail.class);
	}

	@TypeConverter
	public static PcoOfferSubcopy toOfferSubcopy(String json) {
		return GsonConverter.toObject(json, PcoOfferSubcopy.class);
	}

	@TypeConverter
	public static String getSubcopyValue(PcoOfferSubcopy messageData) {
		return GsonConverter.fromObject(messageData, PcoOfferSubcopy.class);
	}

	@TypeConverter
	public static IPcoOffer.Type toType(Integer x) {
		return x.equals(INVALID_ORDINAL) ? null : IPcoOffer.Type.values()[x];
	}

	@TypeConverter
	public static Integer getTypeValue(IPcoOffer.Type x) {
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}

	@TypeConverter
	public static IPcoOffer.OfferFeedSection toFeedSection(Integer x) {
		return x.equals(INVALID_ORDINAL) ? null : IPcoOffer.OfferFeedSection.values()[x];
	}

	@TypeConverter
	public static Integer getFeedSectionValue(IPcoOffer.OfferFeedSection x) {
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}

	@TypeConverter
	public static IGroupablePcoOffer.Group toGroup(Integer x) {
		// Group comes from IGroupablePcoOffer rather than IPcoOffer, but it follows the same
		// sentinel rule.
		return x.equals(INVALID_ORDINAL) ? null : IGroupablePcoOffer.Group.values()[x];
	}

	@TypeConverter
	public static Integer getGroupValue(IGroupablePcoOffer.Group x) {
		return x == null ? INVALID_ORDINAL : x.ordinal();
	}
}
