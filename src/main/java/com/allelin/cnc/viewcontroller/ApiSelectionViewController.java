/*
 * Shows a list of API choices in a recycler view and feeds the user's input back to a view model.
 * onCreate binds the views and passes this controller to the view model as its
 * IApiSelectionViewController. The view model can then read save-button clicks, tapped rows
 * (apiSelectionSubject) and custom URL text (customBaseUrlSubject) through the getters. onStart
 * builds a fresh adapter, pushes each emitted model list into it and dismisses the screen on the
 * first dismiss signal. Row holders feed their text fields into the shared URL subject until the
 * STOP lifecycle event.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.LDAdapter;
import com.allelin.cnc.viewinterfaces.IApiSelectionViewController;
import com.allelin.cnc.viewmodel.ApiSelectionViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDLinearLayoutManager;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class ApiSelectionViewController extends ToolBarViewController<LDToolbar> implements IApiSelectionViewController {

    @BindView(R.id.save)
    LDButton save;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Taken from the app component when the controller is constructed, so each controller instance
     * gets its own view model.
     */
    ApiSelectionViewModel viewModel = LDApp.getAppComponent().createApiSelectionViewModel();

    /**
     * A PublishSubject keeps nothing, so a row tapped while nobody is subscribed is not delivered
     * later.
     */
    private PublishSubject<ApiSelectionViewModel.ApiSelectionModel> apiSelectionSubject = PublishSubject.create();
    /**
     * A BehaviorSubject replays the latest URL text, so a subscriber that arrives late still gets
     * the current value.
     */
    private BehaviorSubject<CharSequence> customBaseUrlSubject = BehaviorSubject.create();

    public ApiSelectionViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Binding comes before init so that save and recyclerView are set if init calls a getter
        // such as getSaveAsObservable, which reads save.
        ButterKnife.bind(this, view);
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is created on every start. Holders made by an earlier adapter stopped
        // feeding the URL subject at STOP, and this adapter's holders subscribe again.
        ApiSelectionAdapter adapter = new ApiSelectionAdapter();
        recyclerView.setLayoutManager(new LDLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        viewModel.getModels().compose(bindOnMainThread(adapter::updateItems)).subscribe();

        // take(1) lets only the first dismiss signal dismiss the screen, so a repeated signal
        // cannot try to dismiss it twice.
        viewModel.getDismiss()
                 .take(1)
                 .compose(bindOnMainThread(it -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null)))
                 .subscribe();
    }

    @Override
    public Observable<Unit> getSaveAsObservable() {
        // Each call returns a new click stream on the save button. It needs save to be bound
        // already.
        return RxView.clicks(save);
    }

    @Override
    public Observable<ApiSelectionViewModel.ApiSelectionModel> getSelectionChangeAsObservable() {
        // hide() exposes only the observable side, so callers cannot push selections into the
        // subject.
        return apiSelectionSubject.hide();
    }

    @Override
    public Observable<CharSequence> getCustomBaseUrlAsObservable() {
        return customBaseUrlSubject.hide();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_api_selection;
    }

    @Override
    public String getToolbarTitle() {
        return "API Selection";
    }

    /**
     * Rows come from LDAdapter's item list. STATIC models show their name, and any other type
     * shows a fixed prefix with an editable field.
     */
    class ApiSelectionAdapter
            extends LDAdapter<ApiSelectionViewModel.ApiSelectionModel, ApiSelectionAdapter.ApiSelectorViewHolder> {

        @Override
        public ApiSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.adapter_api_selection, parent, false);

            ApiSelectorViewHolder viewHolder = new ApiSelectorViewHolder(itemView);

            // Every holder forwards its field's text changes into the shared customBaseUrlSubject,
            // so the latest edit from any row wins. The stream ends at the controller's STOP
            // event.
            viewHolder.customUrl.getTextChangesObservable()
                                .compose(LDTranformers.bind(customBaseUrlSubject))
                                .takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP))
                                .subscribe();

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ApiSelectorViewHolder holder, int position) {

            // The position parameter is the one being bound; a later click reads the holder's
            // position again.
            ApiSelectionViewModel.ApiSelectionModel model = getItems().get(position);

            // Both branches set visibility and prefix text because holders are recycled. Without
            // the else branch, a custom row reusing a STATIC row's holder would keep its field
            // hidden.
            if (model.getType() == ApiSelectionViewModel.Type.STATIC) {
                holder.customUrl.setVisibility(View.GONE);
                holder.urlPostfix.setVisibility(View.GONE);
                holder.urlPrefix.setText(model.getName());
            }
            else {
                holder.customUrl.setVisibility(View.VISIBLE);
                holder.urlPostfix.setVisibility(View.VISIBLE);
                holder.urlPrefix.setText("https://lsl-");
            }

            // The background is likewise set on both paths, so a recycled holder never keeps
            // another row's selected border.
            if (model.isSelected()) {
                holder.rootLayout.setBackgroundResource(R.drawable.pcx_selectable_item_border_selected);
            }
            else {
                holder.rootLayout.setBackgroundResource(R.drawable.pcx_selectable_item_border_enabled);
            }

            holder.rootLayout.setOnClickListener(view -> {
                // The item is looked up by the holder's position at click time rather than the
                // bound position, since the list may have changed after binding.
                ApiSelectionViewModel.ApiSelectionModel selectionModel = getItems().get(holder.getAdapterPosition());
                apiSelectionSubject.onNext(selectionModel);
            });
        }

        @Override
        protected boolean areItemsTheSame(ApiSelectionViewModel.ApiSelectionModel oldItem, ApiSelectionViewModel.ApiSelectionModel newItem) {
            // Rows are matched by name alone, so two models with equal names count as the same
            // item.
            return oldItem.getName().equals(newItem.getName());
        }

        @Override
        public int getItemCount() {
            return getItems().size();
        }

        @Override
        protected boolean areItemContentsTheSame(ApiSelectionViewModel.ApiSelectionModel oldItem, ApiSelectionViewModel.ApiSelectionModel newItem) {
            // Returning false marks every matched pair as changed, so a change in selection is
            // never skipped as identical content.
            return false;
        }

        /**
         * The holder binds its views in its own constructor, so onCreateViewHolder can use
         * customUrl right after creating it.
         */
        class ApiSelectorViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.root)
            ConstraintLayout rootLayout;

            @BindView(R.id.url_prefix)
            LDTextView urlPrefix;

            @BindView(R.id.url_postfix)
            LDTextView urlPostfix;

            @BindView(R.id.custom_url)
            LDEditText customUrl;

            ApiSelectorViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
