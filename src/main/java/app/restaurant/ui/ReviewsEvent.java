/*
 * Event-bus message that carries a list; RestaurantMenuFragment reads its elements as CartDetail
 * entries.
 */
package app.restaurant.ui;

import java.util.List;

public class ReviewsEvent {
    private List reviews;

    public ReviewsEvent(List reviews) {
        this.reviews = reviews;
    }

    public List getReviews() {
        return reviews;
    }
}
