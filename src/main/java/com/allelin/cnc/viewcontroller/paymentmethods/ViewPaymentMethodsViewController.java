package com.allelin.cnc.viewcontroller.paymentmethods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressWarningView;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.databinding.AdapterCustomerCardBinding;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.add.AddPaymentViewController;
import com.allelin.cnc.viewinterfaces.IViewPaymentMethodsViewController;
import com.allelin.cnc.viewmodel.ViewPaymentMethodsViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.paymentservice.interfaces.IPaymentCard;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.paymentservice.util.PaymentStringExtKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * The customer's saved cards: tapping a card makes it the cart's card, its edit button opens the
 * card, and the add button starts the add-card flow on the customer's payment platform.
 */
public class ViewPaymentMethodsViewController extends ToolBarViewController<LDToolbar> implements IViewPaymentMethodsViewController {

    @BindView(R.id.cards)
    RecyclerView cards;

    @BindView(R.id.add_card)
    LDButton addCard;

    @BindView(R.id.migration_layout)
    PcExpressWarningView migrationView;

    private final ViewPaymentMethodsViewModel viewModel = LDApp.getAppComponent().createViewPaymentMethodsViewModel();
    private final PublishSubject<IPaymentCard> defaultCardClicked = PublishSubject.create();
    private final PublishSubject<IPaymentCard> editCardClicked = PublishSubject.create();
    private final CardsAdapter adapter = new CardsAdapter();
    private final boolean isFromCart;

    /**
     * The platform of the customer's cards, which the add-card flow uses; null until the cards
     * load.
     */
    private PaymentPlatform paymentPlatform;

    public ViewPaymentMethodsViewController(Context context, boolean isFromCart) {
        super(context);
        this.isFromCart = isFromCart;
    }

    /**
     * Returns the screen in its own navigation stack, so the card and add screens can be pushed
     * onto it.
     */
    public static IViewController newInstance(Context context, boolean isFromCart) {
        return new NavigationViewController(context, new ViewPaymentMethodsViewController(context, isFromCart));
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        cards.setLayoutManager(new LinearLayoutManager(context));
        cards.setAdapter(adapter);
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.getCurrentlySelectedCardSubscriptionId()
                .compose(bindOnMainThread(adapter::setSelectedSubscriptionId))
                .subscribe();

        viewModel.getPaymentPlatform()
                .compose(bindOnMainThread(platform -> paymentPlatform = platform))
                .subscribe();

        viewModel.getShowMigrationMessage()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(migrationView::setVisibility))
                .subscribe();

        viewModel.getIsLoading().compose(bindOnMainThread(this::onNetworkIsActive)).subscribe();

        viewModel.getAddCardClicked()
                .compose(bindOnMainThread(click -> present(AddPaymentViewController.newInstance(getContext(), isFromCart, paymentPlatform))))
                .subscribe();

        viewModel.getEditClicked()
                .compose(bindOnMainThread(card -> present(new EditPaymentMethodViewController(getContext(), card))))
                .subscribe();

        // Subscribing sends the default-card changes the card taps ask for.
        viewModel.getDefaultCardChanged().compose(bindToLifecycle()).subscribe();

        viewModel.getDismiss()
                .compose(bindOnMainThread(o -> ViewControllerUtils.getNavigationViewController(this).dismiss(true, null)))
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed again on every resume, so the list reloads when the card or add screen
        // closes on it.
        viewModel.getCards().compose(bindOnMainThread(adapter::setCards)).subscribe();
    }

    private void present(IViewController viewController) {
        INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
        if (navigationViewController != null) {
            navigationViewController.present(viewController, ViewControllerAnimation.Default.INSTANCE, null);
        }
    }

    @Override
    public Observable<Unit> addCardClicked() {
        return addCard.getClickedAsObservable();
    }

    @Override
    public Observable<IPaymentCard> defaultCardClicked() {
        return defaultCardClicked.hide();
    }

    @Override
    public Observable<IPaymentCard> editCardClicked() {
        return editCardClicked.hide();
    }

    @Override
    public Boolean getIsFromCart() {
        return isFromCart;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_view_payment_method;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_payment_method_view_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PAYMENT_CARDS;
    }

    /**
     * One row per card: its logo, name and last digits, a mark on the cart's card and on the
     * customer's primary card, and an edit button.
     */
    private class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

        private List<IPaymentCard> items = new ArrayList<>();
        private String selectedSubscriptionId;

        void setCards(List<IPaymentCard> cards) {
            items = cards;
            notifyDataSetChanged();
        }

        void setSelectedSubscriptionId(String subscriptionId) {
            selectedSubscriptionId = subscriptionId;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(AdapterCustomerCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IPaymentCard card = items.get(position);
            Context context = holder.itemView.getContext();
            holder.binding.cardTypeImg.setImageDrawable(PaymentStringExtKt.getTypeLogo(card).get(context));
            holder.binding.name.setText(PaymentStringExtKt.getTypeDisplayName(card).get(context));
            holder.binding.lastDigits.setText(StringReplacementUtils.replaceText(context, R.string.key_cardNumber,
                    card.getCardNumber(), R.string.payment_cell_subtitle));
            boolean primary = card.getPrimaryCardFlag() != null && card.getPrimaryCardFlag();
            holder.binding.primaryLabel.setVisibility(primary ? View.VISIBLE : View.GONE);
            holder.binding.defaultCard.setChecked(card.getSubscriptionId().equals(selectedSubscriptionId));
            holder.binding.defaultCard.setOnClickListener(v -> defaultCardClicked.onNext(card));
            holder.itemView.setOnClickListener(v -> defaultCardClicked.onNext(card));
            holder.binding.editBtn.setOnClickListener(v -> editCardClicked.onNext(card));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final AdapterCustomerCardBinding binding;

            ViewHolder(AdapterCustomerCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
