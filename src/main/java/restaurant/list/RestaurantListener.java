/*
 * Receives taps from the restaurant list: a single branch, the full branch list of a multi-branch
 * restaurant, a filter, or a favourite choice.
 */
package restaurant.list;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;

import java.util.List;

public interface RestaurantListener {

    void onBranchSelected(CodeBranch branch);
    void onFilterSelected(CodeFilter filter);
    void onBranchesSelected(List codeBranches);
    void onFavouriteSelected(FavouriteChoiceData data);

}
