/*
 * Feeds a RecyclerView from an Object list of ContentEntity rows and native ad views, and decides
 * each row's type by its position rather than by the item's class. Once the list holds more than
 * Constant.MAX_ITEM_SHOW_LISTNATIVE items, positions 0, 8, 16 and so on are ad slots. The list
 * must hold a NativeExpressAdView at each of those positions, because onBindViewHolder casts the
 * item there. onCreateViewHolder and onBindViewHolder apply the same size test, and when
 * Constant.ADS_TYPE is 1 both treat every item as a menu row.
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

import java.util.List;

public class RecyclerViewAdapterVer2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final Context mContext;
    /**
     * The caller's list, read here but never changed, so the caller must notify the adapter after
     * changing it.
     */
    private final List<Object> mRecyclerViewItems;
    private View.OnClickListener clickListener;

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

    public RecyclerViewAdapterVer2(Context context, List<Object> recyclerViewItems,  View.OnClickListener clickListener) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * If the limit were 10 and the list held 12 items, positions 0 and 8 would be ads and the
     * other ten would be menu rows. With 10 items or fewer, every position is a menu row.
     */
    @Override
    public int getItemViewType(int position) {
    	// past the limit, every eighth position, starting at 0, holds a native ad
    	return mRecyclerViewItems.size() > Constant.MAX_ITEM_SHOW_LISTNATIVE && position % 8 == 0 ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        
		// With ADS_TYPE 1 the position rule is skipped: every holder is a menu row, and
		// onBindViewHolder casts every item to ContentEntity.
		if(Constant.ADS_TYPE == 1){
	        View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
	                .inflate(R.layout.menu_item_container, viewGroup, false);
	        menuItemLayoutView.setOnClickListener(clickListener);
	        viewHolder = new MenuItemViewHolder(menuItemLayoutView);

		}else{

				// The list size is read each time a holder is created. getItemViewType applies the
				// same rule, so a recycled holder always matches its view type.
				boolean showsAds = mRecyclerViewItems.size() > Constant.MAX_ITEM_SHOW_LISTNATIVE;
				
				// At or below the limit, any incoming viewType is overridden to the menu layout.
				switch (!showsAds ? MENU_ITEM_VIEW_TYPE :  viewType) {
		            case MENU_ITEM_VIEW_TYPE:
		                View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
		                        .inflate(R.layout.menu_item_container, viewGroup, false);
		                menuItemLayoutView.setOnClickListener(clickListener);
		                viewHolder = new MenuItemViewHolder(menuItemLayoutView);
		                break;
		            case NATIVE_EXPRESS_AD_VIEW_TYPE:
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
    	// Matches the ADS_TYPE 1 branch of onCreateViewHolder, so the holder is always a
    	// MenuItemViewHolder.
    	if(Constant.ADS_TYPE == 1){
    		
    		MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
            ContentEntity menuItem = (ContentEntity) mRecyclerViewItems.get(position);

            menuItemHolder.nameContent.setText(menuItem.getName().toString());
            menuItemHolder.categoryContent.setText(menuItem.getCategory().toString());
            menuItemHolder.iconContent.setImageResource(menuItem.getResIcon());
    		
    	}else{
    		
    		// This repeats the size test from onCreateViewHolder and getItemViewType, so the
    		// holder cast below matches the holder made for this view type.
    		int viewType = MENU_ITEM_VIEW_TYPE;
    		if(mRecyclerViewItems.size() > Constant.MAX_ITEM_SHOW_LISTNATIVE){
    			viewType = getItemViewType(position);
    		}
    			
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

                    // A recycled ad card may still hold an earlier ad. Emptying it first means the
                    // card shows only this one.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // A view can have one parent at a time, and addView throws if the ad is still
                    // attached, for instance to a card that showed it earlier.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    adCardView.addView(adView);
                    break;
            }
    		
    	}
       
    }
    
	
}
