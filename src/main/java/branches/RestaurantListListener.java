package branches;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codessearch.SearchList;

/**
 * Taps from the rows of a codes restaurant list and its branch sheet, reported to the host screen.
 */
public interface RestaurantListListener {

    void onSearchList(SearchList searchList);

    /**
     * A restaurant with several branches was tapped: the host lists its branches.
     */
    void showBranches(CodeRestaurant restaurant);

    /**
     * One branch was chosen: the host opens it.
     */
    void onBranchClick(CodeBranch branch);
}
