/*
 * Default navigation helpers that open a product detail screen or a product instructions screen.
 * Both openProductDetail overloads funnel into openProductDetailwithSpecification with an empty
 * specification list; one first resolves the root navigation controller from a plain view
 * controller. Product details are shown through PcxProductDetailsViewController.present, and
 * instructions are presented with a vertical cover animation.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;

import com.allelin.cart.IProduct;
import com.allelin.common.util.Either;
import com.allelin.pcx.pdp.PcxProductDetailsViewController;
import com.allelin.pcx.pdp.PcxProductInstructionViewController;
import com.allelin.pcxcore.ViewControllerExtKt;
import com.allelin.pdp.interfaces.Specification;

import java.util.Collections;
import java.util.List;

import teldara.viewcontroller.ViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Description: Views that can open product details and product instructions.
 */
public interface IProductEventConsumerView {
	/**
	 * Looks up the root presentable navigation controller of the given view controller; when none
	 * is found the call does nothing.
	 */
	default void openProductDetail(ViewController viewController, Context context, Either<String, IProduct> productToLoad, Function1<Unit, Unit> onAddToCart, boolean isManageFavoritesEnabled) {
		INavigationViewController navigationViewController = ViewControllerExtKt.getRootPresentableViewController(viewController);
		if(navigationViewController != null) {
			openProductDetailwithSpecification(navigationViewController, context, productToLoad, onAddToCart, isManageFavoritesEnabled, Collections.emptyList());
		}
	}

	default void openProductDetail(INavigationViewController navigationViewController, Context context, Either<String, IProduct> productToLoad, Function1<Unit, Unit> onAddToCart, boolean isManageFavoritesEnabled) {
		openProductDetailwithSpecification(navigationViewController, context, productToLoad, onAddToCart, isManageFavoritesEnabled, Collections.emptyList());
	}

	default void openProductDetailwithSpecification(INavigationViewController navigationViewController, Context context, Either<String, IProduct> productToLoad, Function1<Unit, Unit> onAddToCart, boolean isManageFavoritesEnabled, List<Specification> specifications) {
		// productToLoad holds either a String or an already built product, and is handed to the
		// presenter unchanged along with the specifications.
		PcxProductDetailsViewController.present(navigationViewController, context, productToLoad, isManageFavoritesEnabled, specifications);
	}

	default void openProductInstructions(Context context, String instructions, INavigationViewController viewController) {
		// Presents from the passed navigation controller, so the caller chooses which stack the
		// instructions screen covers.
		viewController.present(new PcxProductInstructionViewController(context, instructions), ViewControllerAnimation.CoverVertical.INSTANCE, null);
	}
}
