/*
 * Runs a switch to either a new banner or a pickup location while showing that banner's logo and a
 * progress spinner. Each constructor fills exactly one of the two optionals, and onCreate passes
 * the filled one to the view model. onStart renders the logo and spinner drawables supplied by the
 * view model. onResume shows a dialog when a booking blocks the change and routes the response: an
 * empty result goes to the caller's callback, and a present result rebuilds the root view of the
 * host MainActivity.
 */
package com.allelin.pcx.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;
import ca.allelin.pizazz.component.widget.PcxAttributedText;

import com.allelin.cart.optionals.DiOptional;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.customer.MessageSupplement;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.view.MainActivity;
import com.allelin.pcx.viewmodel.PcxChangeBannerViewModel;
import com.allelin.pcxcore.AttributedTextKt;

import io.reactivex.functions.Consumer;

import teldara.viewcontroller.navigation.ViewControllerUtils;

public class PcxChangeBannerViewController extends BaseViewController {

	@BindView(R.id.iv_banner_logo) ImageView bannerImageView;
	@BindView(com.allelin.pcx.R.id.progress_bar) ProgressBar progressBar;

	private PcxChangeBannerViewModel viewModel = LDApp.getAppComponent().createPcxChangeBannerViewModel();
	private Optional<Banner> newBanner;
	private Optional<PickupLocation> pickupLocation;
	/**
	 * Invoked only with empty responses; a present response resets the root view instead.
	 */
	private Consumer<DiOptional<Object, LDError>> callback;

	/**
	 * Used for a banner switch; the pickup location is left empty.
	 */
	public PcxChangeBannerViewController(Context context, Banner banner, Consumer<DiOptional<Object, LDError>> action) {
		super(context);
		this.newBanner = Optional.create(banner);
		this.pickupLocation = Optional.nill();
		this.callback = action;
	}

	/**
	 * Used for a pickup location change; the banner is left empty.
	 */
	public PcxChangeBannerViewController(Context context, PickupLocation pickupLocation, Consumer<DiOptional<Object, LDError>> action) {
		super(context);
		this.newBanner = Optional.nill();
		this.pickupLocation = Optional.create(pickupLocation);
		this.callback = action;
	}

	@Override public void onCreate(Context context, View view) {
		super.onCreate(context, view);
		ButterKnife.bind(this, view);
		// The pickup location is checked first. If neither optional holds a value, creation fails
		// with NullPointerException.
		if (pickupLocation.isPresent()) {
			viewModel.init(pickupLocation.get());
		} else if (newBanner.isPresent()) {
			viewModel.init(newBanner.get());
		} else {
			throw new NullPointerException("Both pickup location and banner were null");
		}
	}

	@Override public void onStart() {
		super.onStart();
		// Each drawable accessor is resolved against the current context before the image is set
		// on the main thread.
		viewModel.getLogo()
				.map(drawableResourceAccessor -> drawableResourceAccessor.get(getContext()))
				.compose(bindOnMainThread(drawable -> bannerImageView.setImageDrawable(drawable)))
				.subscribe();

		viewModel.getSpinner()
				.map(defaultDrawableResourceAccessor -> defaultDrawableResourceAccessor.get(getContext()))
				.compose(bindOnMainThread(drawable -> {
					// The spinner drawable is sized to the progress bar's current drawing
					// rectangle before it becomes the indeterminate drawable.
					Rect bounds = new Rect();
					progressBar.getDrawingRect(bounds);
					drawable.setBounds(bounds);
					progressBar.setIndeterminateDrawable(drawable);
				})).subscribe();
	}

	@Override public void onResume() {
		super.onResume();
		// These subscriptions are made on every resume, not on start.
		viewModel.getShowLiveCartBlockMessage()
				.compose(bindOnMainThread(this::showDialog)).subscribe();
		viewModel.getResponse().compose(bindOnMainThread(o -> {
					// An empty result is handed unchanged to the callback. A present result
					// requires a MainActivity host, and any other activity throws
					// IllegalStateException.
					if (!o.isPresent()) {
						callback.accept(o);
					} else {
						final Activity activity = getActivity();
						if (activity instanceof MainActivity) {
							((MainActivity) activity).resetRootView();
						} else {
							throw new IllegalStateException("Parent activity must extend MainActivity");
						}
					}
				})).subscribe();
	}

	/**
	 * Fills the location name, day, start time and end time placeholders in the blocked-booking
	 * message from the supplement. The single button dismisses this controller with animation.
	 */
	private void showDialog(MessageSupplement messageSupplement) {
		AlertDialog_ExtensionsKt.showPcExpressDialogJava(new AlertDialog.Builder(getContext())
				.setTitle(com.allelin.pcx.R.string.booking_blocked_title)
				.setMessage(AttributedTextKt.replaceAll(getContext().getString(com.allelin.pcx.R.string.booking_blocked_message),
						new PcxAttributedText(getContext(), com.allelin.pcx.R.string.key_locationName, messageSupplement.getAddress(), null, null),
						new PcxAttributedText(getContext(), com.allelin.pcx.R.string.key_day, messageSupplement.getDate(), null, null),
						new PcxAttributedText(getContext(), com.allelin.pcx.R.string.key_timeStart, messageSupplement.getStartTime(), null, null),
						new PcxAttributedText(getContext(), com.allelin.pcx.R.string.key_timeEnd, messageSupplement.getEndTime(), null, null)
				).toString())
				.setPositiveButton(com.allelin.pcx.R.string.booking_blocked_button,(contentDialog, e) ->
						ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null)
				)
				.create());
	}

	@Override public int getLayoutResId() {
		return R.layout.view_controller_pcx_banner_switch;
	}

	@Override public int getStatusBarColor() {
		return R.color.pcx_status_bar_color;
	}

}
