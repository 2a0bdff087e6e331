/*
 * Supplies the list rows for a feature request's details screen, turning each FeatureDetailsItem
 * into a regular comment row, an admin comment row or a status-change row, each with its own
 * layout. getView picks the row type and inflates a layout only when no recycled view is passed
 * in. It keeps the looked-up child views in a ViewHolder stored as the row's tag, then hands off
 * to the matching bind method. Admin rows reuse the regular comment binding and then restyle it.
 * Avatar downloads and expand/collapse taps write their state onto the comment item itself and
 * then trigger a redraw, so that state outlives row recycling.
 */
package com.instabug.featuresrequest.ui.details;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureComment;
import com.instabug.featuresrequest.models.FeatureDetailsItem;
import com.instabug.featuresrequest.models.FeatureStatusChange;
import com.instabug.featuresrequest.utils.DateFormatHelper;
import com.instabug.featuresrequest.utils.ExpandableTextHelper;
import com.instabug.featuresrequest.utils.StatusTextHelper;
import com.instabug.featuresrequest.utils.ViewTintHelper;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FeatureCommentsAdapter extends BaseAdapter {
    /**
     * Held as passed in, not copied, so the row count and contents follow whatever this list holds
     * when the list view next asks.
     */
    ArrayList<FeatureDetailsItem> items;
    /**
     * These three values must stay within 0 to getViewTypeCount() - 1, because the list view uses
     * them as indexes into its per-type recycle pools.
     */
    private final int TYPE_COMMENT = 0;
    private final int TYPE_ADMIN_COMMENT = 1;
    private final int TYPE_STATUS_CHANGE = 2;


    /**
     * Used only to ask the screen to redraw the comments after a comment is expanded or collapsed.
     */
    FeatureRequestDetailsContract.View view;

    public FeatureCommentsAdapter(ArrayList<FeatureDetailsItem> items, FeatureRequestDetailsContract.View view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular comment.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which is three.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a FeatureComment is treated as a status change, so every such item
        // must be a FeatureStatusChange for the cast in getView to succeed.
        if (items.get(position) instanceof FeatureComment) {
            if (((FeatureComment) items.get(position)).isAdmin()) {
                return TYPE_ADMIN_COMMENT;
            } else {
                return TYPE_COMMENT;
            }
        }

        return TYPE_STATUS_CHANGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // A recycled view always comes from the pool for this same type, so the ViewHolder in its
        // tag already points at the right layout's children.
        if (convertView == null) {
            switch (type) {
                case TYPE_ADMIN_COMMENT: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_admin_comment, parent, false);
                    break;
                }
                case TYPE_STATUS_CHANGE: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_status_change, parent, false);
                    break;
                }
                case TYPE_COMMENT:
                default: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_item_comment, parent, false);
                    break;
                }
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (type) {
            case TYPE_ADMIN_COMMENT: {
                bindAdminComment(convertView.getContext(), holder, (FeatureComment) getItem(position));
                break;
            }
            case TYPE_STATUS_CHANGE: {
                bindStatusChange(convertView.getContext(), holder, (FeatureStatusChange) getItem(position));
                break;
            }
            case TYPE_COMMENT:
            default: {
                bindComment(convertView.getContext(), holder, (FeatureComment) getItem(position));
                break;
            }
        }

        return convertView;
    }


    private void bindStatusChange(Context context, ViewHolder holder, FeatureStatusChange item) {
        // Both views exist only in the status-change layout, so any other layout is left
        // untouched.
        if (holder.newStatusView == null || holder.newStatusDateView == null) {
            return;
        }
        // bind date
        holder.newStatusDateView.setText(DateFormatHelper.formatDate(context, item.getDate()));

        // The helper sets the status text first; the color and the leading space are applied after
        // it, so they are not overwritten. Color.parseColor throws IllegalArgumentException if the
        // item's color string is not a color it can parse.
        StatusTextHelper.setStatusText(item.getNewStatus(), item.getColor(), holder.newStatusView, context);
        holder.newStatusView.setTextColor(Color.parseColor(item.getColor()));

        holder.newStatusView.setText(" " + holder.newStatusView.getText());
    }


    private void bindAdminComment(Context context, ViewHolder holder, FeatureComment item) {
        // Runs first because bindComment resets the username to a normal typeface; bolding after
        // it makes the admin style win.
        bindComment(context, holder, item);

        if (holder.usernameView != null) {
            holder.usernameView.setTypeface(null, Typeface.BOLD);
        }

        if (holder.adminCommentLayout != null) {
            // Drawable alpha runs from 0 to 255, so 13 leaves the background about 5% opaque.
            holder.adminCommentLayout.getBackground().setAlpha(13);
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                // Forces the theme's primary color to full opacity (alpha 255) before tinting. The
                // dark theme gets a white tint instead.
                ViewTintHelper.setTint(holder.adminCommentLayout, ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 255));
            } else {
                ViewTintHelper.setTint(holder.adminCommentLayout, ContextCompat.getColor(context, android.R.color.white));
            }
        }
    }

    protected void bindComment(Context context, ViewHolder holder, final FeatureComment item) {
        // bind username
        if (holder.usernameView != null) {
            // Reset on every bind so that bold only ever comes from bindAdminComment.
            holder.usernameView.setTypeface(null, Typeface.NORMAL);
            // A null name, the literal text "null" in any case, or a name that is blank after
            // trimming (for example "   ") shows the localized anonymous word; any other name is
            // shown as-is.
            holder.usernameView.setText((item.getCommenterName() == null || item.getCommenterName().equalsIgnoreCase("null") || TextUtils.isEmpty(item.getCommenterName().trim()) ? context.getString(R.string.feature_request_owner_anonymous_word) : item.getCommenterName()));
        }

        // bind user image
        if (holder.avatarView != null) {
            // With no local file yet, a download starts and the placeholder shows meanwhile. Each
            // bind made before the download records a path starts another request.
            if (item.getLocalAvatarPath() == null) {
                loadAvatar(context, item, holder.avatarView);
                holder.avatarView.setImageResource(R.drawable.instabug_ic_avatar);
            } else {
                try {
                    // BitmapFactory returns null for a file it cannot decode, which leaves the
                    // avatar empty rather than showing the placeholder.
                    holder.avatarView.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(new File(item.getLocalAvatarPath()))));
                } catch (FileNotFoundException e) {
                    InstabugSDKLogger.e(FeatureCommentsAdapter.this, "Can't set avatar image in feature detail comments", e);
                }
            }
        }

        // bind date
        if (holder.dateView != null) {
            holder.dateView.setText(DateFormatHelper.formatDate(context, item.getDate()));
        }

        // bind details
        if (holder.detailsView != null) {
            // The expanded flag lives on the item, not the view, so a recycled row shows each
            // comment in its own state. A tap flips the flag and asks the screen to rebuild the
            // comments.
            ExpandableTextHelper.setExpandableText(holder.detailsView, item.getBody(), context.getString(R.string.feature_request_str_more), context.getString(R.string.feature_request_str_less), item.isExpanded(), new Runnable() {
                @Override
                public void run() {
                    item.setExpanded(!item.isExpanded());
                    view.refreshComments();
                }
            });
        }
    }

    private void loadAvatar(final Context context, final FeatureComment object, final ImageView avatar) {
        // Builds a cache entry keyed by the avatar URL; getAssetEntity then calls back with the
        // entity and its local file.
        AssetEntity entity = AssetsCacheManager.createEmptyEntity(context, object.getAvatarUrl(), AssetEntity.AssetType.IMAGE);

        AssetsCacheManager.getAssetEntity(context, entity, new AssetsCacheManager.OnDownloadFinished() {
            @Override
            public void onSuccess(AssetEntity entity) {
                InstabugSDKLogger.d(this, "Asset Entity downloaded: " + entity.getFile().getPath());

                // The path is recorded even when the file does not exist, so the next bind tries
                // to open it, catches FileNotFoundException and logs it.
                object.setLocalAvatarPath(entity.getFile().getAbsolutePath());
                if (!entity.getFile().exists()) {
                    InstabugSDKLogger.e(this, "Asset Entity downloading got FileNotFoundException error");
                }
                // Redraws the list, so bindComment runs again and now takes the local-file branch.
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable exception) {
                // The local path stays null here, so the next bind of this comment starts another
                // download.
                InstabugSDKLogger.e(this, "Asset Entity downloading got error", exception);
            }
        });
    }

    /**
     * One holder class serves all three layouts; findViewById returns null for ids a layout does
     * not contain, which is why every bind method checks its views for null.
     */
    public static class ViewHolder {
        public final ImageView avatarView;
        public final TextView usernameView;
        public final TextView dateView;
        public final TextView detailsView;
        public final RelativeLayout adminCommentLayout;
        public final TextView newStatusView;
        public final TextView newStatusDateView;

        ViewHolder(View convertView) {
            avatarView = convertView.findViewById(R.id.instabug_feature_requests_comment_avatar);
            usernameView = convertView.findViewById(R.id.instabug_feature_requests_comment_username);
            dateView = convertView.findViewById(R.id.instabug_feature_requests_comment_date);
            detailsView = convertView.findViewById(R.id.instabug_feature_feature_details_comment);

            //Admin view
            adminCommentLayout = convertView.findViewById(R.id.instabug_feature_request_admin_comment_layout);

            //new status view
            newStatusView = convertView.findViewById(R.id.instabug_feature_request_new_status);
            newStatusDateView = convertView.findViewById(R.id.instabug_feature_request_new_status_date);
        }
    }
}
