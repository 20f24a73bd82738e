package codes;

import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;

/**
 * Taps on the restaurant rows of a codes search result, reported to the host screen.
 */
public interface CodeRestaurantListener {

    /**
     * A restaurant with several branches was tapped: the host lets the user pick a branch.
     */
    void onRestaurantClicked(CodeRestaurant codeRestaurant);
}
