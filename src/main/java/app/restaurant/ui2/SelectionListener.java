/*
 * Receives taps from the restaurant list adapters and the branch sheet. It also supplies
 * getSelectedSort, which FilterAdapter and SortHeaderViewHolder compare with each option's value
 * to find the current sort.
 */
package app.restaurant.ui2;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

import java.util.List;

public interface SelectionListener
{
    void showBranches(List branches);
    void onBranchSelected(CodeBranch branch);
    void onFilterTapped(FilterListData filterListData);
    void onFavouriteSelected(FavouriteChoiceData favouriteChoiceData);
    void onSeeMoreClicked();
    String getSelectedSort();
}
