/*
 * Bundles a title, a cart count and several collections. Every list and nested object starts
 * non-null, so readers can iterate over or dereference them even when nothing else fills them.
 */
package com.lorrovia.androidapp.models;

import java.util.ArrayList;
import java.util.List;

public class RestSearchResult {
    public String title;
    /**
     * Kept as a string, not a number.
     */
    public String cartCount;
    public List<Banner>banners=new ArrayList<>();
    public List<Restaurant>restaurants=new ArrayList<>();
    public Brand brands=new Brand();
    public FavChoice favChoices=new FavChoice();
    public List<HomeBanner> homeBanners = new ArrayList<>();
    public Discount discounts = new Discount();
}
