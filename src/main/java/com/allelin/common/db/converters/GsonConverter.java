/*
 * Shared helpers that turn objects and Optional wrappers into JSON strings and back, using a new
 * Gson per call; null maps to null in both directions.
 */
package com.allelin.common.db.converters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.allelin.cart.optionals.Optional;
import com.allelin.pcxcore.LocaleUtils;

public class GsonConverter {
	public static <E> String fromOptional(Optional<E> optional, Class<E> clazz) {
		if (optional == null) {
			return null;
		}

		return fromObject(optional.orNull(), clazz);
	}

	public static <T> Optional<T> toOptional(String json, Class<T> clazz) {
		// A null or unparsable string becomes an Optional holding null, never a null Optional.
		return new Optional<>(toObject(json, clazz));
	}

	public static <E> String fromObject(E obj, Class<E> clazz) {
		if (obj == null) {
			return null;
		}

		return new Gson().toJson(obj, clazz);
	}

	public static <T> T toObject(String json, Class<T> clazz) {
		if (json == null) {
			return null;
		}

		try {
			return new Gson().fromJson(json, clazz);
		} catch (Exception ex) {
			// A parse failure is recorded to Crashlytics with the input text and the target type,
			// then returned as null instead of being thrown.
			FirebaseCrashlytics.getInstance().recordException(ex);
			FirebaseCrashlytics.getInstance().log(
					String.format(
							LocaleUtils.getLocale(),
							"Exception while converting %s to %s",
							json,
							clazz.getSimpleName()
					)
			);
			return null;
		}
	}
}
