package api;

import com.lorrovia.androidapp.models.DeleteUserReasonResponse;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.drivethru.CarListResponse;
import com.lorrovia.androidapp.models.easypoints.EasyPointsResponse;
import com.lorrovia.androidapp.models.easypoints.LastTransactionResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoResponse;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryResponse;
import com.lorrovia.androidapp.models.grocery.GrocerySearchResponse;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryResponse;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartMultipleResponse;
import com.lorrovia.androidapp.models.groceryconfirmorder.ConfirmGroceryOrderResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryCartCountResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryListResponse;
import com.lorrovia.androidapp.models.groceryorderhistory.GroceryOrderDetailsResponse;
import com.lorrovia.androidapp.models.groceryorderhistory.GroceryOrderHistoryResponse;
import com.lorrovia.androidapp.models.home.HomeResponse;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;
import com.lorrovia.androidapp.models.referral.ReferralDetailsResponse;
import com.lorrovia.androidapp.models.referral.ReferralStatusResponse;
import com.lorrovia.androidapp.models.restaurantcart.RestaurantCartDetailsResponse;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.ApplyCouponResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponResponse;
import com.lorrovia.androidapp.models.restaurantdetails.RestCartItemResponse;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsResponse;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantReviewsResponse;
import com.lorrovia.androidapp.models.restaurantfilter.FilterResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavoriteResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavRestaurantResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.FilterListResponse;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantCartResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.RestaurantOrderHistoryResponse;
import com.lorrovia.androidapp.models.restsearch.RestSearchResponse;
import com.lorrovia.androidapp.models.restsearch.SearchHorizontalResponse;
import com.lorrovia.androidapp.models.subscription.CancelBenefitsResponse;
import com.lorrovia.androidapp.models.subscription.CancelSubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionHistoryResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionProfileResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionResponse;
import com.lorrovia.androidapp.models.subscription.SubscriptionSuccessResponse;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurantResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;

import java.util.HashMap;

import reactive.SingleCombiner;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("restaurants/v4/get_favourite_brands")
    SingleCombiner<BrandsResponse> getFavouriteBrands(@Query("api_id") String api_id,
            @Query("location_id") String location_id);

    @POST("restaurants/pickup/delete_drive_thru_car")
    SingleCombiner<Response<ResponseBody>> deleteDriveThruCar(@Body HashMap<String, Object> params);

    @Multipart
    @POST("/giftcard/v3/informations/")
    SingleCombiner<Response<ResponseBody>> uploadGiftCardInfo(
            @Part MultipartBody.Part file,
            @PartMap HashMap<String, RequestBody> values);

    @POST("users/v3/register_mobile_v3/")
    SingleCombiner<Response<ResponseBody>> registerMobileV3(@Body HashMap<String, String> params);

    @POST("order/v4/apply_coupon_codeV2/")
    SingleCombiner<ApplyCouponResponse> applyCouponCode(@Body HashMap<String, Object> params);

    /**
     * Each array element becomes its own repeated key, e.g. {"a", "b"} gives
     * cuisines[]=a&cuisines[]=b. A null array, an empty array and null elements add nothing. Null
     * Strings are dropped, so callers pass null to leave a filter out. getDeliveryListByKeywords
     * and getDeliveryListSorted use the same path with other parameter sets.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    SingleCombiner<RestaurantListResponse> getDeliveryListFiltered(
            @Query("dlocation") String dlocation,
            @Query("cuisines[]") String[] cuisines,
            @Query("foodtypes[]") String[] foodTypes,
            @Query("payment_type") String paymentType,
            @Query("del_fee") String delFee,
            @Query("minimum_amount") String minimumAmount,
            @Query("keywords") String keywords,
            @Query("deals") String deals);

    /**
     * limit and offset are Strings here, so a null leaves them out. The int-based recent-search
     * calls always send theirs.
     */
    @GET("home/v3/get_popup_restaurant_list")
    SingleCombiner<TopRestaurantResponse> getHomePopupRestaurants(
            @Query("location_id") String location_id,
            @Query("limit") String limit,
            @Query("offset") String offset);

    @POST("grocery/v4/update_grocery_shopping_list/")
    SingleCombiner<Response<ResponseBody>> updateGroceryShoppingList(@Body HashMap<String, Object> params);

    @GET("grocery/v4/order_delivery_instructions/")
    SingleCombiner<Response<ResponseBody>> getGroceryDeliveryInstructions(@Query("api_id") String api_id);

    /**
     * The argument order (api_id, restId, branchId) differs from the URL order (rest_id,
     * branch_id, api_id). All three are Strings, so callers must follow the method signature and
     * not the path. getCodesRestDetails and saveCodesRestaurant use the same api_id-first order.
     */
    @GET("codes/v3/get_rest_menus/rest_id/{restId}/branch_id/{branchId}/api_id/{apiId}")
    SingleCombiner<Response<ResponseBody>> getCodesRestMenus(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId);

    @GET("restaurants/v4/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    SingleCombiner<RestaurantDetailsResponse> getRestaurantInfo(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocationId);

    /**
     * The leading slash makes this resolve against the host root, unlike the relative
     * "home/v3/..." calls nearby. Changing the base URL's path moves those calls but not this one.
     */
    @POST("/home/v3/add_user_feeback")
    SingleCombiner<Response<ResponseBody>> addUserFeedback(@Body HashMap<String, Object> params);

    @GET("order/v4/get_coupon_code/")
    SingleCombiner<RestaurantCouponResponse> getCouponCodeList(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("city_id") String city_id );

    @GET("order/v4/get_easypoints_to_apply/")
    SingleCombiner<Response<ResponseBody>> getEasyPointsToApply(@Query("api_id") String api_id);

    @POST("quickmenu/v3/update_quickmeal_instruction")
    SingleCombiner<Response<ResponseBody>> updateQuickMealInstruction(@Body HashMap<String, String> params);

    /**
     * Absolute path, like every giftcard call here. The id is sent as "id", not "gift_card_id".
     */
    @GET("/giftcard/v3/details_giftcard/")
    SingleCombiner<Response<ResponseBody>> getGiftCardDetails(@Query("id") String giftCardId);

    /**
     * Same endpoint and parameters as clearCartResponse, but returns a plain Call. Nothing is sent
     * until execute() or enqueue() runs. A Call runs only once, so a retry needs clone(). Changes
     * to the endpoint must be made in both methods.
     */
    @GET("order/v4/clear_cart")
    Call<ResponseBody> clearCartCall(@Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);


    @GET("quickmenu/v3/quickmenu_increase_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> increaseQuickMenuCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    @POST("grocery/v4/create_grocery_shopping_list/")
    SingleCombiner<Response<ResponseBody>> createGroceryShoppingList(@Body HashMap<String, Object> params);

    @GET("codes/v3/product_transactions/")
    SingleCombiner<Response<ResponseBody>> getProductTransactions(@Query("api_id") String api_id);

    @GET("grocery/v4/remove_easy_points")
    SingleCombiner<Response<ResponseBody>> removeGroceryEasyPoints(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    @GET("order/pickup/get_rest_cart_item_count_new")
    SingleCombiner<RestaurantCartResponse> getPickupRestCartItemCount(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("branch_id") String branch_id);

    /**
     * The brand array repeats "brand[]" once per element, and a null array sends none.
     * getGroceryItemsFilterList targets the same endpoint and adds shop_list_id.
     */
    @GET("grocery/v4/get_grocery_items_filter/")
    SingleCombiner<GrocerySubCategoryResponse> getGroceryItemsFilter(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id,
            @Query("price") String price,
            @Query("brand[]") String[] brands,
            @Query("sort") String sort,
            @Query("deal") String deal);

    @GET("order/pickup/get_rest_cart_item_count_all_v1")
    SingleCombiner<Response<ResponseBody>> getPickupRestCartItemCountAll(@Query("api_id") String api_id);

    @POST("codes/v3/topup_codes_redeem/")
    SingleCombiner<Response<ResponseBody>> redeemTopupCodes(@Body HashMap<String, Object> params);

    /**
     * Same path as getPickupDeliveryListFiltered and getPickupDeliveryListLimited, with only
     * keywords and coordinates.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    SingleCombiner<RestaurantListResponse> getPickupDeliveryList(
            @Query("dlocation") String dlocation,
            @Query("keywords") String keywords,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * Returns a Call, so the caller chooses between synchronous execute() and asynchronous
     * enqueue(). Both path values are required, and a null throws. The Java parameter order
     * matches the URL.
     */
    @GET("order/v4/get_cart/dlocation_id/{locationId}/api_id/{apiId}")
    Call<ResponseBody> getCartCall(@Path("locationId") String dlocation_id,
            @Path("apiId") String api_id);

    @POST("customizer/v2/remove_customizer")
    SingleCombiner<Response<ResponseBody>> removeCustomizer(@Body HashMap<String, Object> params);

    @POST("users/v3/verify_register_mobile_V2/")
    SingleCombiner<Response<ResponseBody>> verifyRegisterMobile(@Body HashMap<String, String> params);

    @GET("order/v4/order_delivery_instructions/")
    SingleCombiner<Response<ResponseBody>> getOrderDeliveryInstructions(@Query("api_id") String api_id);

    @POST("subscription/v1/confirm_order")
    SingleCombiner<SubscriptionSuccessResponse> confirmSubscriptionOrder(@Body HashMap<String, Object> params);

    @GET("order/v4/get_cart_item_details")
    SingleCombiner<RestCartItemResponse> getCartItemDetails(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    @POST("quickmenu/v3/quick_menu_confirm_order")
    SingleCombiner<Response<ResponseBody>> confirmQuickMenuOrder(@Body HashMap<String, Object> params);

    @POST("/giftcard/v3/checkout/")
    SingleCombiner<Response<ResponseBody>> checkoutGiftCard(@Body HashMap<String, Object> params);

    /**
     * Same name stem as getRestCartItemCountAll and getPickupRestCartItemCountAll, but each hits a
     * different prefix or version.
     */
    @GET("order/v4/get_rest_cart_item_count_all_v1")
    SingleCombiner<Response<ResponseBody>> getRestCartItemCountAllV4(@Query("api_id") String api_id);

    @GET("restaurants/v4/get_rest_for_quick_link")
    SingleCombiner<Response<ResponseBody>> getRestForQuickLink(
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term);

    @GET("restaurants/pickup/get_saved_restaurants/")
    SingleCombiner<FavRestaurantResponse> getSavedRestaurantsPickup(
            @Query("dlocation_id") String dlocation_id,
            @Query("api_id") String api_id);

    @POST("users/v3/change_forgot_password/")
    SingleCombiner<Response<ResponseBody>> changeForgotPassword(@Body HashMap<String, Object> params);

    /**
     * Both segments are required. The parameter order matches the URL.
     */
    @GET("users/v3/get_recent_location/api_id/{apiId}/city_id/{cityId}")
    SingleCombiner<Response<ResponseBody>> getRecentLocation(
            @Path("apiId") String api_id,
            @Path("cityId") String city_id);

    @POST("users/v3//update_forgot_password/")
    SingleCombiner<Response<ResponseBody>> updateForgotPassword(@Body HashMap<String, Object> params);

    @POST("grocery/v4/get_grocery_listV4/")
    SingleCombiner<GroceryListResponse> getGroceryListV4(@Body HashMap<String, Object> params);

    @GET("quickmenu/v3/get_quick_meal_subscription/")
    SingleCombiner<Response<ResponseBody>> getQuickMealSubscription(
            @Query("api_id") String api_id,
            @Query("type") String type);

    @GET("order/pickup/order_history_details_new/")
    SingleCombiner<OrderHistoryDetailsResponse> getOrderHistoryDetailsPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @POST("subscription/v1/get_pro_transaction_history")
    SingleCombiner<SubscriptionHistoryResponse> getProTransactionHistory(@Body HashMap<String, Object> params);

    @GET("order/pickup/get_nested_choice/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/ta/parent_id/{parentId}")
    SingleCombiner<Response<ResponseBody>> getNestedChoicePickupTa(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("instruction") String instruction,
            @Path("parentId") String parent_id);

    @GET("restaurants/pickup/get_search_results_vertical")
    SingleCombiner<RestSearchResponse> searchRestaurantsVertical(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("limit") String limit,
            @Query("filter") String filter);

    @GET("users/v3/get_easy_point_transaction/")
    SingleCombiner<LastTransactionResponse> getEasyPointTransaction(@Query("api_id") String api_id);

    @GET("users/v3/send_verifiaction_code")
    SingleCombiner<Response<ResponseBody>> sendVerificationCode(@Query("api_id") String api_id);

    @GET("restaurants/pickup/get_drive_thru/")
    SingleCombiner<CarListResponse> getDriveThruCars(@Query("api_id") String api_id);

    @GET("order/v4/place_similar_order_v1/")
    SingleCombiner<Response<ResponseBody>> placeSimilarOrder(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @POST("grocery/v4/apply_coupon_code/")
    SingleCombiner<Response<ResponseBody>> applyGroceryCouponCode(@Body HashMap<String, Object> params);

    @GET("codes/v3/get_review_option_list/")
    SingleCombiner<Response<ResponseBody>> getReviewOptionList(@Query("api_id") String api_id);

    @GET("restaurants/pickup/get_favourite_list_v2")
    SingleCombiner<FavouriteChoiceResponse> getFavouriteChoiceList(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation);

    @GET("home/v3/get_home_banners_v3")
    SingleCombiner<HomeResponse> getHomeBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @GET("grocery/v4/get_order_history/")
    SingleCombiner<GroceryOrderHistoryResponse> getGroceryOrderHistory(@Query("api_id") String api_id);

    @GET("codes/v3/get_favourite_list/")
    SingleCombiner<Response<ResponseBody>> getFavouriteCodesList(@Query("api_id") String api_id);

    @GET("restaurants/v4/check_order_restudents/")
    SingleCombiner<Response<ResponseBody>> checkOrderRestudents(@Query("api_id") String api_id);

    @POST("users/v3/set_default_address")
    SingleCombiner<Response<ResponseBody>> setDefaultAddress(@Body HashMap<String, Object> params);

    @GET("restaurants/v4/get_favourite_restaurants/")
    SingleCombiner<EveryOneFavoriteResponse> getEveryoneFavouriteRestaurants(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * Same path as getDeliveryListFiltered with only two parameters. The server sees no filter
     * keys at all, not empty ones.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    SingleCombiner<RestaurantListResponse> getDeliveryListByKeywords(
            @Query("dlocation") String dlocation,
            @Query("keywords") String keywords);

    @POST("order/v4/user_set_order_fullfill/")
    SingleCombiner<Response<ResponseBody>> setUserFulfillOrder(@Body HashMap<String, Object> params);

    @POST("users/v3/save_address_v2")
    SingleCombiner<Response<ResponseBody>> saveAddress(@Body HashMap<String, Object> params);

    @GET("codes/v3/delete_saved_restaurant/id/{restId}/api_id/{apiId}")
    SingleCombiner<Response<ResponseBody>> deleteSavedCodesRestaurant(
            @Path("apiId") String api_id,
            @Path("restId") String id);

    /**
     * Third variant on get_delivery_list_v4, carrying api_id, limit and order_sort instead of the
     * filter arrays.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    SingleCombiner<RestaurantListResponse> getDeliveryListSorted(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation,
            @Query("limit") String limit,
            @Query("order_sort") String order_sort);

    @GET("restaurants/v4/get_rest_banners_v3")
    SingleCombiner<TopBannerResponse> getRestBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @POST("users/v3/login")
    SingleCombiner<Response<ResponseBody>> loginUser(@Body HashMap<String, Object> params);

    @POST("codes/v3/buyonegetone_verify/")
    SingleCombiner<Response<ResponseBody>> verifyBuyOneGetOne(@Body HashMap<String, Object> params);

    @GET("restaurants/pickup/get_search_results_horizontal")
    SingleCombiner<SearchHorizontalResponse> searchRestaurantsHorizontal(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("filter") String filter);

    @GET("grocery/v4/get_cart_count/")
    SingleCombiner<GroceryCartCountResponse> getGroceryCartCount(@Query("api_id") String api_id);

    @POST("users/v3/update_fullname/")
    SingleCombiner<Response<ResponseBody>> updateFullName(@Body HashMap<String, String> params);

    @POST("subscription/v1/cancel_subscription_v1")
    SingleCombiner<CancelSubscriptionResponse> cancelSubscription(@Body HashMap<String, Object> params);

    @GET("/giftcard/v3/get_count_total_cards/")
    SingleCombiner<Response<ResponseBody>> getGiftCardCountTotal(@Query("api_id") String api_id);

    @POST("quickmenu/v3/create_quick_meal_subscription/")
    SingleCombiner<Response<ResponseBody>> createQuickMealSubscription(@Body HashMap<String, Object> params);

    @GET("grocery/v4/get_grocery_items_v2/")
    SingleCombiner<GrocerySubCategoryResponse> getGroceryItemsV2(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id);

    @GET("grocery/v4/get_multi_cart_summary_v1/")
    SingleCombiner<GroceryCartMultipleResponse> getGroceryMultiCartSummary(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * Absolute path among otherwise relative users/v3 calls, so it ignores any path on the base
     * URL.
     */
    @POST("/users/v3/show_payment_card/")
    SingleCombiner<Response<ResponseBody>> showPaymentCard(@Body HashMap<String, Object> params);

    @GET("restaurants/v4/frequently_used_reviews")
    SingleCombiner<Response<ResponseBody>> getFrequentlyUsedReviews();

    @GET("users/v3/refer_friend_allow")
    SingleCombiner<ReferralStatusResponse> checkReferralAllowed(@Query("api_id") String api_id);

    /**
     * limit is a primitive int, so it is always present, e.g. 10 gives limit=10. It cannot be left
     * out the way a null String can.
     */
    @GET("grocery/v4/get_recent_search")
    SingleCombiner<Response<ResponseBody>> getGroceryRecentSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit);

    /**
     * Pickup cart removal. It shares parameters with removeCartItemV4, so callers must choose by
     * prefix.
     */
    @GET("order/pickup/remove_cart_item")
    SingleCombiner<Response<ResponseBody>> removePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @GET("order/v4/get_menu_reduce_cart_v2")
    SingleCombiner<Response<ResponseBody>> reduceMenuCart(
            @Query("api_id") String api_id,
            @Query("food_id") String food_id,
            @Query("menu_id") String menu_id);

    @GET("restaurants/v4/get_rest_reviews")
    SingleCombiner<RestaurantReviewsResponse> getRestReviews(
            @Query("id") String rest_id,
            @Query("api_id") String api_id);

    @POST("order/pickup/update_instruction/")
    SingleCombiner<Response<ResponseBody>> updatePickupInstruction(@Body HashMap<String, Object> params);

    @GET("/giftcard/v3/get_gift_themes/")
    SingleCombiner<Response<ResponseBody>> getGiftThemes(
            @Query("api_id") String api_id,
            @Query("action") String action,
            @Query("type_id") String type_id);

    @POST("grocery/v4/get_cart_summary/")
    SingleCombiner<Response<ResponseBody>> getGrocerySummary(@Body HashMap<String, Object> params);

    /**
     * Doubles are turned into text with Double.toString. 25.2048 gives "25.2048", but 0.0005 gives
     * "5.0E-4" and 1.0E7 gives "1.0E7", so very small or very large values use scientific
     * notation. Primitives cannot be null, so both coordinates are always sent.
     */
    @GET("restaurants/v4/get_locations_v3/")
    SingleCombiner<Response<ResponseBody>> getLocations(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("api_id") String api_id);

    /**
     * Nine String query parameters, each dropped when null. That lets one method serve carts with
     * or without coupon, donation, points, tip or branch. Their order in the URL follows the
     * parameter list.
     */
    @GET("order/pickup/get_cart_details_v1")
    SingleCombiner<RestaurantCartDetailsResponse> getPickupCartDetails(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type,
            @Query("dlocation_id") String dlocation_id,
            @Query("coupon_id") String coupon_id,
            @Query("donation_amount") String donation_amount,
            @Query("epp_transaction_id") String epp_transaction_id,
            @Query("tip_amount") String tip_amount,
            @Query("branch_id") String branch_id);

    @GET("codes/v3/product_details/")
    SingleCombiner<Response<ResponseBody>> getProductDetails(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id,
            @Query("product_id") String product_id,
            @Query("product_type") String product_type);

    @POST("order/v4/recent_orders_v1/")
    SingleCombiner<RecentOrderResponse> getRecentOrders(@Body HashMap<String, Object> params);

    @POST("grocery/v4/remove_cart_items/")
    SingleCombiner<GroceryCartInfoResponse> removeGroceryCartItems(@Body HashMap<String, Object> params);

    /**
     * Three required path values, bound by name. A null in any of them throws.
     */
    @GET("restaurants/v4/get_rest_menu_v2/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}")
    SingleCombiner<RestaurantMenuResponse> getRestaurantMenuV2(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocation_id,
            @Path("apiId") String api_id);

    @GET("grocery/v4/get_grocery_details/")
    SingleCombiner<Response<ResponseBody>> getGroceryDetails(
            @Query("grocery_id") String grocery_id,
            @Query("location_id") String location_id,
            @Query("api_id") String api_id);

    @POST("order/v4/apply_easy_points/")
    SingleCombiner<Response<ResponseBody>> applyEasyPoints(@Body HashMap<String, Object> params);

    /**
     * The body map is serialized by the converter, and the reply is converted to
     * ConfirmOrderResponse, not left raw.
     */
    @POST("order/v4/confirm_order_v4")
    SingleCombiner<ConfirmOrderResponse> confirmOrderV4(@Body HashMap<String, Object> params);

    @POST("/giftcard/v3/confirm_order_v2/")
    SingleCombiner<Response<ResponseBody>> confirmGiftCardOrder(@Body HashMap<String, Object> params);

    @POST("subscription/v1/get_pro_trans_history_short_details")
    SingleCombiner<SubscriptionProfileResponse> getProTransactionShortDetails(@Body HashMap<String, Object> params);

    @GET("home/v3/get_home_grocery_banners")
    SingleCombiner<Response<ResponseBody>> getHomeGroceryBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @GET("order/v4/place_similar_order_validate/")
    SingleCombiner<Response<ResponseBody>> validatePlaceSimilarOrder(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @POST("grocery/v4/decrease_cart_item/")
    SingleCombiner<GroceryCartInfoResponse> decreaseGroceryCartItem(@Body HashMap<String, Object> params);

    @POST("order/v4/continue_to_cart_v1/menu_id/{menuId}")
    SingleCombiner<Response<ResponseBody>> continueToCartV1(
            @Body HashMap<String, Object> params,
            @Path("menuId") String menu_id);

    @GET("grocery/v4/get_grocery_shopping_item_list/")
    SingleCombiner<Response<ResponseBody>> getGroceryShoppingItemList(
            @Query("api_id") String api_id,
            @Query("master_id") String master_id);

    @POST("codes/v3/discount_voucher_confirm_order/")
    SingleCombiner<Response<ResponseBody>> confirmDiscountVoucherOrder(@Body HashMap<String, Object> params);

    @GET("order/pickup/order_history/")
    SingleCombiner<RestaurantOrderHistoryResponse> getPickupOrderHistory(
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    /**
     * Absolute path. All charity calls use the leading slash, so they stay consistent with each
     * other but not with the relative groups.
     */
    @POST("/charities/v3/checkout/")
    SingleCombiner<Response<ResponseBody>> checkoutCharity(@Body HashMap<String, Object> params);

    @POST("quickmenu/v3/add_to_quickmenu_cart/")
    SingleCombiner<Response<ResponseBody>> addToQuickMenuCart(@Body HashMap<String, Object> params);

    @GET("quickmenu/v3/get_quickmenu_cart_details/")
    SingleCombiner<Response<ResponseBody>> getQuickMenuCartDetails(
            @Query("api_id") String api_id,
            @Query("dlocation_id") String dlocation_id);

    /**
     * Same endpoint as uploadGiftCardInfo but without a file part. If the path or field names
     * change, both methods have to change together.
     */
    @Multipart
    @POST("/giftcard/v3/informations/")
    SingleCombiner<Response<ResponseBody>> uploadGiftCardParts(
            @PartMap HashMap<String, RequestBody> values);

    @GET("users/v3/get_address_list_v2")
    SingleCombiner<UserAddressResponse> getAddressListV2(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    @GET("order/v4/order_history_details_new/")
    SingleCombiner<OrderHistoryDetailsResponse> getOrderHistoryDetailsV4(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @GET("restaurants/v4/get_search_results_horizontal")
    SingleCombiner<Response<ResponseBody>> searchRestaurantsHorizontalFiltered(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("filter") String filter);

    /**
     * Same path shape as getRestaurantInfo under the pickup prefix, with the same two required
     * path values.
     */
    @GET("restaurants/pickup/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    SingleCombiner<RestaurantDetailsResponse> getPickupRestInfo(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocationId);

    @GET("search/v3/get_all_food_type")
    SingleCombiner<FilterResponse> getAllFoodTypes(@Query("dlocation_id") String dlocation_id);

    @POST("quickmenu/v3/quickmenu_remove_cart_items/")
    SingleCombiner<Response<ResponseBody>> removeQuickMenuCartItems(@Body HashMap<String, Object> params);

    @GET("/charities/v3/charity_packages_list/")
    SingleCombiner<Response<ResponseBody>> getCharityPackages(@Query("api_id") String api_id);

    @GET("search/v3/get_about_us_text/")
    SingleCombiner<Response<ResponseBody>> getAboutUsText();

    @POST("quickmenu/v3/quickmenu_increase_cart_item/")
    SingleCombiner<Response<ResponseBody>> increaseQuickMenuCartItem(@Body HashMap<String, Object> params);

    /**
     * Call with a String-valued body. Like the other Call methods, it sends nothing until executed
     * and cannot be executed twice.
     */
    @POST("users/v3/set_current_city/")
    Call<ResponseBody> setCurrentCity(@Body HashMap<String, String> params);

    @GET("codes/v3/get_pending_reviews/")
    SingleCombiner<Response<ResponseBody>> getPendingReviews(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    @GET("order/v4/remove_easy_points")
    SingleCombiner<Response<ResponseBody>> removeEasyPointsV4(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    @POST("restaurants/pickup/save_drive_thru_car")
    SingleCombiner<Response<ResponseBody>> saveDriveThruCar(@Body HashMap<String, Object> params);

    @GET("order/pickup/increase_cart_item")
    SingleCombiner<Response<ResponseBody>> increasePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @GET("order/pickup/remove_easy_points")
    SingleCombiner<Response<ResponseBody>> removePickupEasyPoints(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    @GET("codes/v3/get_delivery_sort_list")
    SingleCombiner<FilterListResponse> getDeliverySortList();

    @GET("order/pickup/add_to_cart_v2/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/ta/branch_id/{branchId}")
    SingleCombiner<Response<ResponseBody>> addToCartV2Pickup(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("branchId") String branch_id,
            @Path("instruction") String instruction);

    @POST("grocery/v4/continue_to_cart/")
    SingleCombiner<Response<ResponseBody>> continueToGroceryCart(@Body HashMap<String, Object> params);

    @GET("grocery/v4/get_grocery_banner_list/")
    SingleCombiner<Response<ResponseBody>> getGroceryBannerList(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id);

    @GET("/giftcard/v3/get_count_giftcard_purchase/")
    SingleCombiner<Response<ResponseBody>> getGiftCardPurchaseCount(@Query("api_id") String api_id);

    /**
     * POST that returns a one-shot Call. The body map is serialized by the converter.
     */
    @POST("restaurants/v4/url_pattern/")
    Call<ResponseBody> getUrlPattern(@Body HashMap<String, String> params);

    @GET("subscription/v1/get_pro_benefit_details")
    SingleCombiner<CancelBenefitsResponse> getProBenefitDetails(@Query("api_id") String api_id);

    /**
     * Absolute path, while every other subscription call is relative. A base URL with a path
     * segment would split them across different prefixes.
     */
    @GET("/subscription/v1/get_pro_terms_and_condition")
    SingleCombiner<Response<ResponseBody>> getProTermsAndConditions(@Query("api_id") String api_id);

    @POST("order/pickup/recent_orders/")
    SingleCombiner<RecentOrderResponse> getPickupRecentOrders(@Body HashMap<String, Object> params);

    @GET("search/v3/get_all_cuisines")
    SingleCombiner<FilterResponse> getAllCuisines(@Query("dlocation_id") String dlocation_id);

    /**
     * api_id comes first in the arguments but last among the segments before location_id. All four
     * values are required Strings.
     */
    @GET("codes/v3/get_codes_rest_details_v1/rest_id/{restId}/branch_id/{branchId}/api_id/{apiId}/location_id/{locationId}")
    SingleCombiner<Response<ResponseBody>> getCodesRestDetails(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId,
            @Path("locationId") String location_id);

    @POST("order/pickup/apply_easy_points/")
    SingleCombiner<Response<ResponseBody>> applyPickupEasyPoints(@Body HashMap<String, Object> params);

    @POST("/giftcard/v3/my_order_summery/")
    SingleCombiner<Response<ResponseBody>> getGiftCardOrderSummary(@Body HashMap<String, Object> params);

    @GET("restaurants/v4/get_saved_restaurants_v2/")
    SingleCombiner<FavRestaurantResponse> getSavedRestaurantsV2(
            @Query("dlocation_id") String dlocation_id,
            @Query("api_id") String api_id);

    @GET("quickmenu/v3/get_quick_menu_list/")
    SingleCombiner<Response<ResponseBody>> getQuickMenuList(
            @Query("api_id") String api_id,
            @Query("type") String type,
            @Query("location") String location,
            @Query("date") String date);

    /**
     * Unlike deleteSavedCodesRestaurant, which takes (api_id, id), this one takes (id, api_id).
     * Copying a call from one to the other swaps the restaurant id and the api id silently.
     */
    @GET("restaurants/v4/delete_saved_restaurant/id/{restaurantId}/api_id/{apiId}")
    SingleCombiner<Response<ResponseBody>> deleteSavedRestaurant(
            @Path("restaurantId") String id,
            @Path("apiId") String api_id);

    @POST("users/v3/update_email/")
    SingleCombiner<Response<ResponseBody>> updateEmail(@Body HashMap<String, String> params);

    @POST("restaurants/pickup/update_drive_thru_car")
    SingleCombiner<Response<ResponseBody>> updateDriveThruCar(@Body HashMap<String, Object> params);

    @POST("users/v3/socio_login/")
    SingleCombiner<Response<ResponseBody>> socioLogin(@Body HashMap<String, Object> params);

    @POST("restaurants/v4/submit_frequently_review_v1")
    SingleCombiner<Response<ResponseBody>> submitFrequentlyReview(@Body HashMap<String, Object> params);

    @GET("grocery/v4/clear_grocery_cart_v1/")
    SingleCombiner<GroceryCartMultipleResponse> clearGroceryCartV1(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id);

    @GET("grocery/v4/get_grocery_by_term/")
    SingleCombiner<Response<ResponseBody>> getGroceryByTerm(
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("api_id") String api_id);

    @GET("restaurants/v4/get_delivery_sort_list")
    SingleCombiner<FilterListResponse> getDeliverySortListRestaurants();

    @GET("users/v3/get_address_list")
    SingleCombiner<UserAddressResponse> getAddressList(@Query("api_id") String api_id);

    @POST("users/v3/trash_user_account")
    SingleCombiner<DeleteUserReasonResponse> trashUserAccount(@Body HashMap<String, Object> params);

    @GET("grocery/v4/get_item_categories/")
    SingleCombiner<GroceryMainCategoryResponse> getGroceryItemCategories(@Query("grocery_id") String grocery_id);

    /**
     * One-shot Call. A null device_id drops the parameter rather than sending an empty one.
     */
    @GET("users/v3/userLogout/")
    Call<ResponseBody> userLogout(@Query("api_id") String api_id,
            @Query("device_id") String device_id);

    @GET("order/pickup/get_cart_item_details")
    SingleCombiner<RestCartItemResponse> getCartItemDetailsPickup(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    @GET("grocery/v4/get_grocery_items_search/")
    SingleCombiner<GrocerySearchResponse> getGroceryItemsSearch(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("search_item") String search_item);

    @GET("restaurants/v4/get_search_results_vertical")
    SingleCombiner<RestSearchResponse> searchRestaurantsVerticalLimit(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("limit") String limit,
            @Query("filter") String filter);

    @GET("restaurants/pickup/get_delivery_sort_list")
    SingleCombiner<FilterListResponse> getPickupDeliverySortList();

    /**
     * With encoded = true, keys and values are put into the URL as given, so the caller must
     * percent-encode them. For example, a raw term "a&b" would split into two parameters unless
     * passed as "a%26b". A null map, key or value throws IllegalArgumentException. Parameters
     * follow HashMap iteration order, not insertion order.
     */
    @GET("codes/v3/get_codes_restaurants/")
    SingleCombiner<Response<ResponseBody>> getCodesRestaurants(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("quickmenu/v3/quickmenu_decrease_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> decreaseQuickMenuCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    @POST("codes/v3/cancel_review/")
    SingleCombiner<Response<ResponseBody>> cancelReview(@Body HashMap<String, Object> params);

    @GET("order/v4/increase_cart_item")
    SingleCombiner<Response<ResponseBody>> increaseCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * limit is always sent because it is an int. type is dropped when null.
     */
    @GET("home/v3/get_recent_search")
    SingleCombiner<Response<ResponseBody>> getHomeRecentSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit,
            @Query("type") String type);

    /**
     * No parameters. This is a one-shot Call that is sent only when executed.
     */
    @GET("users/v3/get_city")
    Call<ResponseBody> getCity();

    @GET("quickmenu/v3/remove_quickmenu_cart/")
    SingleCombiner<Response<ResponseBody>> removeQuickMenuCart(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    @GET("restaurants/v4/get_discount_banners")
    SingleCombiner<OffersResponse> getDiscountBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @POST("quickmenu/v3/quick_buy_confirm_order/")
    SingleCombiner<Response<ResponseBody>> quickBuyConfirmOrder(@Body HashMap<String, Object> params);

    /**
     * Delivery counterpart of getNestedChoicePickupTa with the fixed segment "hd". The parameter
     * order matches the URL order here, unlike the add-to-cart calls. A null in any of the seven
     * path values throws before anything is sent.
     */
    @GET("order/v4/get_nested_choice/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/hd/parent_id/{parentId}")
    SingleCombiner<Response<ResponseBody>> getNestedChoiceDelivery(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("instruction") String instruction,
            @Path("parentId") String parent_id);

    @POST("order/v4/user_remove_hold_order/")
    SingleCombiner<Response<ResponseBody>> removeHoldOrder(@Body HashMap<String, Object> params);

    @GET("customizer/v2/get_customizer")
    SingleCombiner<Response<ResponseBody>> getCustomizer(@Query("api_id") String api_id);

    @GET("subscription/v1/get_subscription")
    SingleCombiner<SubscriptionResponse> getSubscription(@Query("api_id") String api_id);

    /**
     * Pickup twin of getDeliveryListFiltered with lat and lng added. The same array and null rules
     * apply.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    SingleCombiner<RestaurantListResponse> getPickupDeliveryListFiltered(
            @Query("dlocation") String dlocation,
            @Query("cuisines[]") String[] cuisines,
            @Query("foodtypes[]") String[] foodTypes,
            @Query("payment_type") String paymentType,
            @Query("del_fee") String delFee,
            @Query("minimum_amount") String minimumAmount,
            @Query("keywords") String keywords,
            @Query("deals") String deals,
            @Query("lat") String lat,
            @Query("lng") String lng);

    @POST("users/v3/change_password/")
    SingleCombiner<Response<ResponseBody>> changePassword(@Body HashMap<String, String> params);

    @GET("order/pickup/home_order_check")
    SingleCombiner<Response<ResponseBody>> checkHomeOrder(@Query("api_id") String api_id);

    /**
     * Absolute, while removeCustomizer, getCustomizer and orderCustomizer are relative. The same
     * base-URL caveat applies.
     */
    @POST("/customizer/v2/save_customizer/")
    SingleCombiner<Response<ResponseBody>> saveCustomizer(@Body HashMap<String, Object> params);

    @POST("codes/v3/add_codes_review/")
    SingleCombiner<Response<ResponseBody>> addCodesReview(@Body HashMap<String, Object> params);

    @POST("/giftcard/v3/my_order_history/")
    SingleCombiner<Response<ResponseBody>> getGiftCardOrderHistory(@Body HashMap<String, Object> params);

    @POST("/charities/v3/confirm_order/")
    SingleCombiner<Response<ResponseBody>> confirmCharityOrder(@Body HashMap<String, Object> params);

    @GET("order/v4/decrease_cart_item")
    SingleCombiner<Response<ResponseBody>> decreaseCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @POST("users/v3/update_fullname_V2/")
    SingleCombiner<Response<ResponseBody>> updateFullNameV2(@Body HashMap<String, String> params);

    @POST("users/v3/verify_register_mobile/")
    SingleCombiner<Response<ResponseBody>> verifyRegisterMobileCode(@Body HashMap<String, String> params);

    @GET("grocery/v4/get_order_history_details/")
    SingleCombiner<GroceryOrderDetailsResponse> getGroceryOrderDetails(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @GET("users/v3/login_pass")
    SingleCombiner<Response<ResponseBody>> loginPass(
            @Query("api_id") String api_id,
            @Query("device_id") String device_id,
            @Query("app_version") String app_version);

    @GET("users/v3/get_saved_cards")
    SingleCombiner<Response<ResponseBody>> getSavedCards(@Query("api_id") String api_id);

    @POST("subscription/v1/renew_order")
    SingleCombiner<SubscriptionSuccessResponse> renewSubscriptionOrder(@Body HashMap<String, Object> params);

    @POST("users/v3/register_mobile/")
    SingleCombiner<Response<ResponseBody>> registerMobile(@Body HashMap<String, String> params);

    @POST("quickmenu/v3/quick_menu_buy/")
    SingleCombiner<Response<ResponseBody>> quickMenuBuy(@Body HashMap<String, Object> params);

    @POST("users/v3/send_password_reset_code_v1/")
    SingleCombiner<Response<ResponseBody>> sendPasswordResetCode(@Body HashMap<String, Object> params);

    @GET("order/pickup/get_coupon_code/")
    SingleCombiner<RestaurantCouponResponse> getPickupCouponCode(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("city_id") String city_id);

    @GET("users/v3/delete_address")
    SingleCombiner<UserAddressResponse> deleteAddress(
            @Query("api_id") String api_id,
            @Query("address_id") String address_id);

    /**
     * Same shape as setCurrentCity: a String map body and a one-shot Call.
     */
    @POST("users/v3/set_current_location/")
    Call<ResponseBody> setCurrentLocation(@Body HashMap<String, String> params);

    @GET("grocery/v4/remove_items_cart/")
    SingleCombiner<Response<ResponseBody>> removeGroceryItemsCart(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @GET("users/v3/get_user_details_checkout")
    SingleCombiner<ContactDetailsResponse> getUserDetailsCheckout(@Query("api_id") String api_id);

    @GET("grocery/v4/increase_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> increaseGroceryCartItemCount(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @POST("grocery/v4/add_to_cart_v2/")
    SingleCombiner<Response<ResponseBody>> addToGroceryCartV2(@Body HashMap<String, Object> params);

    @POST("users/v3/validate_password_reset_otp/")
    SingleCombiner<Response<ResponseBody>> validatePasswordResetOtp(@Body HashMap<String, String> params);

    @POST("quickmenu/v3/quickmenu_decrease_cart_item/")
    SingleCombiner<Response<ResponseBody>> decreaseQuickMenuCartItem(@Body HashMap<String, Object> params);

    @POST("subscription/v1/revoke_subscription")
    SingleCombiner<CancelSubscriptionResponse> revokeSubscription(@Body HashMap<String, Object> params);

    @GET("codes/v3/topup_codes_check_balance/")
    SingleCombiner<Response<ResponseBody>> checkTopupBalance(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id,
            @Query("branch_id") String branch_id,
            @Query("redeem_amount") String redeem_amount);

    /**
     * Coordinates sit in path segments here, not in the query, so they are required. A null throws
     * instead of being omitted.
     */
    @GET("restaurants/pickup/get_rest_menu_v2/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}/lat/{lat}/lng/{lng}")
    SingleCombiner<RestaurantMenuResponse> getPickupRestMenuV2Lat(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocation_id,
            @Path("apiId") String api_id,
            @Path("lat") String lat,
            @Path("lng") String lng);

    @GET("restaurants/v4/get_favourite_list_v2")
    SingleCombiner<FavouriteChoiceResponse> getFavouriteListV2(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation);

    @GET("order/pickup/clear_cart")
    SingleCombiner<Response<ResponseBody>> clearPickupCart(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);

    @POST("grocery/v4/confirm_order_V2")
    SingleCombiner<ConfirmGroceryOrderResponse> confirmGroceryOrderV2(@Body HashMap<String, Object> params);

    @GET("order/v4/get_rest_cart_item_count_new")
    SingleCombiner<RestaurantCartResponse> getRestCartItemCountNew(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("branch_id") String branch_id);

    @GET("order/v4/add_to_cart_v3/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/hd/branch_id/{branchId}")
    SingleCombiner<Response<ResponseBody>> addToCartV3Delivery(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("branchId") String branch_id,
            @Path("instruction") String instruction);

    @POST("order/v4/user_cancel_check/")
    SingleCombiner<Response<ResponseBody>> checkUserCancel(@Body HashMap<String, Object> params);

    @GET("quickmenu/v3/quickbuy_decrease_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> decreaseQuickBuyCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * coupon_id and epp_transaction_id are omitted when null, so the same call serves carts with
     * and without them.
     */
    @GET("grocery/v4/get_cart_detailsV3/")
    SingleCombiner<Response<ResponseBody>> getGroceryCartDetailsV3(
            @Query("api_id") String api_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("grocery_id") String grocery_id,
            @Query("coupon_id") String coupon_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    @POST("restaurants/pickup/update_drive_thru_car_default")
    SingleCombiner<Response<ResponseBody>> updateDriveThruCarDefault(@Body HashMap<String, Object> params);

    @GET("restaurants/pickup/get_rest_banners")
    SingleCombiner<TopBannerResponse> getRestBannersPickup(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @GET("quickmenu/v3/quickbuy_increase_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> increaseQuickBuyCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    @GET("users/v3/get_user_details")
    SingleCombiner<ContactDetailsResponse> getUserDetails(@Query("api_id") String api_id);

    @POST("order/pickup/apply_coupon_code/")
    SingleCombiner<ApplyCouponResponse> applyPickupCouponCode(@Body HashMap<String, Object> params);

    @POST("users/v3/skip_login")
    SingleCombiner<Response<ResponseBody>> skipLogin(@Body HashMap<String, Object> params);

    @GET("restaurants/pickup/get_favourite_brands")
    SingleCombiner<BrandsResponse> getPickupFavouriteBrands(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    @POST("grocery/v4/clear_grocery_shopping_list")
    SingleCombiner<Response<ResponseBody>> clearGroceryShoppingList(@Body HashMap<String, Object> params);

    @GET("restaurants/pickup/get_favourite_restaurants/")
    SingleCombiner<EveryOneFavoriteResponse> getPickupFavouriteRestaurants(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id,
            @Query("lat") String lat,
            @Query("lng") String lng);

    @GET("order/pickup/decrease_cart_item")
    SingleCombiner<Response<ResponseBody>> decreasePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @POST("order/v4/update_instruction/")
    SingleCombiner<Response<ResponseBody>> updateInstruction(@Body HashMap<String, Object> params);

    @GET("grocery/v4/get_coupon_code")
    SingleCombiner<RestaurantCouponResponse> getGroceryCouponCode(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("city_id") String city_id);

    @FormUrlEncoded
    @POST("customizer/v2/order_customizer")
    SingleCombiner<Response<ResponseBody>> orderCustomizer(@FieldMap HashMap<String, Object> params);

    /**
     * Delivery twin of getPickupCartDetails with the same nine parameters. Null ones are omitted.
     */
    @GET("order/v4/get_cart_details_v1")
    SingleCombiner<RestaurantCartDetailsResponse> getCartDetailsV1(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type,
            @Query("dlocation_id") String dlocation_id,
            @Query("coupon_id") String coupon_id,
            @Query("donation_amount") String donation_amount,
            @Query("epp_transaction_id") String epp_transaction_id,
            @Query("tip_amount") String tip_amount,
            @Query("branch_id") String branch_id);

    /**
     * The int limit is always sent. type and city_id are omitted when null.
     */
    @GET("codes/v3/get_recent_search")
    SingleCombiner<Response<ResponseBody>> getRecentCodesSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit,
            @Query("type") String type,
            @Query("city_id") String city_id);

    @GET("codes/v3/get_saved_restaurants/")
    SingleCombiner<Response<ResponseBody>> getCodesSavedRestaurants(
            @Query("city") String city,
            @Query("api_id") String api_id);

    @GET("users/v3/get_easy_points_summary/")
    SingleCombiner<EasyPointsResponse> getEasyPointsSummary(@Query("api_id") String api_id);

    @GET("codes/v3/get_topup_transaction_history/")
    SingleCombiner<Response<ResponseBody>> getTopupTransactionHistory(@Query("api_id") String api_id);

    @GET("restaurants/pickup/get_search_filter_keywords")
    SingleCombiner<FilterListResponse> getSearchFilterKeywordsPickup();

    @GET("order/pickup/place_similar_order_validate/")
    SingleCombiner<Response<ResponseBody>> validatePlaceSimilarOrderPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @GET("order/v4/home_order_check")
    SingleCombiner<Response<ResponseBody>> checkHomeOrderV4(@Query("api_id") String api_id);

    @POST("codes/v3/buyonegetone_confirm/")
    SingleCombiner<Response<ResponseBody>> buyOneGetOneConfirm(@Body HashMap<String, Object> params);

    @POST("users/v3/set_defualt_card")
    SingleCombiner<Response<ResponseBody>> setDefaultCard(@Body HashMap<String, Object> params);

    /**
     * Same rules as getCodesRestaurants: entries must already be percent-encoded, nulls throw, and
     * parameter order follows HashMap iteration.
     */
    @GET("codes/v3/get_codes_banners/")
    SingleCombiner<Response<ResponseBody>> getCodesBanners(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("codes/v3/get_codes_favourite_brands/")
    SingleCombiner<Response<ResponseBody>> getCodesFavouriteBrands(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("grocery/v4/get_grocery_shopping_master_list/")
    SingleCombiner<Response<ResponseBody>> getGroceryShoppingMasterList(@Query("api_id") String api_id);

    @GET("restaurants/v4/save_restaurant/id/{restaurantId}/api_id/{apiId}/dlocation_id/{locId}")
    SingleCombiner<Response<ResponseBody>> saveRestaurant(
            @Path("restaurantId") String id,
            @Path("apiId") String api_id,
            @Path("locId") String loc_id);

    /**
     * Pickup twin of continueToCartV1. The body and menu_id are bound separately, and menu_id must
     * be non-null.
     */
    @POST("order/pickup/continue_to_cart_v1/menu_id/{menuId}")
    SingleCombiner<Response<ResponseBody>> continueToPickupCart(
            @Body HashMap<String, Object> params,
            @Path("menuId") String menu_id);

    /**
     * Same endpoint as getGroceryItemsFilter plus shop_list_id. Query parameters appear in the URL
     * in parameter order, so shop_list_id comes before the brand[] entries.
     */
    @GET("grocery/v4/get_grocery_items_filter/")
    SingleCombiner<GrocerySubCategoryResponse> getGroceryItemsFilterList(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id,
            @Query("price") String price,
            @Query("shop_list_id") String shop_list_id,
            @Query("brand[]") String[] brands,
            @Query("sort") String sort,
            @Query("deal") String deal);

    @GET("users/v3/trash_user_reasons")
    SingleCombiner<DeleteUserReasonResponse> getTrashUserReasons();

    @POST("codes/v3/discount_voucher_verify/")
    SingleCombiner<Response<ResponseBody>> verifyDiscountVoucher(@Body HashMap<String, Object> params);

    @GET("grocery/v4/get_grocery_shopping_item_list_search/")
    SingleCombiner<Response<ResponseBody>> getGroceryShoppingItemListSearch(
            @Query("api_id") String api_id,
            @Query("master_id") String master_id,
            @Query("grocery_id") String grocery_id);

    @GET("codes/v3/get_codes_rest_reviews/")
    SingleCombiner<Response<ResponseBody>> getCodesRestReviews(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    @POST("grocery/v4/apply_easy_points")
    SingleCombiner<Response<ResponseBody>> applyGroceryEasyPoints(@Body HashMap<String, Object> params);

    @GET("grocery/v4/decrease_cart_item_count/")
    SingleCombiner<Response<ResponseBody>> decreaseGroceryCartItemCount(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    @GET("restaurants/v4/get_search_filter_keywords")
    SingleCombiner<FilterListResponse> getSearchFilterKeywords();

    @GET("codes/v3/codes_search_autofill_v1/")
    SingleCombiner<Response<ResponseBody>> codesSearchAutofill(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("search_value") String search_value);
            
    /**
     * Pickup counterpart of getHomePopupRestaurants. This one also takes api_id and coordinates,
     * and any null among them is left out.
     */
    @GET("restaurants/pickup/get_popup_restaurant_list")
    SingleCombiner<TopRestaurantResponse> getPopupRestaurantListPickup(
            @Query("location_id") String location_id,
            @Query("api_id") String api_id,
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("lat") String lat,
            @Query("lng") String lng);

    @GET("order/pickup/get_menu_reduce_cart_v2")
    SingleCombiner<Response<ResponseBody>> getPickupMenuReduceCart(
            @Query("api_id") String api_id,
            @Query("food_id") String food_id,
            @Query("menu_id") String menu_id);

    @POST("users/v3/remove_card")
    SingleCombiner<Response<ResponseBody>> removeCard(@Body HashMap<String, Object> params);

    @GET("order/v4/notify_customer_arrival")
    SingleCombiner<Response<ResponseBody>> notifyCustomerArrival(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @GET("restaurants/pickup/get_discount_banners")
    SingleCombiner<OffersResponse> getPickupDiscountBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    @POST("users/v3/add_new_card")
    SingleCombiner<AddCardResponse> addNewCard(@Body HashMap<String, Object> params);

    @POST("order/v4/user_cancel_order/")
    SingleCombiner<Response<ResponseBody>> cancelUserOrder(@Body HashMap<String, Object> params);

    /**
     * Third variant on restaurants/pickup/get_delivery_list. Coordinates are Strings and go out
     * exactly as given.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    SingleCombiner<RestaurantListResponse> getPickupDeliveryListLimited(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation,
            @Query("limit") String limit,
            @Query("order_sort") String order_sort,
            @Query("lat") String lat,
            @Query("lng") String lng);

    @POST("users/v3/register/")
    SingleCombiner<Response<ResponseBody>> registerUser(@Body HashMap<String, Object> params);

    /**
     * Despite the restaurant-style name, this one uses the grocery prefix.
     */
    @GET("grocery/v4/get_rest_cart_item_count_all")
    SingleCombiner<Response<ResponseBody>> getRestCartItemCountAll(@Query("api_id") String api_id);

    @GET("users/v3/refer_friend_coupon")
    SingleCombiner<ReferralDetailsResponse> getReferralCoupon(@Query("api_id") String api_id);

    /**
     * Same argument order as getCodesRestMenus (api_id, restId, branchId), which differs from the
     * URL order.
     */
    @GET("codes/v3/save_restaurant/id/{restId}/branch_id/{branchId}/api_id/{apiId}")
    SingleCombiner<Response<ResponseBody>> saveCodesRestaurant(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId);

    @GET("order/pickup/place_similar_order/")
    SingleCombiner<Response<ResponseBody>> placeSimilarOrderPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    @POST("/giftcard/v3/remove_card/")
    SingleCombiner<Response<ResponseBody>> removeGiftCard(@Body HashMap<String, Object> params);

    @GET("order/v4/user_cancel_reasons/")
    SingleCombiner<Response<ResponseBody>> getUserCancelReasons(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * Adapter-wrapped twin of clearCartCall on the same path. The raw body is handed over
     * unconverted, so the caller owns reading and closing it.
     */
    @GET("order/v4/clear_cart")
    SingleCombiner<Response<ResponseBody>> clearCartResponse(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);

    /**
     * Pickup confirm returns the same ConfirmOrderResponse type as confirmOrderV4, so both share
     * one model.
     */
    @POST("order/pickup/confirm_order_v1")
    SingleCombiner<ConfirmOrderResponse> confirmOrderPickup(@Body HashMap<String, Object> params);

    @GET("restaurants/v4/get_codes_quick_links/")
    SingleCombiner<Response<ResponseBody>> getCodesQuickLinks(
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term);

    /**
     * v4 counterpart of removePickupCartItem with identical parameters. Only the path prefix tells
     * them apart.
     */
    @GET("order/v4/remove_cart_item")
    SingleCombiner<Response<ResponseBody>> removeCartItemV4(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);
}
