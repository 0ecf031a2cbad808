/*
 * Feeds a RecyclerView from one shared Object list that may hold ContentEntity rows and native ad
 * views, and filters that list by name. getItemViewType reads the item's class, onCreateViewHolder
 * inflates a row or an ad container for that type, and onBindViewHolder fills the row texts or
 * moves the ad view into its container. filter clears and refills the caller's list in place,
 * reports the outcome to a FilterActionVer2 listener and calls notifyDataSetChanged. When
 * Constant.ADS_TYPE is 1, view creation and binding both ignore view types and treat every item as
 * a menu row.
 */
package com.fennovo.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.fennovo.newversion.R;
import com.fennovo.newversion.entity.ContentEntity;
import com.fennovo.newversion.util.Constant;
import com.fennovo.newversion.util.FilterActionVer2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Mixes menu rows (ContentEntity) and native ads (NativeExpressAdView) in one Object list. Each
 * row's view type follows the item the list holds there.
 */
public class RecyclerViewAdapterVer1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and passed back to onCreateViewHolder; the two values only need
     * to differ.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so when filter clears and refills it, the
     * caller's list changes as well.
     */
    private final List<Object> mRecyclerViewItems;
    private View.OnClickListener clickListener;
    private FilterActionVer2 filterAction;

    /**
     * The pool that non-empty queries search. It is a copy of the backup list when more than one
     * category is shown, and otherwise a copy of the starting items.
     */
    private ArrayList<Object> searchableContent;
    private boolean isCategoryMoreThanOne;
    private ArrayList<Object>  backupAllContent;
    /**
     * A copy of the items taken at construction. It restores the list after an empty query when
     * more than one category is shown, and later clears leave it intact.
     */
    private ArrayList<Object> masterAllContent;
    
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconContent;
        private TextView nameContent;
        private TextView categoryContent;

        MenuItemViewHolder(View view) {
            super(view);
            iconContent = view.findViewById(R.id.ivIconContent);
            nameContent = view.findViewById(R.id.tvContenName);
            categoryContent = view.findViewById(R.id.tvContenName_category);
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    public RecyclerViewAdapterVer1(Context context, List<Object>recyclerViewItems,  View.OnClickListener clickListener,boolean categoryMoreOne,ArrayList<Object> backUpAllContent,FilterActionVer2 filterAction) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.clickListener = clickListener;
        masterAllContent = new ArrayList<Object>(recyclerViewItems);
        isCategoryMoreThanOne = categoryMoreOne;
        backupAllContent = backUpAllContent;
        this.filterAction = filterAction;
        searchableContent = new ArrayList<Object>(isCategoryMoreThanOne ? backupAllContent : recyclerViewItems);
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
    	// follows the list: a filtered list holds no ads
    	return mRecyclerViewItems.get(position) instanceof NativeExpressAdView ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        
		// With ADS_TYPE 1 every holder is a menu row, whatever viewType says. The list must then
		// hold only ContentEntity items, or the cast in onBindViewHolder throws
		// ClassCastException.
		if(Constant.ADS_TYPE == 1){
	        View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
	                .inflate(R.layout.menu_item_container, viewGroup, false);
	        menuItemLayoutView.setOnClickListener(clickListener);
	        viewHolder = new MenuItemViewHolder(menuItemLayoutView);

		}else{
			
			switch (viewType) {
	            case MENU_ITEM_VIEW_TYPE:
	                View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
	                        .inflate(R.layout.menu_item_container, viewGroup, false);
	                menuItemLayoutView.setOnClickListener(clickListener);
	                viewHolder = new MenuItemViewHolder(menuItemLayoutView);
	                break;
	            case NATIVE_EXPRESS_AD_VIEW_TYPE:
	            // Any type other than the menu type gets an ad container.
	            default:
	                View nativeExpressLayoutView = LayoutInflater.from(
	                        viewGroup.getContext()).inflate(R.layout.native_express_ad_container,
	                        viewGroup, false);
	                viewHolder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
	        }
		}
		
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    	// Mirrors the ADS_TYPE 1 branch of onCreateViewHolder: every holder is a
    	// MenuItemViewHolder, and every item is cast to ContentEntity.
    	if(Constant.ADS_TYPE == 1){
    		
    		MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
            ContentEntity menuItem = (ContentEntity) mRecyclerViewItems.get(position);

            menuItemHolder.nameContent.setText(menuItem.getName().toString());
            menuItemHolder.categoryContent.setText(menuItem.getCategory().toString());
            menuItemHolder.iconContent.setImageResource(menuItem.getResIcon());
    		
    	}else{
    		
    		int viewType = getItemViewType(position);
            switch (viewType) {
                case MENU_ITEM_VIEW_TYPE:
                    MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
                    ContentEntity menuItem = (ContentEntity) mRecyclerViewItems.get(position);

                    menuItemHolder.nameContent.setText(menuItem.getName().toString());
                    menuItemHolder.categoryContent.setText(menuItem.getCategory().toString());
                    menuItemHolder.iconContent.setImageResource(menuItem.getResIcon());
                    break;
               case NATIVE_EXPRESS_AD_VIEW_TYPE:
               default:
                    NativeExpressAdViewHolder nativeExpressHolder =
                            (NativeExpressAdViewHolder) viewHolder;
                    NativeExpressAdView adView =
                            (NativeExpressAdView) mRecyclerViewItems.get(position);
                    ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;

                    // A recycled container may still hold the ad it showed before. Emptying it
                    // first keeps one ad per card.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // A view can have only one parent at a time, and addView throws if the ad is
                    // still attached, for example to a card that showed it earlier.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    adCardView.addView(adView);
                    break;
            }
    		
    	}
       
    }
    
	
	
	/**
	 * Case-insensitive substring match on names. Items in searchableContent that are not ContentEntity
	 * never match, so they are left out of a filtered list. An empty query refills from one of the
	 * saved lists and reports MODE_FILTER_NOQUERY.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
	
		
		// Clearing first means a query with no match leaves the list empty.
		mRecyclerViewItems.clear();
		
		
			if (charText.length() == 0) {
			
				if(isCategoryMoreThanOne){
					mRecyclerViewItems.addAll(masterAllContent);	
				}else{
					// backupAllContent is stored as passed, not copied, so it must be a different
					// list from the one being cleared. If it were the same list, the clear above
					// would already have emptied it.
					mRecyclerViewItems.addAll(backupAllContent);
				}

				filterAction.doFilter(Constant.MODE_FILTER_NOQUERY);
		
				filterAction.setCurrentListContent(mRecyclerViewItems);
				
				
			} else {
				
				
			
				for (Object item : searchableContent) {
					
					if(item instanceof ContentEntity){
					
						ContentEntity content = (ContentEntity) item;
						
						if (content.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
							
							mRecyclerViewItems.add(item);
							// This runs once per match and passes the live list each time. With no
							// match the listener is never called.
							filterAction.doFilter(Constant.MODE_FILTER_ANYQUERY);
							filterAction.setCurrentListContent(mRecyclerViewItems);
							
						
						}
					
					}
				}
			}
		
		// Redraws every row, which is needed because the list was changed in place without
		// per-item notifications.
		notifyDataSetChanged();
	}
    
    
}
