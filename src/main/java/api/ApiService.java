/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit turns each annotated
 * method into one request built from its verb, its path and its parameter annotations, so the
 * interface holds no state and imposes no call order of its own. Path arguments fill
 * {placeholders} by name, and query arguments become URL parameters. @Body maps, form fields and
 * multipart parts are encoded as each method's annotations say. The return type picks how results
 * arrive: a typed Observable parses the body into a model, Observable<Response<ResponseBody>>
 * hands the raw response to the caller, and Call<ResponseBody> waits for an explicit execute or
 * enqueue.
 */
package api;

import com.lorrovia.androidapp.models.DeleteUserReasonResponse;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.drivethru.CarListResponse;
import com.lorrovia.androidapp.models.easymeals.SmartMealCheckResponse;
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
import com.lorrovia.androidapp.models.restaurantlist.CartCountResponse;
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
import java.util.Map;

import io.reactivex.Observable;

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

/**
 * Retrofit.create(ApiService.class) builds a proxy whose methods issue these requests. Paths
 * without a leading slash are appended to the base URL's path, and paths that start with "/"
 * replace that path and resolve from the host root. Observable methods are cold: nothing is sent
 * until subscription, each new subscription sends a fresh request, and disposing cancels the one
 * in flight. Each Observable emits at most one item and then completes.
 */
public interface ApiService {

    /**
     * Both values go into the query string, and a null argument drops its parameter rather than
     * sending an empty one. The body is parsed into BrandsResponse only on a 2xx status; with the
     * RxJava 2 call adapter, any other status reaches onError as an HttpException. Its pickup
     * counterpart at restaurants/pickup is getPickupFavouriteBrands.
     */
    @GET("restaurants/v4/get_favourite_brands")
    Observable<BrandsResponse> getFavouriteBrands(@Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * The map is serialized as the request body by the converter registered on the Retrofit
     * instance. Because the result is wrapped in Response, a 4xx or 5xx status still arrives
     * through onNext, so the caller must check isSuccessful(). The caller must also read or close
     * the ResponseBody to release the connection. It pairs with saveDriveThruCar,
     * updateDriveThruCar and getDriveThruCars, which share the drive-thru car path family.
     */
    @POST("restaurants/pickup/delete_drive_thru_car")
    Observable<Response<ResponseBody>> deleteDriveThruCar(@Body HashMap<String, Object> params);

    @Multipart
    @POST("/giftcard/v3/informations/")
    Observable<Response<ResponseBody>> uploadGiftCardInfo(
            @Part MultipartBody.Part file,
            @PartMap HashMap<String, RequestBody> values);

    /**
     * The body map is typed String to String, so numbers must be converted to text before they are
     * put in. The raw response comes back for the caller to parse. Older register_mobile and
     * verify_register_mobile variants are declared further down.
     */
    @POST("users/v3/register_mobile_v3/")
    Observable<Response<ResponseBody>> registerMobileV3(@Body HashMap<String, String> params);

    /**
     * The parsed ApplyCouponResponse is emitted only for a 2xx reply. The pickup flow uses
     * applyPickupCouponCode, which has the same body shape but a different path and the same
     * result type.
     */
    @POST("order/v4/apply_coupon_codeV2/")
    Observable<ApplyCouponResponse> applyCouponCode(@Body HashMap<String, Object> params);

    /**
     * Each array element becomes its own repeated parameter: cuisines {"3","7"} gives
     * cuisines[]=3&cuisines[]=7. A null array sends no cuisines[] at all, and an empty array adds
     * nothing. getDeliveryListByKeywords and getDeliveryListSorted hit this same path with smaller
     * parameter sets, so the server tells them apart only by which parameters are present.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    Observable<RestaurantListResponse> getDeliveryListFiltered(
            @Query("dlocation") String dlocation,
            @Query("cuisines[]") String[] cuisines,
            @Query("foodtypes[]") String[] foodTypes,
            @Query("payment_type") String paymentType,
            @Query("del_fee") String delFee,
            @Query("minimum_amount") String minimumAmount,
            @Query("keywords") String keywords,
            @Query("deals") String deals);

    /**
     * limit and offset are passed as strings exactly as given. For example, limit "10" with offset
     * "20" sends limit=10&offset=20, and the server decides what page that is.
     * getPopupRestaurantListPickup is the pickup counterpart, and it adds api_id and coordinates.
     */
    @GET("home/v3/get_popup_restaurant_list")
    Observable<TopRestaurantResponse> getHomePopupRestaurants(
            @Query("location_id") String location_id,
            @Query("limit") String limit,
            @Query("offset") String offset);

    /**
     * This posts the edited list as a JSON-style map body. createGroceryShoppingList and
     * clearGroceryShoppingList manage the same lists, and getGroceryShoppingMasterList reads them
     * back.
     */
    @POST("grocery/v4/update_grocery_shopping_list/")
    Observable<Response<ResponseBody>> updateGroceryShoppingList(@Body HashMap<String, Object> params);

    /**
     * This is the grocery counterpart of getOrderDeliveryInstructions. The raw body is returned,
     * so the caller parses the instruction options itself.
     */
    @GET("grocery/v4/order_delivery_instructions/")
    Observable<Response<ResponseBody>> getGroceryDeliveryInstructions(@Query("api_id") String api_id);

    /**
     * Placeholders are bound by name, not by argument position. apiId is first in the signature
     * but last in the URL. A null path argument makes Retrofit throw IllegalArgumentException when
     * the method is invoked, before any request is sent. Path values are percent-encoded, so a
     * space becomes %20.
     */
    @GET("codes/v3/get_rest_menus/rest_id/{restId}/branch_id/{branchId}/api_id/{apiId}")
    Observable<Response<ResponseBody>> getCodesRestMenus(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId);

    /**
     * Both ids are substituted into path segments, so neither may be null. The result is parsed
     * into RestaurantDetailsResponse. getPickupRestInfo fetches the same model from the
     * restaurants/pickup prefix.
     */
    @GET("restaurants/v4/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    Observable<RestaurantDetailsResponse> getRestaurantInfo(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocationId);

    /**
     * The leading slash resolves this path from the host root, bypassing any path segment in the
     * base URL.
     */
    @POST("/home/v3/add_user_feeback")
    Observable<Response<ResponseBody>> addUserFeedback(@Body HashMap<String, Object> params);

    /**
     * city_id goes along with the restaurant so the server can pick which coupons apply.
     * applyCouponCode later submits the chosen one. getPickupCouponCode and getGroceryCouponCode
     * return the same RestaurantCouponResponse type for their flows.
     */
    @GET("order/v4/get_coupon_code/")
    Observable<RestaurantCouponResponse> getCouponCodeList(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("city_id") String city_id );

    /**
     * This only reads the points available to apply. Applying and removing them go through
     * applyEasyPoints and removeEasyPointsV4 on the same order/v4 prefix.
     */
    @GET("order/v4/get_easypoints_to_apply/")
    Observable<Response<ResponseBody>> getEasyPointsToApply(@Query("api_id") String api_id);

    /**
     * Unlike most POST bodies here, the map is String to String, so every value must already be
     * text.
     */
    @POST("quickmenu/v3/update_quickmeal_instruction")
    Observable<Response<ResponseBody>> updateQuickMealInstruction(@Body HashMap<String, String> params);

    /**
     * The path starts at the host root. Only the card id is sent, and no api_id is included.
     */
    @GET("/giftcard/v3/details_giftcard/")
    Observable<Response<ResponseBody>> getGiftCardDetails(@Query("id") String giftCardId);

    /**
     * This returns a Call, not an Observable, so nothing is sent until execute() or enqueue(). A
     * Call can run only once, and clone() gives a fresh one for a retry. The caller owns the
     * ResponseBody and must close it. clearCartResponse hits the same URL with the same parameters
     * but delivers the result as an Observable.
     */
    @GET("order/v4/clear_cart")
    Call<ResponseBody> clearCartCall(@Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);


    /**
     * This is a GET that changes the cart: the quantity of one quick-menu cart entry goes up.
     * decreaseQuickMenuCartItemCount is its inverse, and the cart is identified by
     * quick_menu_cart_id alone.
     */
    @GET("quickmenu/v3/quickmenu_increase_cart_item_count/")
    Observable<Response<ResponseBody>> increaseQuickMenuCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * This creates a new list from the body map. The result comes back raw, so any new list id
     * must be read from the body by the caller.
     */
    @POST("grocery/v4/create_grocery_shopping_list/")
    Observable<Response<ResponseBody>> createGroceryShoppingList(@Body HashMap<String, Object> params);

    /**
     * The only parameter is api_id. The transaction list is returned unparsed.
     */
    @GET("codes/v3/product_transactions/")
    Observable<Response<ResponseBody>> getProductTransactions(@Query("api_id") String api_id);

    /**
     * epp_transaction_id names a points transaction made earlier by applyGroceryEasyPoints.
     * Passing null drops the parameter entirely. The order and pickup flows have their own remove
     * endpoints with the same parameters.
     */
    @GET("grocery/v4/remove_easy_points")
    Observable<Response<ResponseBody>> removeGroceryEasyPoints(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    /**
     * The count is scoped to one restaurant and branch. getRestCartItemCountNew is the same query
     * for the order/v4 delivery flow.
     */
    @GET("order/pickup/get_rest_cart_item_count_new")
    Observable<RestaurantCartResponse> getPickupRestCartItemCount(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("branch_id") String branch_id);

    /**
     * brand[] repeats once per array element, and price, sort and deal go through as free strings.
     * A null brands array sends no brand filter. getGroceryItemsFilterList hits the same path with
     * an extra shop_list_id parameter.
     */
    @GET("grocery/v4/get_grocery_items_filter/")
    Observable<GrocerySubCategoryResponse> getGroceryItemsFilter(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id,
            @Query("price") String price,
            @Query("brand[]") String[] brands,
            @Query("sort") String sort,
            @Query("deal") String deal);

    /**
     * This counts pickup cart items across all restaurants. The order/v4 equivalent is
     * getRestCartItemCountAllV4.
     */
    @GET("order/pickup/get_rest_cart_item_count_all_v1")
    Observable<Response<ResponseBody>> getPickupRestCartItemCountAll(@Query("api_id") String api_id);

    /**
     * The body carries the redeem details as a map. checkTopupBalance queries the balance side
     * with explicit query parameters.
     */
    @POST("codes/v3/topup_codes_redeem/")
    Observable<Response<ResponseBody>> redeemTopupCodes(@Body HashMap<String, Object> params);

    /**
     * lat and lng are strings and are sent verbatim, so their precision and format are whatever
     * the caller formats. For example, "25.2048" stays as is. No api_id is included in this query.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    Observable<RestaurantListResponse> getPickupDeliveryList(
            @Query("dlocation") String dlocation,
            @Query("keywords") String keywords,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * As with every Call method here, the request waits for execute() or enqueue(), and the body
     * must be closed by the caller. Both path values are required, since null throws before
     * sending.
     */
    @GET("order/v4/get_cart/dlocation_id/{locationId}/api_id/{apiId}")
    Call<ResponseBody> getCartCall(@Path("locationId") String dlocation_id,
            @Path("apiId") String api_id);

    /**
     * This removes a saved customizer entry. getCustomizer reads the entries and saveCustomizer
     * writes them.
     */
    @POST("customizer/v2/remove_customizer")
    Observable<Response<ResponseBody>> removeCustomizer(@Body HashMap<String, Object> params);

    /**
     * This pairs with registerMobileV3. The String-only map carries the verification fields, and
     * the outcome is read from the raw body.
     */
    @POST("users/v3/verify_register_mobile_V2/")
    Observable<Response<ResponseBody>> verifyRegisterMobile(@Body HashMap<String, String> params);

    /**
     * This is the delivery-order counterpart of getGroceryDeliveryInstructions. It returns the raw
     * body.
     */
    @GET("order/v4/order_delivery_instructions/")
    Observable<Response<ResponseBody>> getOrderDeliveryInstructions(@Query("api_id") String api_id);

    /**
     * The parsed SubscriptionSuccessResponse is shared with renewSubscriptionOrder, so callers of
     * both can read the result the same way.
     */
    @POST("subscription/v1/confirm_order")
    Observable<SubscriptionSuccessResponse> confirmSubscriptionOrder(@Body HashMap<String, Object> params);

    /**
     * order_type lets one endpoint serve different order kinds. getCartItemDetailsPickup sends the
     * same three parameters under order/pickup.
     */
    @GET("order/v4/get_cart_item_details")
    Observable<RestCartItemResponse> getCartItemDetails(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    /**
     * This confirms the quick-menu cart built by addToQuickMenuCart and the increase and decrease
     * calls. The reply is raw.
     */
    @POST("quickmenu/v3/quick_menu_confirm_order")
    Observable<Response<ResponseBody>> confirmQuickMenuOrder(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root. confirmGiftCardOrder is a separate endpoint under the same
     * prefix.
     */
    @POST("/giftcard/v3/checkout/")
    Observable<Response<ResponseBody>> checkoutGiftCard(@Body HashMap<String, Object> params);

    /**
     * This is the order/v4 counterpart of getPickupRestCartItemCountAll. It has the same single
     * api_id parameter.
     */
    @GET("order/v4/get_rest_cart_item_count_all_v1")
    Observable<Response<ResponseBody>> getRestCartItemCountAllV4(@Query("api_id") String api_id);

    /**
     * No api_id is sent, so the results depend only on city, location and the search term.
     */
    @GET("restaurants/v4/get_rest_for_quick_link")
    Observable<Response<ResponseBody>> getRestForQuickLink(
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term);

    /**
     * Note the query order: dlocation_id first, then api_id. Query position does not matter to the
     * server, but it matters when callers pass arguments positionally. getSavedRestaurantsV2 is
     * the delivery counterpart.
     */
    @GET("restaurants/pickup/get_saved_restaurants/")
    Observable<FavRestaurantResponse> getSavedRestaurantsPickup(
            @Query("dlocation_id") String dlocation_id,
            @Query("api_id") String api_id);

    /**
     * This posts the new password for the forgot-password flow. sendPasswordResetCode and
     * validatePasswordResetOtp are the related steps declared further down.
     */
    @POST("users/v3/change_forgot_password/")
    Observable<Response<ResponseBody>> changeForgotPassword(@Body HashMap<String, Object> params);

    /**
     * Both values fill path segments, so a null argument throws IllegalArgumentException before
     * the request is built.
     */
    @GET("users/v3/get_recent_location/api_id/{apiId}/city_id/{cityId}")
    Observable<Response<ResponseBody>> getRecentLocation(
            @Path("apiId") String api_id,
            @Path("cityId") String city_id);

    @POST("users/v3//update_forgot_password/")
    Observable<Response<ResponseBody>> updateForgotPassword(@Body HashMap<String, Object> params);

    /**
     * A POST is used for a listing call, so filters travel in the body map rather than the URL.
     * The reply is parsed into GroceryListResponse.
     */
    @POST("grocery/v4/get_grocery_listV4/")
    Observable<GroceryListResponse> getGroceryListV4(@Body HashMap<String, Object> params);

    /**
     * type selects which subscription view the server returns. createQuickMealSubscription is the
     * write side.
     */
    @GET("quickmenu/v3/get_quick_meal_subscription/")
    Observable<Response<ResponseBody>> getQuickMealSubscription(
            @Query("api_id") String api_id,
            @Query("type") String type);

    /**
     * The reply is parsed into the same OrderHistoryDetailsResponse model as
     * getOrderHistoryDetailsV4, so one screen model can show both.
     */
    @GET("order/pickup/order_history_details_new/")
    Observable<OrderHistoryDetailsResponse> getOrderHistoryDetailsPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * Paging or filter values go in the body. getProTransactionShortDetails is the condensed
     * variant, and it returns SubscriptionProfileResponse.
     */
    @POST("subscription/v1/get_pro_transaction_history")
    Observable<SubscriptionHistoryResponse> getProTransactionHistory(@Body HashMap<String, Object> params);

    /**
     * order_type/ta is fixed in the path, so this call is always sent as order type ta. int
     * quantity is written with toString, so 2 becomes "2". instruction is a path segment: it is
     * percent-encoded, so a space becomes %20, and null throws. parent_id links the nested choice
     * to its parent item.
     */
    @GET("order/pickup/get_nested_choice/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/ta/parent_id/{parentId}")
    Observable<Response<ResponseBody>> getNestedChoicePickupTa(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("instruction") String instruction,
            @Path("parentId") String parent_id);

    /**
     * limit and filter are free strings, and lat and lng position the search. A null value omits
     * its parameter. searchRestaurantsVerticalLimit is the restaurants/v4 counterpart, which has
     * no coordinates.
     */
    @GET("restaurants/pickup/get_search_results_vertical")
    Observable<RestSearchResponse> searchRestaurantsVertical(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("limit") String limit,
            @Query("filter") String filter);

    /**
     * The reply is parsed into LastTransactionResponse. getEasyPointsSummary gives the balance
     * view.
     */
    @GET("users/v3/get_easy_point_transaction/")
    Observable<LastTransactionResponse> getEasyPointTransaction(@Query("api_id") String api_id);

    /**
     * This is a GET that triggers a send on the server. Resubscribing to the Observable sends
     * another code, because every subscription issues a new request.
     */
    @GET("users/v3/send_verifiaction_code")
    Observable<Response<ResponseBody>> sendVerificationCode(@Query("api_id") String api_id);

    /**
     * This lists the saved cars. saveDriveThruCar, updateDriveThruCar, updateDriveThruCarDefault
     * and deleteDriveThruCar change the same records.
     */
    @GET("restaurants/pickup/get_drive_thru/")
    Observable<CarListResponse> getDriveThruCars(@Query("api_id") String api_id);

    /**
     * This reorders a past order into the cart. validatePlaceSimilarOrder checks the same
     * order_id, and placeSimilarOrderPickup is the pickup twin.
     */
    @GET("order/v4/place_similar_order_v1/")
    Observable<Response<ResponseBody>> placeSimilarOrder(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * Unlike applyCouponCode, the result here is the raw body, so the caller parses the coupon
     * outcome itself.
     */
    @POST("grocery/v4/apply_coupon_code/")
    Observable<Response<ResponseBody>> applyGroceryCouponCode(@Body HashMap<String, Object> params);

    /**
     * The option list comes back raw. addCodesReview posts a review and cancelReview withdraws
     * one.
     */
    @GET("codes/v3/get_review_option_list/")
    Observable<Response<ResponseBody>> getReviewOptionList(@Query("api_id") String api_id);

    /**
     * dlocation is the delivery location value. getFavouriteListV2 is the restaurants/v4
     * counterpart with identical parameters and the same FavouriteChoiceResponse type.
     */
    @GET("restaurants/pickup/get_favourite_list_v2")
    Observable<FavouriteChoiceResponse> getFavouriteChoiceList(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation);

    /**
     * The reply is parsed into HomeResponse. getHomeGroceryBanners takes the same three parameters
     * but returns raw.
     */
    @GET("home/v3/get_home_banners_v3")
    Observable<HomeResponse> getHomeBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * This lists grocery orders. getGroceryOrderDetails takes one order_id from this list.
     */
    @GET("grocery/v4/get_order_history/")
    Observable<GroceryOrderHistoryResponse> getGroceryOrderHistory(@Query("api_id") String api_id);

    /**
     * The favourites are returned raw and scoped by api_id only.
     */
    @GET("codes/v3/get_favourite_list/")
    Observable<Response<ResponseBody>> getFavouriteCodesList(@Query("api_id") String api_id);

    /**
     * The only parameter is api_id. The raw reply is left to the caller.
     */
    @GET("restaurants/v4/check_order_restudents/")
    Observable<Response<ResponseBody>> checkOrderRestudents(@Query("api_id") String api_id);

    /**
     * The address to mark as default is named in the body map. getAddressList and getAddressListV2
     * read the result back.
     */
    @POST("users/v3/set_default_address")
    Observable<Response<ResponseBody>> setDefaultAddress(@Body HashMap<String, Object> params);

    /**
     * The reply is parsed into EveryOneFavoriteResponse. getPickupFavouriteRestaurants adds lat
     * and lng for the pickup flow.
     */
    @GET("restaurants/v4/get_favourite_restaurants/")
    Observable<EveryOneFavoriteResponse> getEveryoneFavouriteRestaurants(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * This uses the same path as getDeliveryListFiltered, but sends only dlocation and keywords,
     * so no filter parameters reach the server.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    Observable<RestaurantListResponse> getDeliveryListByKeywords(
            @Query("dlocation") String dlocation,
            @Query("keywords") String keywords);

    /**
     * The body map carries the order and its fulfilment data, and the reply is raw.
     */
    @POST("order/v4/user_set_order_fullfill/")
    Observable<Response<ResponseBody>> setUserFulfillOrder(@Body HashMap<String, Object> params);

    /**
     * The address fields go in the body. setDefaultAddress and deleteAddress act on the stored
     * addresses afterward.
     */
    @POST("users/v3/save_address_v2")
    Observable<Response<ResponseBody>> saveAddress(@Body HashMap<String, Object> params);

    /**
     * This is a GET that deletes. Path placeholders are matched by name: apiId comes first in the
     * signature but last in the URL. saveCodesRestaurant is the inverse.
     */
    @GET("codes/v3/delete_saved_restaurant/id/{restId}/api_id/{apiId}")
    Observable<Response<ResponseBody>> deleteSavedCodesRestaurant(
            @Path("apiId") String api_id,
            @Path("restId") String id);

    /**
     * This uses the same path as the other get_delivery_list_v4 methods. It sends limit and
     * order_sort, so only the chosen sort and page size reach the server.
     */
    @GET("restaurants/v4/get_delivery_list_v4/")
    Observable<RestaurantListResponse> getDeliveryListSorted(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation,
            @Query("limit") String limit,
            @Query("order_sort") String order_sort);

    /**
     * The reply is parsed into TopBannerResponse. getRestBannersPickup is the restaurants/pickup
     * counterpart with the same parameters.
     */
    @GET("restaurants/v4/get_rest_banners_v3")
    Observable<TopBannerResponse> getRestBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * The login fields travel in the body map, and the raw reply is returned for the caller to
     * read the session values from.
     */
    @POST("users/v3/login")
    Observable<Response<ResponseBody>> loginUser(@Body HashMap<String, Object> params);

    /**
     * This verifies a buy-one-get-one code. buyOneGetOneConfirm completes the purchase.
     */
    @POST("codes/v3/buyonegetone_verify/")
    Observable<Response<ResponseBody>> verifyBuyOneGetOne(@Body HashMap<String, Object> params);

    /**
     * This is like searchRestaurantsVertical but without limit. It parses into
     * SearchHorizontalResponse instead of RestSearchResponse.
     */
    @GET("restaurants/pickup/get_search_results_horizontal")
    Observable<SearchHorizontalResponse> searchRestaurantsHorizontal(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("filter") String filter);

    /**
     * The reply is parsed into GroceryCartCountResponse. getRestCartItemCountAll is a
     * grocery-prefixed count that returns raw.
     */
    @GET("grocery/v4/get_cart_count/")
    Observable<GroceryCartCountResponse> getGroceryCartCount(@Query("api_id") String api_id);

    /**
     * The map is String to String. updateFullNameV2 posts the same shape to a newer path.
     */
    @POST("users/v3/update_fullname/")
    Observable<Response<ResponseBody>> updateFullName(@Body HashMap<String, String> params);

    /**
     * The parsed CancelSubscriptionResponse is shared with revokeSubscription.
     */
    @POST("subscription/v1/cancel_subscription_v1")
    Observable<CancelSubscriptionResponse> cancelSubscription(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root. getGiftCardPurchaseCount is the other count under the same
     * prefix.
     */
    @GET("/giftcard/v3/get_count_total_cards/")
    Observable<Response<ResponseBody>> getGiftCardCountTotal(@Query("api_id") String api_id);

    /**
     * This creates the subscription from the body map. getQuickMealSubscription reads it back.
     */
    @POST("quickmenu/v3/create_quick_meal_subscription/")
    Observable<Response<ResponseBody>> createQuickMealSubscription(@Body HashMap<String, Object> params);

    /**
     * This lists one category of a grocery store. getGroceryItemsFilter narrows the same items
     * with brand, price, sort and deal.
     */
    @GET("grocery/v4/get_grocery_items_v2/")
    Observable<GrocerySubCategoryResponse> getGroceryItemsV2(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id);

    /**
     * This returns GroceryCartMultipleResponse, the same type clearGroceryCartV1 returns, so a
     * clear can refresh the same view.
     */
    @GET("grocery/v4/get_multi_cart_summary_v1/")
    Observable<GroceryCartMultipleResponse> getGroceryMultiCartSummary(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * The path starts at the host root.
     */
    @POST("/users/v3/show_payment_card/")
    Observable<Response<ResponseBody>> showPaymentCard(@Body HashMap<String, Object> params);

    /**
     * There are no parameters, so each subscription fetches the same shared list.
     * submitFrequentlyReview posts a chosen review.
     */
    @GET("restaurants/v4/frequently_used_reviews")
    Observable<Response<ResponseBody>> getFrequentlyUsedReviews();

    /**
     * The reply is parsed into ReferralStatusResponse. getReferralCoupon fetches the coupon
     * itself.
     */
    @GET("users/v3/refer_friend_allow")
    Observable<ReferralStatusResponse> checkReferralAllowed(@Query("api_id") String api_id);

    /**
     * int limit is written with toString, so 5 becomes limit=5. A primitive can never be null, so
     * this parameter is always sent.
     */
    @GET("grocery/v4/get_recent_search")
    Observable<Response<ResponseBody>> getGroceryRecentSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit);

    /**
     * This is a GET that deletes one pickup cart entry by cart_id. increasePickupCartItem and
     * decreasePickupCartItem change its quantity instead.
     */
    @GET("order/pickup/remove_cart_item")
    Observable<Response<ResponseBody>> removePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * The food is identified by food_id and menu_id rather than a cart_id. getPickupMenuReduceCart
     * is the pickup twin.
     */
    @GET("order/v4/get_menu_reduce_cart_v2")
    Observable<Response<ResponseBody>> reduceMenuCart(
            @Query("api_id") String api_id,
            @Query("food_id") String food_id,
            @Query("menu_id") String menu_id);

    /**
     * The query id is the restaurant id. The result is parsed into RestaurantReviewsResponse.
     */
    @GET("restaurants/v4/get_rest_reviews")
    Observable<RestaurantReviewsResponse> getRestReviews(
            @Query("id") String rest_id,
            @Query("api_id") String api_id);

    /**
     * This is the pickup counterpart of updateInstruction. The instruction text rides in the body
     * map.
     */
    @POST("order/pickup/update_instruction/")
    Observable<Response<ResponseBody>> updatePickupInstruction(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root, and action and type_id select which themes come back.
     */
    @GET("/giftcard/v3/get_gift_themes/")
    Observable<Response<ResponseBody>> getGiftThemes(
            @Query("api_id") String api_id,
            @Query("action") String action,
            @Query("type_id") String type_id);

    /**
     * A POST is used for a summary fetch, so its selectors go in the body map.
     */
    @POST("grocery/v4/get_cart_summary/")
    Observable<Response<ResponseBody>> getGrocerySummary(@Body HashMap<String, Object> params);

    /**
     * Doubles are written with String.valueOf, so 25.2 becomes "25.2". Very small values switch to
     * exponent form: 0.0001 becomes "1.0E-4". Primitives are never null, so both coordinates are
     * always sent.
     */
    @GET("restaurants/v4/get_locations_v3/")
    Observable<Response<ResponseBody>> getLocations(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("api_id") String api_id);

    /**
     * Nine query values shape the totals, and any null one is left out of the URL. For example, a
     * null coupon_id sends no coupon parameter. donation_amount and tip_amount are strings
     * formatted by the caller. getCartDetailsV1 is the order/v4 twin with the same nine
     * parameters.
     */
    @GET("order/pickup/get_cart_details_v1")
    Observable<RestaurantCartDetailsResponse> getPickupCartDetails(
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
     * product_type tells the server which kind of product the product_id refers to. The reply is
     * raw.
     */
    @GET("codes/v3/product_details/")
    Observable<Response<ResponseBody>> getProductDetails(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id,
            @Query("product_id") String product_id,
            @Query("product_type") String product_type);

    /**
     * Paging or filter values go in the body map. getPickupRecentOrders is the pickup counterpart
     * with the same RecentOrderResponse type.
     */
    @POST("order/v4/recent_orders_v1/")
    Observable<RecentOrderResponse> getRecentOrders(@Body HashMap<String, Object> params);

    /**
     * The reply is parsed into GroceryCartInfoResponse, the same type decreaseGroceryCartItem
     * returns.
     */
    @POST("grocery/v4/remove_cart_items/")
    Observable<GroceryCartInfoResponse> removeGroceryCartItems(@Body HashMap<String, Object> params);

    /**
     * Three path segments are all required, since a null one throws before sending.
     * getPickupRestMenuV2Lat adds lat and lng segments for pickup.
     */
    @GET("restaurants/v4/get_rest_menu_v2/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}")
    Observable<RestaurantMenuResponse> getRestaurantMenuV2(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocation_id,
            @Path("apiId") String api_id);

    /**
     * Note the argument order: grocery_id, location_id, then api_id. Callers passing positional
     * values must follow it.
     */
    @GET("grocery/v4/get_grocery_details/")
    Observable<Response<ResponseBody>> getGroceryDetails(
            @Query("grocery_id") String grocery_id,
            @Query("location_id") String location_id,
            @Query("api_id") String api_id);

    /**
     * The reply is raw, so the caller must read any epp_transaction_id from it to pass to
     * removeEasyPointsV4 later.
     */
    @POST("order/v4/apply_easy_points/")
    Observable<Response<ResponseBody>> applyEasyPoints(@Body HashMap<String, Object> params);

    /**
     * The parsed ConfirmOrderResponse is shared with confirmOrderPickup.
     */
    @POST("order/v4/confirm_order_v4")
    Observable<ConfirmOrderResponse> confirmOrderV4(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root. checkoutGiftCard is a separate step under the same prefix.
     */
    @POST("/giftcard/v3/confirm_order_v2/")
    Observable<Response<ResponseBody>> confirmGiftCardOrder(@Body HashMap<String, Object> params);

    /**
     * This returns SubscriptionProfileResponse rather than the history type used by
     * getProTransactionHistory.
     */
    @POST("subscription/v1/get_pro_trans_history_short_details")
    Observable<SubscriptionProfileResponse> getProTransactionShortDetails(@Body HashMap<String, Object> params);

    /**
     * This has the same parameters as getHomeBanners, but the grocery banners come back as a raw
     * body.
     */
    @GET("home/v3/get_home_grocery_banners")
    Observable<Response<ResponseBody>> getHomeGroceryBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * This checks the order_id before placeSimilarOrder is used with it.
     * validatePlaceSimilarOrderPickup does the same for pickup.
     */
    @GET("order/v4/place_similar_order_validate/")
    Observable<Response<ResponseBody>> validatePlaceSimilarOrder(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * The item to decrease is named in the body map. The reply is parsed into
     * GroceryCartInfoResponse.
     */
    @POST("grocery/v4/decrease_cart_item/")
    Observable<GroceryCartInfoResponse> decreaseGroceryCartItem(@Body HashMap<String, Object> params);

    /**
     * This mixes a body and a path value: menu_id fills the URL segment while the rest goes in the
     * map. A null menu_id throws before sending.
     */
    @POST("order/v4/continue_to_cart_v1/menu_id/{menuId}")
    Observable<Response<ResponseBody>> continueToCartV1(
            @Body HashMap<String, Object> params,
            @Path("menuId") String menu_id);

    /**
     * master_id picks the shopping list whose items are returned. getGroceryShoppingItemListSearch
     * adds grocery_id to the same query.
     */
    @GET("grocery/v4/get_grocery_shopping_item_list/")
    Observable<Response<ResponseBody>> getGroceryShoppingItemList(
            @Query("api_id") String api_id,
            @Query("master_id") String master_id);

    /**
     * The body accepts any Map implementation, not only HashMap. verifyDiscountVoucher is the
     * matching check step.
     */
    @POST("codes/v3/discount_voucher_confirm_order/")
    Observable<Response<ResponseBody>> confirmDiscountVoucherOrder(@Body Map<String, Object> params);

    /**
     * order_type selects which pickup orders are listed. getOrderHistoryDetailsPickup fetches one
     * order from the list.
     */
    @GET("order/pickup/order_history/")
    Observable<RestaurantOrderHistoryResponse> getPickupOrderHistory(
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    /**
     * The path starts at the host root. confirmCharityOrder completes the order begun here.
     */
    @POST("/charities/v3/checkout/")
    Observable<Response<ResponseBody>> checkoutCharity(@Body HashMap<String, Object> params);

    /**
     * This adds an item to the quick-menu cart. The increase, decrease and remove calls then act
     * on the returned quick_menu_cart_id.
     */
    @POST("quickmenu/v3/add_to_quickmenu_cart/")
    Observable<Response<ResponseBody>> addToQuickMenuCart(@Body HashMap<String, Object> params);

    /**
     * The quick-menu cart is scoped to a delivery location by dlocation_id.
     */
    @GET("quickmenu/v3/get_quickmenu_cart_details/")
    Observable<Response<ResponseBody>> getQuickMenuCartDetails(
            @Query("api_id") String api_id,
            @Query("dlocation_id") String dlocation_id);

    /**
     * This is the same path as uploadGiftCardInfo but with no file part. Each map key becomes a
     * form part name.
     */
    @Multipart
    @POST("/giftcard/v3/informations/")
    Observable<Response<ResponseBody>> uploadGiftCardParts(
            @PartMap HashMap<String, RequestBody> values);

    /**
     * rest_id narrows the list to the addresses relevant to one restaurant. getAddressList omits
     * it.
     */
    @GET("users/v3/get_address_list_v2")
    Observable<UserAddressResponse> getAddressListV2(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    /**
     * This returns the same OrderHistoryDetailsResponse type as the pickup details call.
     */
    @GET("order/v4/order_history_details_new/")
    Observable<OrderHistoryDetailsResponse> getOrderHistoryDetailsV4(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * This is the restaurants/v4 horizontal search. Unlike searchRestaurantsHorizontal, the reply
     * is raw.
     */
    @GET("restaurants/v4/get_search_results_horizontal")
    Observable<Response<ResponseBody>> searchRestaurantsHorizontalFiltered(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("filter") String filter);

    /**
     * This returns the same RestaurantDetailsResponse as getRestaurantInfo, so one model serves
     * both flows.
     */
    @GET("restaurants/pickup/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    Observable<RestaurantDetailsResponse> getPickupRestInfo(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocationId);

    /**
     * Only the delivery location is sent. getAllCuisines shares the same FilterResponse type.
     */
    @GET("search/v3/get_all_food_type")
    Observable<FilterResponse> getAllFoodTypes(@Query("dlocation_id") String dlocation_id);

    /**
     * The entries to remove are named in the body map.
     */
    @POST("quickmenu/v3/quickmenu_remove_cart_items/")
    Observable<Response<ResponseBody>> removeQuickMenuCartItems(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root.
     */
    @GET("/charities/v3/charity_packages_list/")
    Observable<Response<ResponseBody>> getCharityPackages(@Query("api_id") String api_id);

    /**
     * There are no parameters, so every subscription fetches the same text.
     */
    @GET("search/v3/get_about_us_text/")
    Observable<Response<ResponseBody>> getAboutUsText();

    /**
     * This is the body-based increase call. increaseQuickMenuCartItemCount increments by cart id
     * in the query instead.
     */
    @POST("quickmenu/v3/quickmenu_increase_cart_item/")
    Observable<Response<ResponseBody>> increaseQuickMenuCartItem(@Body HashMap<String, Object> params);

    /**
     * This is a Call with a String-only body, and it is not sent until execute() or enqueue().
     */
    @POST("users/v3/set_current_city/")
    Call<ResponseBody> setCurrentCity(@Body HashMap<String, String> params);

    /**
     * rest_id narrows the pending reviews to one restaurant.
     */
    @GET("codes/v3/get_pending_reviews/")
    Observable<Response<ResponseBody>> getPendingReviews(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    /**
     * This removes points previously applied with applyEasyPoints, identified by
     * epp_transaction_id.
     */
    @GET("order/v4/remove_easy_points")
    Observable<Response<ResponseBody>> removeEasyPointsV4(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    /**
     * The car's fields go in the body map. getDriveThruCars lists the saved ones.
     */
    @POST("restaurants/pickup/save_drive_thru_car")
    Observable<Response<ResponseBody>> saveDriveThruCar(@Body HashMap<String, Object> params);

    /**
     * This is a GET that increments one pickup cart line by cart_id.
     */
    @GET("order/pickup/increase_cart_item")
    Observable<Response<ResponseBody>> increasePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * This is the pickup counterpart of removeEasyPointsV4. The transaction id comes from
     * applyPickupEasyPoints.
     */
    @GET("order/pickup/remove_easy_points")
    Observable<Response<ResponseBody>> removePickupEasyPoints(
            @Query("api_id") String api_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    /**
     * There are no parameters, and the reply is parsed into FilterListResponse, the type shared by
     * the other sort list calls.
     */
    @GET("codes/v3/get_delivery_sort_list")
    Observable<FilterListResponse> getDeliverySortList();

    /**
     * Placeholders are matched by name, not by order: branch_id comes before instruction in the
     * signature but after it in the URL. order_type/ta is fixed. quantity 3 is written as "3", and
     * instruction is percent-encoded into its segment. Any null path value throws.
     */
    @GET("order/pickup/add_to_cart_v2/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/ta/branch_id/{branchId}")
    Observable<Response<ResponseBody>> addToCartV2Pickup(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("branchId") String branch_id,
            @Path("instruction") String instruction);

    /**
     * This moves the grocery selection into the cart. The item data is in the body map.
     */
    @POST("grocery/v4/continue_to_cart/")
    Observable<Response<ResponseBody>> continueToGroceryCart(@Body HashMap<String, Object> params);

    /**
     * Banners are scoped by grocery_id.
     */
    @GET("grocery/v4/get_grocery_banner_list/")
    Observable<Response<ResponseBody>> getGroceryBannerList(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id);

    /**
     * The path starts at the host root.
     */
    @GET("/giftcard/v3/get_count_giftcard_purchase/")
    Observable<Response<ResponseBody>> getGiftCardPurchaseCount(@Query("api_id") String api_id);

    /**
     * This is a Call with a String-only body. The caller must close the ResponseBody.
     */
    @POST("restaurants/v4/url_pattern/")
    Call<ResponseBody> getUrlPattern(@Body HashMap<String, String> params);

    /**
     * The reply is parsed into CancelBenefitsResponse, the benefits shown around cancellation.
     */
    @GET("subscription/v1/get_pro_benefit_details")
    Observable<CancelBenefitsResponse> getProBenefitDetails(@Query("api_id") String api_id);

    /**
     * The leading slash resolves this path from the host root.
     */
    @GET("/subscription/v1/get_pro_terms_and_condition")
    Observable<Response<ResponseBody>> getProTermsAndConditions(@Query("api_id") String api_id);

    /**
     * This shares RecentOrderResponse with getRecentOrders.
     */
    @POST("order/pickup/recent_orders/")
    Observable<RecentOrderResponse> getPickupRecentOrders(@Body HashMap<String, Object> params);

    /**
     * This shares FilterResponse with getAllFoodTypes.
     */
    @GET("search/v3/get_all_cuisines")
    Observable<FilterResponse> getAllCuisines(@Query("dlocation_id") String dlocation_id);

    /**
     * Four placeholders are bound by name. apiId comes first in the signature but third in the
     * URL, and a null argument throws.
     */
    @GET("codes/v3/get_codes_rest_details_v1/rest_id/{restId}/branch_id/{branchId}/api_id/{apiId}/location_id/{locationId}")
    Observable<Response<ResponseBody>> getCodesRestDetails(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId,
            @Path("locationId") String location_id);

    /**
     * The reply is raw. Any epp_transaction_id in it is what removePickupEasyPoints needs later.
     */
    @POST("order/pickup/apply_easy_points/")
    Observable<Response<ResponseBody>> applyPickupEasyPoints(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root.
     */
    @POST("/giftcard/v3/my_order_summery/")
    Observable<Response<ResponseBody>> getGiftCardOrderSummary(@Body HashMap<String, Object> params);

    /**
     * Like getSavedRestaurantsPickup, dlocation_id comes before api_id in the signature.
     */
    @GET("restaurants/v4/get_saved_restaurants_v2/")
    Observable<FavRestaurantResponse> getSavedRestaurantsV2(
            @Query("dlocation_id") String dlocation_id,
            @Query("api_id") String api_id);

    /**
     * date is sent as a string in whatever format the caller builds. type and location select the
     * menu.
     */
    @GET("quickmenu/v3/get_quick_menu_list/")
    Observable<Response<ResponseBody>> getQuickMenuList(
            @Query("api_id") String api_id,
            @Query("type") String type,
            @Query("location") String location,
            @Query("date") String date);

    /**
     * This is a GET that deletes. Its placeholders are in the opposite order from
     * saveRestaurant's, and the binding is by name either way.
     */
    @GET("restaurants/v4/delete_saved_restaurant/id/{restaurantId}/api_id/{apiId}")
    Observable<Response<ResponseBody>> deleteSavedRestaurant(
            @Path("restaurantId") String id,
            @Path("apiId") String api_id);

    /**
     * The body accepts any Map with String values.
     */
    @POST("users/v3/update_email/")
    Observable<Response<ResponseBody>> updateEmail(@Body Map<String, String> params);

    /**
     * The car being updated is identified inside the body map.
     */
    @POST("restaurants/pickup/update_drive_thru_car")
    Observable<Response<ResponseBody>> updateDriveThruCar(@Body HashMap<String, Object> params);

    /**
     * The social sign-in fields travel in the body map.
     */
    @POST("users/v3/socio_login/")
    Observable<Response<ResponseBody>> socioLogin(@Body HashMap<String, Object> params);

    /**
     * The chosen review from getFrequentlyUsedReviews goes in the body.
     */
    @POST("restaurants/v4/submit_frequently_review_v1")
    Observable<Response<ResponseBody>> submitFrequentlyReview(@Body HashMap<String, Object> params);

    /**
     * This is a GET that clears one grocery cart and returns the refreshed
     * GroceryCartMultipleResponse.
     */
    @GET("grocery/v4/clear_grocery_cart_v1/")
    Observable<GroceryCartMultipleResponse> clearGroceryCartV1(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id);

    /**
     * Note the order: loc_id, term, then api_id.
     */
    @GET("grocery/v4/get_grocery_by_term/")
    Observable<Response<ResponseBody>> getGroceryByTerm(
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("api_id") String api_id);

    /**
     * There are no parameters. This is the restaurants/v4 twin of getPickupDeliverySortList.
     */
    @GET("restaurants/v4/get_delivery_sort_list")
    Observable<FilterListResponse> getDeliverySortListRestaurants();

    /**
     * This has the same return type as getAddressListV2, but it is not narrowed by restaurant.
     */
    @GET("users/v3/get_address_list")
    Observable<UserAddressResponse> getAddressList(@Query("api_id") String api_id);

    /**
     * The chosen reason from getTrashUserReasons goes in the body. Both calls use
     * DeleteUserReasonResponse.
     */
    @POST("users/v3/trash_user_account")
    Observable<DeleteUserReasonResponse> trashUserAccount(@Body HashMap<String, Object> params);

    /**
     * Only grocery_id is sent, and no api_id is included.
     */
    @GET("grocery/v4/get_item_categories/")
    Observable<GroceryMainCategoryResponse> getGroceryItemCategories(@Query("grocery_id") String grocery_id);

    /**
     * This is a Call that waits for execute() or enqueue(). device_id tells the server which
     * device's session to end.
     */
    @GET("users/v3/userLogout/")
    Call<ResponseBody> userLogout(@Query("api_id") String api_id,
            @Query("device_id") String device_id);

    /**
     * This is the pickup twin of getCartItemDetails, with the same three parameters.
     */
    @GET("order/pickup/get_cart_item_details")
    Observable<RestCartItemResponse> getCartItemDetailsPickup(
            @Query("restaurant_id") String restaurant_id,
            @Query("api_id") String api_id,
            @Query("order_type") String order_type);

    /**
     * search_item is the free-text query. A null value omits it.
     */
    @GET("grocery/v4/get_grocery_items_search/")
    Observable<GrocerySearchResponse> getGroceryItemsSearch(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("search_item") String search_item);

    /**
     * This is like searchRestaurantsVertical but without lat and lng.
     */
    @GET("restaurants/v4/get_search_results_vertical")
    Observable<RestSearchResponse> searchRestaurantsVerticalLimit(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term,
            @Query("limit") String limit,
            @Query("filter") String filter);

    /**
     * There are no parameters. It is the pickup sort list.
     */
    @GET("restaurants/pickup/get_delivery_sort_list")
    Observable<FilterListResponse> getPickupDeliverySortList();

    /**
     * encoded = true means keys and values go into the URL exactly as given, so the caller must
     * percent-encode them. For example, a value with a space must be passed as "a%20b". A null key
     * or value makes Retrofit throw. Another method of this interface hits the same path with an
     * unencoded map.
     */
    @GET("codes/v3/get_codes_restaurants/")
    Observable<Response<ResponseBody>> getCodesRestaurants(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    /**
     * This is the inverse of increaseQuickMenuCartItemCount, with the same two parameters.
     */
    @GET("quickmenu/v3/quickmenu_decrease_cart_item_count/")
    Observable<Response<ResponseBody>> decreaseQuickMenuCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * The review to cancel is named in the body map.
     */
    @POST("codes/v3/cancel_review/")
    Observable<Response<ResponseBody>> cancelReview(@Body HashMap<String, Object> params);

    /**
     * This is a GET that increments one order/v4 cart line. decreaseCartItem and removeCartItemV4
     * take the same parameters.
     */
    @GET("order/v4/increase_cart_item")
    Observable<Response<ResponseBody>> increaseCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * limit is a primitive int and is always sent. type picks which searches are returned.
     */
    @GET("home/v3/get_recent_search")
    Observable<Response<ResponseBody>> getHomeRecentSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit,
            @Query("type") String type);

    /**
     * This is a Call with no parameters, so every execution fetches the same list.
     */
    @GET("users/v3/get_city")
    Call<ResponseBody> getCity();

    /**
     * This is a GET that removes the whole quick-menu cart named by quick_menu_cart_id.
     */
    @GET("quickmenu/v3/remove_quickmenu_cart/")
    Observable<Response<ResponseBody>> removeQuickMenuCart(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * The reply is parsed into OffersResponse. getPickupDiscountBanners is the pickup counterpart.
     */
    @GET("restaurants/v4/get_discount_banners")
    Observable<OffersResponse> getDiscountBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * This confirms the quick-buy flow. The related cart counts use the quickbuy_*_cart_item_count
     * paths.
     */
    @POST("quickmenu/v3/quick_buy_confirm_order/")
    Observable<Response<ResponseBody>> quickBuyConfirmOrder(@Body HashMap<String, Object> params);

    /**
     * This is the delivery twin of getNestedChoicePickupTa, with order_type/hd fixed in the path.
     * The same rules apply: a null path value throws and instruction is percent-encoded.
     */
    @GET("order/v4/get_nested_choice/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/hd/parent_id/{parentId}")
    Observable<Response<ResponseBody>> getNestedChoiceDelivery(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("instruction") String instruction,
            @Path("parentId") String parent_id);

    /**
     * The held order to release is named in the body map.
     */
    @POST("order/v4/user_remove_hold_order/")
    Observable<Response<ResponseBody>> removeHoldOrder(@Body HashMap<String, Object> params);

    /**
     * This reads the saved customizer entries. saveCustomizer, removeCustomizer and
     * orderCustomizer change them.
     */
    @GET("customizer/v2/get_customizer")
    Observable<Response<ResponseBody>> getCustomizer(@Query("api_id") String api_id);

    /**
     * The reply is parsed into SubscriptionResponse.
     */
    @GET("subscription/v1/get_subscription")
    Observable<SubscriptionResponse> getSubscription(@Query("api_id") String api_id);

    /**
     * This adds lat and lng to the filter set used by getDeliveryListFiltered. Array parameters
     * repeat once per element.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    Observable<RestaurantListResponse> getPickupDeliveryListFiltered(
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

    /**
     * The body is String-only, so the old and new values must already be text.
     */
    @POST("users/v3/change_password/")
    Observable<Response<ResponseBody>> changePassword(@Body HashMap<String, String> params);

    /**
     * This is the pickup counterpart of checkHomeOrderV4.
     */
    @GET("order/pickup/home_order_check")
    Observable<Response<ResponseBody>> checkHomeOrder(@Query("api_id") String api_id);

    /**
     * The path starts at the host root.
     */
    @POST("/customizer/v2/save_customizer/")
    Observable<Response<ResponseBody>> saveCustomizer(@Body HashMap<String, Object> params);

    /**
     * The review fields go in the body map.
     */
    @POST("codes/v3/add_codes_review/")
    Observable<Response<ResponseBody>> addCodesReview(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root, and paging values go in the body.
     */
    @POST("/giftcard/v3/my_order_history/")
    Observable<Response<ResponseBody>> getGiftCardOrderHistory(@Body HashMap<String, Object> params);

    /**
     * The path starts at the host root.
     */
    @POST("/charities/v3/confirm_order/")
    Observable<Response<ResponseBody>> confirmCharityOrder(@Body HashMap<String, Object> params);

    /**
     * This is a GET that decrements one order/v4 cart line by cart_id.
     */
    @GET("order/v4/decrease_cart_item")
    Observable<Response<ResponseBody>> decreaseCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * This has the same String-only body shape as updateFullName, on a newer path.
     */
    @POST("users/v3/update_fullname_V2/")
    Observable<Response<ResponseBody>> updateFullNameV2(@Body HashMap<String, String> params);

    /**
     * This is the older verify path. verifyRegisterMobile is the V2 variant with the same body
     * type.
     */
    @POST("users/v3/verify_register_mobile/")
    Observable<Response<ResponseBody>> verifyRegisterMobileCode(@Body HashMap<String, String> params);

    /**
     * order_id comes from getGroceryOrderHistory.
     */
    @GET("grocery/v4/get_order_history_details/")
    Observable<GroceryOrderDetailsResponse> getGroceryOrderDetails(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * app_version is sent as a string so the server can see which client is logging in.
     */
    @GET("users/v3/login_pass")
    Observable<Response<ResponseBody>> loginPass(
            @Query("api_id") String api_id,
            @Query("device_id") String device_id,
            @Query("app_version") String app_version);

    /**
     * The saved cards are returned raw.
     */
    @GET("users/v3/get_saved_cards")
    Observable<Response<ResponseBody>> getSavedCards(@Query("api_id") String api_id);

    /**
     * This shares SubscriptionSuccessResponse with confirmSubscriptionOrder.
     */
    @POST("subscription/v1/renew_order")
    Observable<SubscriptionSuccessResponse> renewSubscriptionOrder(@Body HashMap<String, Object> params);

    /**
     * This is the older path next to registerMobileV3, with the same String map body.
     */
    @POST("users/v3/register_mobile/")
    Observable<Response<ResponseBody>> registerMobile(@Body HashMap<String, String> params);

    /**
     * The quick-menu purchase fields go in the body map.
     */
    @POST("quickmenu/v3/quick_menu_buy/")
    Observable<Response<ResponseBody>> quickMenuBuy(@Body HashMap<String, Object> params);

    /**
     * This starts the reset flow. validatePasswordResetOtp checks the code sent.
     */
    @POST("users/v3/send_password_reset_code_v1/")
    Observable<Response<ResponseBody>> sendPasswordResetCode(@Body HashMap<String, Object> params);

    /**
     * This has the same parameters and return type as getCouponCodeList, under order/pickup.
     */
    @GET("order/pickup/get_coupon_code/")
    Observable<RestaurantCouponResponse> getPickupCouponCode(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("city_id") String city_id);

    /**
     * This is a GET that deletes an address. It returns the refreshed UserAddressResponse.
     */
    @GET("users/v3/delete_address")
    Observable<UserAddressResponse> deleteAddress(
            @Query("api_id") String api_id,
            @Query("address_id") String address_id);

    /**
     * This is a Call with a String-only body, sent only on execute() or enqueue().
     */
    @POST("users/v3/set_current_location/")
    Call<ResponseBody> setCurrentLocation(@Body HashMap<String, String> params);

    /**
     * This is a GET that removes a grocery cart entry by cart_id.
     */
    @GET("grocery/v4/remove_items_cart/")
    Observable<Response<ResponseBody>> removeGroceryItemsCart(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * This returns the same ContactDetailsResponse as getUserDetails.
     */
    @GET("users/v3/get_user_details_checkout")
    Observable<ContactDetailsResponse> getUserDetailsCheckout(@Query("api_id") String api_id);

    /**
     * This is the inverse of decreaseGroceryCartItemCount, with the same parameters.
     */
    @GET("grocery/v4/increase_cart_item_count/")
    Observable<Response<ResponseBody>> increaseGroceryCartItemCount(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * The grocery item and quantity go in the body map.
     */
    @POST("grocery/v4/add_to_cart_v2/")
    Observable<Response<ResponseBody>> addToGroceryCartV2(@Body HashMap<String, Object> params);

    /**
     * The String map carries the reset code to be checked.
     */
    @POST("users/v3/validate_password_reset_otp/")
    Observable<Response<ResponseBody>> validatePasswordResetOtp(@Body HashMap<String, String> params);

    /**
     * This is the body-based decrease. decreaseQuickMenuCartItemCount uses the query form.
     */
    @POST("quickmenu/v3/quickmenu_decrease_cart_item/")
    Observable<Response<ResponseBody>> decreaseQuickMenuCartItem(@Body HashMap<String, Object> params);

    /**
     * This shares CancelSubscriptionResponse with cancelSubscription.
     */
    @POST("subscription/v1/revoke_subscription")
    Observable<CancelSubscriptionResponse> revokeSubscription(@Body HashMap<String, Object> params);

    /**
     * redeem_amount is a string formatted by the caller. redeemTopupCodes performs the redemption
     * itself.
     */
    @GET("codes/v3/topup_codes_check_balance/")
    Observable<Response<ResponseBody>> checkTopupBalance(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id,
            @Query("branch_id") String branch_id,
            @Query("redeem_amount") String redeem_amount);

    /**
     * All five values are path segments and none may be null. lat and lng are strings, inserted
     * after percent-encoding.
     */
    @GET("restaurants/pickup/get_rest_menu_v2/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}/lat/{lat}/lng/{lng}")
    Observable<RestaurantMenuResponse> getPickupRestMenuV2Lat(
            @Path("restaurantId") String rest_id,
            @Path("locationId") String dlocation_id,
            @Path("apiId") String api_id,
            @Path("lat") String lat,
            @Path("lng") String lng);

    /**
     * This is the restaurants/v4 twin of getFavouriteChoiceList.
     */
    @GET("restaurants/v4/get_favourite_list_v2")
    Observable<FavouriteChoiceResponse> getFavouriteListV2(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation);

    /**
     * This is the pickup twin of clearCartResponse, with the same four query values.
     */
    @GET("order/pickup/clear_cart")
    Observable<Response<ResponseBody>> clearPickupCart(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);

    /**
     * The reply is parsed into ConfirmGroceryOrderResponse.
     */
    @POST("grocery/v4/confirm_order_V2")
    Observable<ConfirmGroceryOrderResponse> confirmGroceryOrderV2(@Body HashMap<String, Object> params);

    /**
     * This is the order/v4 twin of getPickupRestCartItemCount.
     */
    @GET("order/v4/get_rest_cart_item_count_new")
    Observable<RestaurantCartResponse> getRestCartItemCountNew(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("branch_id") String branch_id);

    /**
     * Placeholders are bound by name. branch_id precedes instruction in the signature but follows
     * it in the URL. order_type/hd is fixed, quantity 1 is written as "1", and null path values
     * throw.
     */
    @GET("order/v4/add_to_cart_v3/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/hd/branch_id/{branchId}")
    Observable<Response<ResponseBody>> addToCartV3Delivery(
            @Path("apiId") String api_id,
            @Path("locationId") String dlocation_id,
            @Path("foodId") String food_id,
            @Path("quantity") int quantity,
            @Path("menuId") String menu_id,
            @Path("branchId") String branch_id,
            @Path("instruction") String instruction);

    /**
     * The order to check is named in the body map. getUserCancelReasons and cancelUserOrder are
     * the related calls.
     */
    @POST("order/v4/user_cancel_check/")
    Observable<Response<ResponseBody>> checkUserCancel(@Body HashMap<String, Object> params);

    /**
     * This is the quick-buy counterpart of decreaseQuickMenuCartItemCount.
     */
    @GET("quickmenu/v3/quickbuy_decrease_cart_item_count/")
    Observable<Response<ResponseBody>> decreaseQuickBuyCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * A null coupon_id or epp_transaction_id is left out, so totals are computed without that
     * discount.
     */
    @GET("grocery/v4/get_cart_detailsV3/")
    Observable<Response<ResponseBody>> getGroceryCartDetailsV3(
            @Query("api_id") String api_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("grocery_id") String grocery_id,
            @Query("coupon_id") String coupon_id,
            @Query("epp_transaction_id") String epp_transaction_id);

    /**
     * The car to make default is named in the body map.
     */
    @POST("restaurants/pickup/update_drive_thru_car_default")
    Observable<Response<ResponseBody>> updateDriveThruCarDefault(@Body HashMap<String, Object> params);

    /**
     * This has the same parameters and type as getRestBanners.
     */
    @GET("restaurants/pickup/get_rest_banners")
    Observable<TopBannerResponse> getRestBannersPickup(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * This is the inverse of decreaseQuickBuyCartItemCount.
     */
    @GET("quickmenu/v3/quickbuy_increase_cart_item_count/")
    Observable<Response<ResponseBody>> increaseQuickBuyCartItemCount(
            @Query("api_id") String api_id,
            @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * This returns the same ContactDetailsResponse as getUserDetailsCheckout.
     */
    @GET("users/v3/get_user_details")
    Observable<ContactDetailsResponse> getUserDetails(@Query("api_id") String api_id);

    /**
     * This shares ApplyCouponResponse with applyCouponCode.
     */
    @POST("order/pickup/apply_coupon_code/")
    Observable<ApplyCouponResponse> applyPickupCouponCode(@Body HashMap<String, Object> params);

    /**
     * The fields for continuing without an account go in the body map.
     */
    @POST("users/v3/skip_login")
    Observable<Response<ResponseBody>> skipLogin(@Body HashMap<String, Object> params);

    /**
     * This is the pickup twin of getFavouriteBrands.
     */
    @GET("restaurants/pickup/get_favourite_brands")
    Observable<BrandsResponse> getPickupFavouriteBrands(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id);

    /**
     * The list to clear is named in the body map.
     */
    @POST("grocery/v4/clear_grocery_shopping_list")
    Observable<Response<ResponseBody>> clearGroceryShoppingList(@Body HashMap<String, Object> params);

    /**
     * lat and lng are strings passed verbatim. A null one omits that parameter.
     */
    @GET("restaurants/pickup/get_favourite_restaurants/")
    Observable<EveryOneFavoriteResponse> getPickupFavouriteRestaurants(
            @Query("api_id") String api_id,
            @Query("location_id") String location_id,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * This is a GET that decrements one pickup cart line by cart_id.
     */
    @GET("order/pickup/decrease_cart_item")
    Observable<Response<ResponseBody>> decreasePickupCartItem(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * This is the order/v4 counterpart of updatePickupInstruction.
     */
    @POST("order/v4/update_instruction/")
    Observable<Response<ResponseBody>> updateInstruction(@Body HashMap<String, Object> params);

    /**
     * This reuses RestaurantCouponResponse for grocery coupons. applyGroceryCouponCode submits
     * one.
     */
    @GET("grocery/v4/get_coupon_code")
    Observable<RestaurantCouponResponse> getGroceryCouponCode(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("city_id") String city_id);

    /**
     * This is sent as application/x-www-form-urlencoded, not as JSON. Each map value is written
     * with its string form, and a null key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("customizer/v2/order_customizer")
    Observable<Response<ResponseBody>> orderCustomizer(@FieldMap HashMap<String, Object> params);

    /**
     * This is the order/v4 twin of getPickupCartDetails. Null values such as coupon_id are omitted
     * from the URL.
     */
    @GET("order/v4/get_cart_details_v1")
    Observable<RestaurantCartDetailsResponse> getCartDetailsV1(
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
     * limit is a primitive int and is always sent.
     */
    @GET("codes/v3/get_recent_search")
    Observable<Response<ResponseBody>> getRecentCodesSearch(
            @Query("api_id") String api_id,
            @Query("limit") int limit,
            @Query("type") String type,
            @Query("city_id") String city_id);

    /**
     * This takes city rather than city_id, unlike most calls here.
     */
    @GET("codes/v3/get_saved_restaurants/")
    Observable<Response<ResponseBody>> getCodesSavedRestaurants(
            @Query("city") String city,
            @Query("api_id") String api_id);

    /**
     * The reply is parsed into EasyPointsResponse.
     */
    @GET("users/v3/get_easy_points_summary/")
    Observable<EasyPointsResponse> getEasyPointsSummary(@Query("api_id") String api_id);

    /**
     * The history is returned raw.
     */
    @GET("codes/v3/get_topup_transaction_history/")
    Observable<Response<ResponseBody>> getTopupTransactionHistory(@Query("api_id") String api_id);

    /**
     * There are no parameters, and the result is FilterListResponse.
     */
    @GET("restaurants/pickup/get_search_filter_keywords")
    Observable<FilterListResponse> getSearchFilterKeywordsPickup();

    /**
     * This is the pickup twin of validatePlaceSimilarOrder.
     */
    @GET("order/pickup/place_similar_order_validate/")
    Observable<Response<ResponseBody>> validatePlaceSimilarOrderPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * This is the order/v4 counterpart of checkHomeOrder.
     */
    @GET("order/v4/home_order_check")
    Observable<Response<ResponseBody>> checkHomeOrderV4(@Query("api_id") String api_id);

    /**
     * This completes the flow begun by verifyBuyOneGetOne.
     */
    @POST("codes/v3/buyonegetone_confirm/")
    Observable<Response<ResponseBody>> buyOneGetOneConfirm(@Body HashMap<String, Object> params);

    /**
     * The body accepts any Map implementation.
     */
    @POST("users/v3/set_defualt_card")
    Observable<Response<ResponseBody>> setDefaultCard(@Body Map<String, Object> params);

    /**
     * encoded = true: keys and values are inserted as given, so the caller must percent-encode
     * them. A null entry throws.
     */
    @GET("codes/v3/get_codes_banners/")
    Observable<Response<ResponseBody>> getCodesBanners(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    /**
     * This has the same encoded QueryMap rules as getCodesBanners.
     */
    @GET("codes/v3/get_codes_favourite_brands/")
    Observable<Response<ResponseBody>> getCodesFavouriteBrands(
            @QueryMap(encoded = true) HashMap<String, String> queryParams);

    /**
     * This lists the master shopping lists whose ids feed getGroceryShoppingItemList.
     */
    @GET("grocery/v4/get_grocery_shopping_master_list/")
    Observable<Response<ResponseBody>> getGroceryShoppingMasterList(@Query("api_id") String api_id);

    /**
     * This is a GET that saves. It is the inverse of deleteSavedRestaurant, and placeholders are
     * bound by name.
     */
    @GET("restaurants/v4/save_restaurant/id/{restaurantId}/api_id/{apiId}/dlocation_id/{locId}")
    Observable<Response<ResponseBody>> saveRestaurant(
            @Path("restaurantId") String id,
            @Path("apiId") String api_id,
            @Path("locId") String loc_id);

    /**
     * This is the pickup twin of continueToCartV1. menu_id fills the path and must not be null.
     */
    @POST("order/pickup/continue_to_cart_v1/menu_id/{menuId}")
    Observable<Response<ResponseBody>> continueToPickupCart(
            @Body HashMap<String, Object> params,
            @Path("menuId") String menu_id);

    /**
     * This is the same path as getGroceryItemsFilter plus shop_list_id. A null shop_list_id leaves
     * the request the same as the shorter call's.
     */
    @GET("grocery/v4/get_grocery_items_filter/")
    Observable<GrocerySubCategoryResponse> getGroceryItemsFilterList(
            @Query("api_id") String api_id,
            @Query("grocery_id") String grocery_id,
            @Query("category_id") String category_id,
            @Query("price") String price,
            @Query("shop_list_id") String shop_list_id,
            @Query("brand[]") String[] brands,
            @Query("sort") String sort,
            @Query("deal") String deal);

    /**
     * There are no parameters. The reasons feed trashUserAccount.
     */
    @GET("users/v3/trash_user_reasons")
    Observable<DeleteUserReasonResponse> getTrashUserReasons();

    /**
     * This is the check step before confirmDiscountVoucherOrder.
     */
    @POST("codes/v3/discount_voucher_verify/")
    Observable<Response<ResponseBody>> verifyDiscountVoucher(@Body Map<String, Object> params);

    /**
     * This is like getGroceryShoppingItemList but scoped to one grocery_id.
     */
    @GET("grocery/v4/get_grocery_shopping_item_list_search/")
    Observable<Response<ResponseBody>> getGroceryShoppingItemListSearch(
            @Query("api_id") String api_id,
            @Query("master_id") String master_id,
            @Query("grocery_id") String grocery_id);

    /**
     * rest_id picks the restaurant whose code reviews are returned.
     */
    @GET("codes/v3/get_codes_rest_reviews/")
    Observable<Response<ResponseBody>> getCodesRestReviews(
            @Query("api_id") String api_id,
            @Query("rest_id") String rest_id);

    /**
     * Any epp_transaction_id in the raw reply is what removeGroceryEasyPoints needs.
     */
    @POST("grocery/v4/apply_easy_points")
    Observable<Response<ResponseBody>> applyGroceryEasyPoints(@Body HashMap<String, Object> params);

    /**
     * This is a GET that decrements one grocery cart entry by cart_id.
     */
    @GET("grocery/v4/decrease_cart_item_count/")
    Observable<Response<ResponseBody>> decreaseGroceryCartItemCount(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    /**
     * There are no parameters. This is the restaurants/v4 twin of getSearchFilterKeywordsPickup.
     */
    @GET("restaurants/v4/get_search_filter_keywords")
    Observable<FilterListResponse> getSearchFilterKeywords();

    /**
     * search_value is the partial text typed so far. A null value omits it.
     */
    @GET("codes/v3/codes_search_autofill_v1/")
    Observable<Response<ResponseBody>> codesSearchAutofill(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("search_value") String search_value);
            
    /**
     * limit and offset are strings passed as given. lat and lng position the pickup list.
     */
    @GET("restaurants/pickup/get_popup_restaurant_list")
    Observable<TopRestaurantResponse> getPopupRestaurantListPickup(
            @Query("location_id") String location_id,
            @Query("api_id") String api_id,
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * This is the pickup twin of reduceMenuCart.
     */
    @GET("order/pickup/get_menu_reduce_cart_v2")
    Observable<Response<ResponseBody>> getPickupMenuReduceCart(
            @Query("api_id") String api_id,
            @Query("food_id") String food_id,
            @Query("menu_id") String menu_id);

    /**
     * The card to remove is named in the body map.
     */
    @POST("users/v3/remove_card")
    Observable<Response<ResponseBody>> removeCard(@Body HashMap<String, Object> params);

    /**
     * This is a GET that notifies the restaurant for the given order_id.
     */
    @GET("order/v4/notify_customer_arrival")
    Observable<Response<ResponseBody>> notifyCustomerArrival(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * This has the same parameters and OffersResponse type as getDiscountBanners.
     */
    @GET("restaurants/pickup/get_discount_banners")
    Observable<OffersResponse> getPickupDiscountBanners(
            @Query("api_id") String api_id,
            @Query("city_id") String city_id,
            @Query("location_id") String location_id);

    /**
     * The reply is parsed into AddCardResponse.
     */
    @POST("users/v3/add_new_card")
    Observable<AddCardResponse> addNewCard(@Body HashMap<String, Object> params);

    /**
     * This cancels the order named in the body. checkUserCancel and getUserCancelReasons are the
     * related calls.
     */
    @POST("order/v4/user_cancel_order/")
    Observable<Response<ResponseBody>> cancelUserOrder(@Body HashMap<String, Object> params);

    /**
     * This is like getDeliveryListSorted but under restaurants/pickup, with coordinates.
     */
    @GET("restaurants/pickup/get_delivery_list/")
    Observable<RestaurantListResponse> getPickupDeliveryListLimited(
            @Query("api_id") String api_id,
            @Query("dlocation") String dlocation,
            @Query("limit") String limit,
            @Query("order_sort") String order_sort,
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * The registration fields go in the body map.
     */
    @POST("users/v3/register/")
    Observable<Response<ResponseBody>> registerUser(@Body HashMap<String, Object> params);

    /**
     * This sits under the grocery/v4 prefix and returns raw.
     */
    @GET("grocery/v4/get_rest_cart_item_count_all")
    Observable<Response<ResponseBody>> getRestCartItemCountAll(@Query("api_id") String api_id);

    /**
     * The reply is parsed into ReferralDetailsResponse.
     */
    @GET("users/v3/refer_friend_coupon")
    Observable<ReferralDetailsResponse> getReferralCoupon(@Query("api_id") String api_id);

    /**
     * This is a GET that saves. Its placeholders match deleteSavedCodesRestaurant plus branchId.
     */
    @GET("codes/v3/save_restaurant/id/{restId}/branch_id/{branchId}/api_id/{apiId}")
    Observable<Response<ResponseBody>> saveCodesRestaurant(
            @Path("apiId") String api_id,
            @Path("restId") String id,
            @Path("branchId") String branchId);

    /**
     * This is the pickup twin of placeSimilarOrder.
     */
    @GET("order/pickup/place_similar_order/")
    Observable<Response<ResponseBody>> placeSimilarOrderPickup(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * The path starts at the host root.
     */
    @POST("/giftcard/v3/remove_card/")
    Observable<Response<ResponseBody>> removeGiftCard(@Body HashMap<String, Object> params);

    /**
     * order_id picks the order whose cancel reasons are listed.
     */
    @GET("order/v4/user_cancel_reasons/")
    Observable<Response<ResponseBody>> getUserCancelReasons(
            @Query("api_id") String api_id,
            @Query("order_id") String order_id);

    /**
     * This is the same URL and parameters as clearCartCall, delivered as an Observable instead of
     * a Call.
     */
    @GET("order/v4/clear_cart")
    Observable<Response<ResponseBody>> clearCartResponse(
            @Query("api_id") String api_id,
            @Query("restaurant_id") String restaurant_id,
            @Query("dlocation_id") String dlocation_id,
            @Query("order_type") String order_type);

    /**
     * This shares ConfirmOrderResponse with confirmOrderV4.
     */
    @POST("order/pickup/confirm_order_v1")
    Observable<ConfirmOrderResponse> confirmOrderPickup(@Body HashMap<String, Object> params);

    /**
     * No api_id is sent, so results depend on city, location and term alone.
     */
    @GET("restaurants/v4/get_codes_quick_links/")
    Observable<Response<ResponseBody>> getCodesQuickLinks(
            @Query("city_id") String city_id,
            @Query("loc_id") String loc_id,
            @Query("term") String term);

    /**
     * This is a GET that removes one order/v4 cart line by cart_id.
     */
    @GET("order/v4/remove_cart_item")
    Observable<Response<ResponseBody>> removeCartItemV4(
            @Query("api_id") String api_id,
            @Query("cart_id") String cart_id);

    // Endpoints the screens call that the server paths above do not cover. Their paths are the
    // stand-in server's (stubs/server), under api/v1/ and named after the method.

    /** Called by CodeTopUpActivity. */
    @POST("api/v1/add_card")
    Observable<AddCardResponse> addCard(@Body HashMap<String,Object> params);

    /** Called by AddEditAddressActivity. */
    @POST("api/v1/add_edit_address")
    Observable<Response<ResponseBody>> addEditAddress(@Body HashMap<String,Object> params);

    /** Called by PickupMenuActivity. */
    @POST("api/v1/add_favorite")
    Observable<Response<ResponseBody>> addFavorite(@Query("restaurant_id") String restaurantId, @Query("api_id") String apiId, @Query("lang") String lang);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/add_first_to_cart")
    Observable<Response<ResponseBody>> addFirstToCart(@Body HashMap<String,Object> params);

    /** Called by GroceryChoiceActivity. */
    @POST("api/v1/add_grocery_to_cart")
    Observable<Response<ResponseBody>> addGroceryToCart(@Body HashMap<String,Object> params);

    /** Called by ChoiceSelectionActivity. */
    @POST("api/v1/add_home_delivery_to_cart")
    Observable<Response<ResponseBody>> addHomeDeliveryToCart(@Body Map<String,Object> params, @Query("menu_id") String menuId);

    /** Called by GrocerySearchActivity. */
    @POST("api/v1/add_item_to_cart")
    Observable<Response<ResponseBody>> addItemToCart(@Body HashMap<String,Object> params);

    /** Called by RestaurantMenuActivity. */
    @POST("api/v1/add_item_to_cart")
    Observable<Response<ResponseBody>> addItemToCart(@Query("api_id") String apiId, @Query("dlocation_id") String locationId,
            @Query("food_id") String foodId, @Query("quantity") int quantity, @Query("menu_id") String menuId,
            @Query("branch_id") String branchId, @Query("instruction") String instruction);

    /** Called by OrderDetailActivity. */
    @POST("api/v1/add_pickup_items_to_cart")
    Observable<Response<ResponseBody>> addPickupItemsToCart(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by OrderDetailActivity. */
    @POST("api/v1/add_restaurant_items_to_cart")
    Observable<Response<ResponseBody>> addRestaurantItemsToCart(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by AddReviewActivity, RestaurantAddReviewActivity. */
    @POST("api/v1/add_review")
    Observable<Response<ResponseBody>> addReview(@Body HashMap<String,Object> params);

    /** Called by GroceryCategoriesActivity, GroceryNewActivity. */
    @POST("api/v1/add_shopping_list")
    Observable<Response<ResponseBody>> addShoppingList(@Body HashMap<String,Object> params);

    /** Called by ChoiceSelectionActivity. */
    @POST("api/v1/add_takeaway_to_cart")
    Observable<Response<ResponseBody>> addTakeawayToCart(@Body Map<String,Object> params, @Query("menu_id") String menuId);

    /** Called by GroceryNewActivity, GroceryProductActivity. */
    @POST("api/v1/add_to_cart")
    Observable<Response<ResponseBody>> addToCart(@Body HashMap<String,Object> params);

    /** Called by PickupCouponActivity. */
    @POST("api/v1/apply_coupon")
    Observable<ApplyCouponResponse> applyCoupon(@Body HashMap<String,Object> params);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/apply_easy_points_grocery")
    Observable<Response<ResponseBody>> applyEasyPointsGrocery(@Body HashMap<String, Object> params);

    /** Called by GroceryApplyCouponActivity. */
    @POST("api/v1/apply_grocery_coupon")
    Observable<Response<ResponseBody>> applyGroceryCoupon(@Body HashMap<String,Object> params);

    /** Called by RestaurantApplyCouponActivity. */
    @POST("api/v1/apply_restaurant_coupon")
    Observable<ApplyCouponResponse> applyRestaurantCoupon(@Body HashMap<String,Object> params);

    /** Called by CancelOrderActivity, OrderAcceptedActivity. */
    @POST("api/v1/cancel_order")
    Observable<Response<ResponseBody>> cancelOrder(@Body HashMap<String,Object> params);

    /** Called by CodesHomeActivity. */
    @POST("api/v1/cancel_pending_review")
    Observable<Response<ResponseBody>> cancelPendingReview(@Body HashMap<String,Object> params);

    /** Called by SubscriptionHomeActivity. */
    @POST("api/v1/cancel_subscription_with_reason")
    Observable<CancelSubscriptionResponse> cancelSubscriptionWithReason(@Body HashMap<String,Object> params);

    /** Called by CharityHomeActivity. */
    @POST("api/v1/change_primary_card")
    Observable<Response<ResponseBody>> changePrimaryCard(@Body HashMap<String,Object> params);

    /** Called by LiveTrackingActivity. */
    @POST("api/v1/check_cancellable")
    Observable<Response<ResponseBody>> checkCancellable(@Body HashMap<String,Object> params);

    /** Called by OrderAcceptedActivity. */
    @POST("api/v1/check_order_cancelable")
    Observable<Response<ResponseBody>> checkOrderCancelable(@Body HashMap<String,Object> params);

    /** Called by PickupMenuActivity, RestaurantMenuActivity. */
    @POST("api/v1/clear_cart")
    Observable<Response<ResponseBody>> clearCart(@Query("api_id") String apiId, @Query("rest_id") String restId, @Query("lang") String lang, @Query("param3") String param3);

    /** Called by GroceryNewActivity. */
    @POST("api/v1/clear_cart")
    Observable<Response<ResponseBody>> clearCart(@Query("api_id") String apiId, @Query("rest_id") String restId);

    /** Called by GroceryListCartActivity. */
    @POST("api/v1/clear_grocery_cart")
    Observable<GroceryCartMultipleResponse> clearGroceryCart(@Query("api_id") String apiId, @Query("grocery_id") String groceryId);

    /** Called by PaymentActivity. */
    @POST("api/v1/confirm_delivery_order")
    Observable<ConfirmOrderResponse> confirmDeliveryOrder(@Body HashMap<String,Object> params);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/confirm_grocery_order")
    Observable<ConfirmGroceryOrderResponse> confirmGroceryOrder(@Body HashMap<String, Object> params);

    /** Called by PickupCartActivity, RestaurantCartActivity. */
    @POST("api/v1/confirm_order")
    Observable<ConfirmOrderResponse> confirmOrder(@Body HashMap params);

    /** Called by LiveTrackingActivity. */
    @POST("api/v1/confirm_order_cancel")
    Observable<Response<ResponseBody>> confirmOrderCancel(@Body HashMap<String,Object> params);

    /** Called by PaymentActivity. */
    @POST("api/v1/confirm_pickup_order")
    Observable<ConfirmOrderResponse> confirmPickupOrder(@Body HashMap<String,Object> params);

    /** Called by SubscriptionPaymentActivity. */
    @POST("api/v1/create_subscription")
    Observable<SubscriptionSuccessResponse> createSubscription(@Body HashMap<String,Object> params);

    /** Called by GroceryProductActivity. */
    @POST("api/v1/decrease_cart")
    Observable<GroceryCartInfoResponse> decreaseCart(@Body HashMap<String,Object> params);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/decrease_cart_item_count")
    Observable<Response<ResponseBody>> decreaseCartItemCount(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by EasyMealsCartActivity. */
    @POST("api/v1/decrease_easy_cart_item")
    Observable<Response<ResponseBody>> decreaseEasyCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/decrement_cart_item")
    Observable<Response<ResponseBody>> decrementCartItem(@Body HashMap<String,Object> params);

    /** Called by GrocerySearchActivity. */
    @POST("api/v1/decrement_item")
    Observable<GroceryCartInfoResponse> decrementItem(@Body HashMap<String,Object> params);

    /** Called by SavedCardActivity. */
    @POST("api/v1/delete_card")
    Observable<Response<ResponseBody>> deleteCard(@Body HashMap<String,Object> params);

    /** Called by PickupMenuActivity. */
    @POST("api/v1/delete_cart_item")
    Observable<Response<ResponseBody>> deleteCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by CustomizeActivity. */
    @POST("api/v1/delete_customize_icon")
    Observable<Response<ResponseBody>> deleteCustomizeIcon(@Body HashMap<String,Object> params);

    /** Called by CodesDetailsActivity. */
    @POST("api/v1/delete_favorite")
    Observable<Response<ResponseBody>> deleteFavorite(@Query("api_id") String apiId, @Query("saved_id") String savedId);

    /** Called by GroceryCartCheckoutActivity. */
    @POST("api/v1/delete_grocery_cart_item")
    Observable<Response<ResponseBody>> deleteGroceryCartItem(@Query("api_id") String apiId, @Query("cart_item_id") String cartItemId);

    /** Called by GiftCardCartActivity. */
    @POST("api/v1/delete_order")
    Observable<Response<ResponseBody>> deleteOrder(@Body HashMap<String,Object> params);

    /** Called by GroceryCategoriesActivity, GroceryNewActivity. */
    @POST("api/v1/delete_shopping_list")
    Observable<Response<ResponseBody>> deleteShoppingList(@Body HashMap<String,Object> params);

    /** Called by SettingsActivity. */
    @POST("api/v1/delete_user")
    Observable<DeleteUserReasonResponse> deleteUser(@Body HashMap<String,Object> params);

    /** Called by UserAddressesActivity. */
    @POST("api/v1/delete_user_address")
    Observable<UserAddressResponse> deleteUserAddress(@Query("api_id") String apiId, @Query("address_id") String addressId);

    /** Called by MobileLoginActivity. */
    @POST("api/v1/device_login")
    Observable<Response<ResponseBody>> deviceLogin(@Body HashMap<String,Object> params);

    /** Called by GroceryCategoriesActivity, GroceryNewActivity. */
    @POST("api/v1/edit_shopping_list")
    Observable<Response<ResponseBody>> editShoppingList(@Body HashMap<String,Object> params);

    /** Called by SavedCardActivity. */
    @GET("api/v1/fetch_add_card_data")
    Observable<AddCardResponse> fetchAddCardData(@QueryMap HashMap<String,Object> params);

    /** Called by SavedCardActivity. */
    @GET("api/v1/fetch_cards")
    Observable<Response<ResponseBody>> fetchCards(@Query("api_id") String apiId);

    /** Called by CodesReviewActivity. */
    @GET("api/v1/fetch_code_reviews")
    Observable<Response<ResponseBody>> fetchCodeReviews(@Query("api_id") String apiId, @Query("rest_id") String restId);

    /** Called by CodesHistoryActivity. */
    @GET("api/v1/fetch_codes_history")
    Observable<Response<ResponseBody>> fetchCodesHistory(@Query("api_id") String apiId);

    /** Called by CodesMenuActivity. */
    @GET("api/v1/fetch_codes_menu")
    Observable<Response<ResponseBody>> fetchCodesMenu(@Query("api_id") String apiId, @Query("rest_id") String restId, @Query("id") String id);

    /** Called by GroceryNewActivity. */
    @POST("api/v1/filter_master_list_products")
    Observable<GrocerySubCategoryResponse> filterMasterListProducts(@Query("api_id") String apiId, @Query("grocery_id") String groceryId, @Query("param2") String param2, @Query("type_filter") String typeFilter, @Query("master_id") String masterId, @Query("brand_filter") String[] brandFilter, @Query("sort_order") String sortOrder, @Query("price_filter") String priceFilter);

    /** Called by GroceryNewActivity. */
    @POST("api/v1/filter_sub_categories")
    Observable<GrocerySubCategoryResponse> filterSubCategories(@Query("api_id") String apiId, @Query("grocery_id") String groceryId, @Query("category_id") String categoryId, @Query("type_filter") String typeFilter, @Query("brand_filter") String[] brandFilter, @Query("sort_order") String sortOrder, @Query("price_filter") String priceFilter);

    /** Called by AddEditAddressActivity. */
    @GET("api/v1/find_location")
    Observable<Response<ResponseBody>> findLocation(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("api_id") String apiId);

    /** Called by ForgotPasswordActivity. */
    @POST("api/v1/forgot_password")
    Observable<Response<ResponseBody>> forgotPassword(@Body HashMap<String,Object> params);

    /** Called by AboutActivity. */
    @GET("api/v1/get_about_us")
    Observable<Response<ResponseBody>> getAboutUs();

    /** Called by CodeBuy1Get1Activity, EasyMealsCartActivity, MealsSubscriptionActivity. */
    @GET("api/v1/get_add_card_url")
    Observable<AddCardResponse> getAddCardUrl(@QueryMap HashMap<String,Object> params);

    /** Called by EasyMealsActivity. */
    @GET("api/v1/get_addresses")
    Observable<UserAddressResponse> getAddresses(@Query("api_id") String apiId);

    /** Called by PickupMenuActivity. */
    @GET("api/v1/get_all_carts")
    Observable<Response<ResponseBody>> getAllCarts(@Query("api_id") String apiId);

    /** Called by CodesAvailableActivity. */
    @GET("api/v1/get_available_code_restaurants")
    Observable<Response<ResponseBody>> getAvailableCodeRestaurants(@QueryMap HashMap<String,String> params);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_brand_list")
    Observable<Response<ResponseBody>> getBrandList(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by HomeActivity, RestaurantHomeActivity. */
    @GET("api/v1/get_brands")
    Observable<BrandsResponse> getBrands(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by CancelSubscriptionActivity. */
    @GET("api/v1/get_cancel_benefits")
    Observable<CancelBenefitsResponse> getCancelBenefits(@Query("api_id") String apiId);

    /** Called by CancelOrderActivity. */
    @GET("api/v1/get_cancel_reasons")
    Observable<Response<ResponseBody>> getCancelReasons(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by PickupCartActivity. */
    @GET("api/v1/get_car_list")
    Observable<CarListResponse> getCarList(@Query("api_id") String apiId);

    /** Called by GiftCardCartActivity. */
    @GET("api/v1/get_cart")
    Observable<Response<ResponseBody>> getCart(@QueryMap HashMap<String,Object> params);

    /** Called by GiftCardHomeActivity. */
    @GET("api/v1/get_cart_count")
    Observable<Response<ResponseBody>> getCartCount(@Query("api_id") String apiId);

    /** Called by GroceryProductActivity, GrocerySearchActivity. */
    @GET("api/v1/get_cart_info")
    Observable<Response<ResponseBody>> getCartInfo(@QueryMap HashMap<String,Object> params);

    /** Called by GrocerySearchActivity, PickupHomeActivity, RestaurantMenuActivity. */
    @GET("api/v1/get_cart_list")
    Observable<Response<ResponseBody>> getCartList(@Query("api_id") String apiId);

    /** Called by GroceryNewActivity. */
    @GET("api/v1/get_cart_list_all")
    Observable<Response<ResponseBody>> getCartListAll(@Query("api_id") String apiId);

    /** Called by GroceryNewActivity. */
    @GET("api/v1/get_cart_summary")
    Observable<Response<ResponseBody>> getCartSummary(@QueryMap HashMap<String,Object> params);

    /** Called by FavouriteChoiceActivity. */
    @GET("api/v1/get_choice_restaurants")
    Observable<RestaurantListResponse> getChoiceRestaurants(@Query("value") String value, @Query("search_text") String searchText);

    /** Called by CodesHomeActivity. */
    @GET("api/v1/get_code_banners")
    Observable<Response<ResponseBody>> getCodeBanners(@QueryMap HashMap<String,String> params);

    /** Called by CodesHomeActivity. */
    @GET("api/v1/get_code_brands")
    Observable<Response<ResponseBody>> getCodeBrands(@QueryMap HashMap<String,String> params);

    /** Called by CodeBuy1Get1Activity, CodeDiscountActivity, CodeToCartActivity. */
    @GET("api/v1/get_code_product_details")
    Observable<Response<ResponseBody>> getCodeProductDetails(@Query("api_id") String apiId, @Query("id") String id, @Query("id2") String id2, @Query("product_type") String productType);

    /** Called by CodesHomeActivity. */
    @GET("api/v1/get_code_restaurants")
    Observable<Response<ResponseBody>> getCodeRestaurants(@QueryMap HashMap<String,String> params);

    /** Called by CodeOrderHistoryActivity. */
    @GET("api/v1/get_codes_transaction_history")
    Observable<Response<ResponseBody>> getCodesTransactionHistory(@Query("api_id") String apiId);

    /** Called by EditProfileActivity, OTPVerificationActivity, RestaurantCartActivity. */
    @GET("api/v1/get_contact_details")
    Observable<ContactDetailsResponse> getContactDetails(@Query("api_id") String apiId);

    /** Called by FilterActivity, PickupFilterActivity, RestaurantFilterActivity. */
    @GET("api/v1/get_cuisine_filters")
    Observable<FilterResponse> getCuisineFilters(@Query("value") String value);

    /** Called by CustomizeActivity. */
    @GET("api/v1/get_customize_icons")
    Observable<Response<ResponseBody>> getCustomizeIcons(@Query("api_id") String apiId);

    /** Called by SettingsActivity. */
    @GET("api/v1/get_delete_reasons")
    Observable<DeleteUserReasonResponse> getDeleteReasons();

    /** Called by RestaurantCartActivity. */
    @GET("api/v1/get_delivery_instructions")
    Observable<Response<ResponseBody>> getDeliveryInstructions(@Query("api_id") String apiId);

    /** Called by DineInQuickLinkActivity. */
    @GET("api/v1/get_dine_in_quick_links")
    Observable<Response<ResponseBody>> getDineInQuickLinks(@Query("id") String id, @Query("value") String value, @Query("search_text") String searchText);

    /** Called by EasyMealsCartActivity. */
    @GET("api/v1/get_easy_cart")
    Observable<Response<ResponseBody>> getEasyCart(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by EasyPointsActivity. */
    @GET("api/v1/get_easy_points")
    Observable<EasyPointsResponse> getEasyPoints(@Query("api_id") String apiId);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_everyone_favorites")
    Observable<EveryOneFavoriteResponse> getEveryoneFavorites(@Query("api_id") String apiId, @Query("value") String value, @Query("search_key") String searchKey, @Query("filter_value") String filterValue);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_everyone_favorites")
    Observable<EveryOneFavoriteResponse> getEveryoneFavorites(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by FavoritesActivity. */
    @GET("api/v1/get_favorite_restaurants")
    Observable<FavRestaurantResponse> getFavoriteRestaurants(@Query("value") String value, @Query("api_id") String apiId);

    /** Called by PickupHomeActivity, RestaurantHomeActivity. */
    @GET("api/v1/get_favourite_choices")
    Observable<FavouriteChoiceResponse> getFavouriteChoices(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by CodesHomeActivity. */
    @GET("api/v1/get_favourite_choices")
    Observable<Response<ResponseBody>> getFavouriteChoices(@Query("api_id") String apiId);

    /** Called by CodesFavoriteActivity. */
    @GET("api/v1/get_favourite_codes")
    Observable<Response<ResponseBody>> getFavouriteCodes(@Query("id") String id, @Query("api_id") String apiId);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_favourite_list")
    Observable<FavouriteChoiceResponse> getFavouriteList(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by CodesHomeActivity, PickupHomeActivity, RestaurantSearchActivity. */
    @GET("api/v1/get_filter_list")
    Observable<FilterListResponse> getFilterList();

    /** Called by PickupRestListActivity. */
    @GET("api/v1/get_filtered_pickup_list")
    Observable<RestaurantListResponse> getFilteredPickupList(@Query("value") String value, @Query("ids") String[] ids, @Query("type") String[] type, @Query("payment") String payment, @Query("delivery") String delivery, @Query("order") String order, @Query("search_text") String searchText, @Query("deal") String deal, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /** Called by FavouriteChoiceActivity. */
    @GET("api/v1/get_filtered_restaurants")
    Observable<RestaurantListResponse> getFilteredRestaurants(@Query("value") String value, @Query("cuisine_ids") String[] cuisineIds, @Query("food_type") String[] foodType, @Query("payment_type") String paymentType, @Query("delfee") String delfee, @Query("min_order") String minOrder, @Query("search_text") String searchText, @Query("deals") String deals);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_filters")
    Observable<FilterListResponse> getFilters();

    /** Called by RestaurantFilterActivity. */
    @GET("api/v1/get_food_type_filters")
    Observable<FilterResponse> getFoodTypeFilters(@Query("value") String value);

    /** Called by GiftCardCartActivity. */
    @GET("api/v1/get_gift_card")
    Observable<Response<ResponseBody>> getGiftCard(@Query("id") String id);

    /** Called by GiftCardHistoryActivity. */
    @GET("api/v1/get_gift_card_history")
    Observable<Response<ResponseBody>> getGiftCardHistory(@QueryMap HashMap<String,Object> params);

    /** Called by GiftCardCartActivity, GiftCardHomeActivity. */
    @GET("api/v1/get_gift_card_remains")
    Observable<Response<ResponseBody>> getGiftCardRemains(@Query("api_id") String apiId);

    /** Called by GroceryCategoriesActivity. */
    @GET("api/v1/get_grocery_banners")
    Observable<Response<ResponseBody>> getGroceryBanners(@Query("api_id") String apiId, @Query("grocery_id") String groceryId);

    /** Called by GroceryCartActivity, GroceryCartCheckoutActivity. */
    @GET("api/v1/get_grocery_cart_details")
    Observable<Response<ResponseBody>> getGroceryCartDetails(@Query("api_id") String apiId, @Query("value") String value, @Query("grocery_id") String groceryId, @Query("coupon_id") String couponId, @Query("epp_transaction_id") String eppTransactionId);

    /** Called by GroceryCategoriesActivity. */
    @GET("api/v1/get_grocery_cart_info")
    Observable<Response<ResponseBody>> getGroceryCartInfo(@QueryMap HashMap<String,Object> params);

    /** Called by GroceryListCartActivity. */
    @GET("api/v1/get_grocery_carts")
    Observable<GroceryCartMultipleResponse> getGroceryCarts(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by GroceryApplyCouponActivity. */
    @GET("api/v1/get_grocery_coupons")
    Observable<RestaurantCouponResponse> getGroceryCoupons(@Query("api_id") String apiId, @Query("store_id") String storeId, @Query("id") String id);

    /** Called by GroceryListingActivity. */
    @GET("api/v1/get_grocery_list")
    Observable<GroceryListResponse> getGroceryList(@QueryMap HashMap<String,Object> params);

    /** Called by GroceryCategoriesActivity. */
    @GET("api/v1/get_grocery_main_categories")
    Observable<GroceryMainCategoryResponse> getGroceryMainCategories(@Query("grocery_id") String groceryId);

    /** Called by GroceryQuickLinkActivity. */
    @GET("api/v1/get_grocery_quick_links")
    Observable<Response<ResponseBody>> getGroceryQuickLinks(@Query("value") String value, @Query("search_text") String searchText, @Query("api_id") String apiId);

    /** Called by HomeActivity, HomeNewActivity. */
    @GET("api/v1/get_home_data")
    Observable<HomeResponse> getHomeData(@Query("api_id") String apiId, @Query("id") String id, @Query("location_id") String locationId);

    /** Called by PointsTransactionsActivity. */
    @GET("api/v1/get_last_transactions")
    Observable<LastTransactionResponse> getLastTransactions(@Query("api_id") String apiId);

    /** Called by SelectLocationActivity. */
    @GET("api/v1/get_location_by_coordinates")
    Observable<Response<ResponseBody>> getLocationByCoordinates(@Query("lat") double lat, @Query("lng") double lng, @Query("api_id") String apiId);

    /** Called by HomeActivity. */
    @GET("api/v1/get_location_by_lat_lng")
    Observable<Response<ResponseBody>> getLocationByLatLng(@Query("lat") double lat, @Query("lng") double lng, @Query("api_id") String apiId);

    /** Called by UserAddressesActivity. */
    @GET("api/v1/get_location_by_lat_lng")
    Observable<Response<ResponseBody>> getLocationByLatLng(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("api_id") String apiId);

    /** Called by MapsActivity. */
    @GET("api/v1/get_location_from_coordinates")
    Observable<Response<ResponseBody>> getLocationFromCoordinates(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("api_id") String apiId);

    /** Called by LocationSelectionActivity. */
    @GET("api/v1/get_location_from_coordinates")
    Observable<Response<ResponseBody>> getLocationFromCoordinates(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("api_id") String apiId);

    /** Called by GroceryNewActivity. */
    @GET("api/v1/get_main_categories")
    Observable<GroceryMainCategoryResponse> getMainCategories(@Query("grocery_id") String groceryId);

    /** Called by GroceryNewActivity. */
    @GET("api/v1/get_master_list_products")
    Observable<Response<ResponseBody>> getMasterListProducts(@Query("api_id") String apiId, @Query("master_id") String masterId, @Query("grocery_id") String groceryId);

    /** Called by MealsSubscriptionActivity. */
    @GET("api/v1/get_meal_subscription")
    Observable<Response<ResponseBody>> getMealSubscription(@Query("api_id") String apiId, @Query("param1") String param1);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_offer_banners")
    Observable<Response<ResponseBody>> getOfferBanners(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value);

    /** Called by HomeActivity, RestaurantHomeActivity. */
    @GET("api/v1/get_offers")
    Observable<OffersResponse> getOffers(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value);

    /** Called by OrderDetailActivity, PickupDetailsActivity. */
    @GET("api/v1/get_order_details")
    Observable<OrderHistoryDetailsResponse> getOrderDetails(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by LiveTrackingActivity, OrderSummaryActivity. */
    @GET("api/v1/get_order_history_details")
    Observable<OrderHistoryDetailsResponse> getOrderHistoryDetails(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by HomeNewActivity, RestaurantListActivity. */
    @GET("api/v1/get_pending_order")
    Observable<Response<ResponseBody>> getPendingOrder(@Query("api_id") String apiId);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_pending_orders")
    Observable<Response<ResponseBody>> getPendingOrders(@Query("api_id") String apiId);

    /** Called by FavoritesActivity. */
    @GET("api/v1/get_pickup_favorite_restaurants")
    Observable<FavRestaurantResponse> getPickupFavoriteRestaurants(@Query("value") String value, @Query("api_id") String apiId);

    /** Called by RestDetailActivity. */
    @GET("api/v1/get_pickup_restaurant_details")
    Observable<RestaurantDetailsResponse> getPickupRestaurantDetails(@Query("restaurant_id") String restaurantId, @Query("value") String value);

    /** Called by EasyMealsActivity. */
    @GET("api/v1/get_quick_menu")
    Observable<Response<ResponseBody>> getQuickMenu(@Query("api_id") String apiId, @Query("menu_type") String menuType, @Query("location_id") String locationId, @Query("selected_date") String selectedDate);

    /** Called by SelectLocationActivity. */
    @GET("api/v1/get_recent_locations")
    Observable<Response<ResponseBody>> getRecentLocations(@Query("api_id") String apiId, @Query("city_id") String cityId);

    /** Called by GrocerySearchActivity. */
    @GET("api/v1/get_recent_searches")
    Observable<Response<ResponseBody>> getRecentSearches(@Query("api_id") String apiId, @Query("param1") int param1);

    /** Called by PickupHomeActivity, RestaurantCartActivity, RestaurantMenuActivity. */
    @GET("api/v1/get_referral_status")
    Observable<ReferralStatusResponse> getReferralStatus(@Query("api_id") String apiId);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_rest_pending_reviews")
    Observable<Response<ResponseBody>> getRestPendingReviews(@Query("api_id") String apiId);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_rest_top_banners")
    Observable<Response<ResponseBody>> getRestTopBanners(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value);

    /** Called by GrocerySearchActivity. */
    @GET("api/v1/get_restaurant_cart")
    Observable<Response<ResponseBody>> getRestaurantCart(@Query("api_id") String apiId, @Query("rest_id") String restId);

    /** Called by PickupMenuActivity, RestaurantMenuActivity. */
    @GET("api/v1/get_restaurant_cart")
    Observable<RestaurantCartResponse> getRestaurantCart(@Query("api_id") String apiId, @Query("menu_id") String menuId, @Query("restaurant_id") String restaurantId);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_restaurant_cart_count")
    Observable<CartCountResponse> getRestaurantCartCount(@Query("api_id") String apiId);

    /** Called by PickupCouponActivity, RestaurantApplyCouponActivity. */
    @GET("api/v1/get_restaurant_coupons")
    Observable<RestaurantCouponResponse> getRestaurantCoupons(@Query("api_id") String apiId, @Query("restaurant_id") String restaurantId, @Query("id") String id);

    /** Called by RestDetailActivity. */
    @GET("api/v1/get_restaurant_details")
    Observable<RestaurantDetailsResponse> getRestaurantDetails(@Query("restaurant_id") String restaurantId, @Query("value") String value);

    /** Called by CodesDetailsActivity. */
    @GET("api/v1/get_restaurant_details")
    Observable<Response<ResponseBody>> getRestaurantDetails(@Query("api_id") String apiId, @Query("rest_id") String restId, @Query("id") String id, @Query("value") String value);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_restaurant_list")
    Observable<RestaurantListResponse> getRestaurantList(@Query("api_id") String apiId, @Query("value") String value, @Query("param2") String param2, @Query("param3") String param3, @Query("sort_key") String sortKey, @Query("search_key") String searchKey, @Query("sort_order") String sortOrder);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_restaurant_list")
    Observable<RestaurantListResponse> getRestaurantList(@Query("api_id") String apiId, @Query("value") String value, @Query("limit_suffix") String limitSuffix, @Query("sort_key") String sortKey, @Query("search_key") String searchKey, @Query("sort_order") String sortOrder);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_restaurant_list")
    Observable<RestaurantListResponse> getRestaurantList(@Query("api_id") String apiId, @Query("value") String value, @Query("param2") String param2, @Query("param3") String param3, @Query("sort_key") String sortKey);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_restaurant_list")
    Observable<RestaurantListResponse> getRestaurantList(@Query("api_id") String apiId, @Query("value") String value, @Query("limit_suffix") String limitSuffix, @Query("sort_key") String sortKey);

    /** Called by PickupMenuActivity. */
    @GET("api/v1/get_restaurant_menu")
    Observable<RestaurantMenuResponse> getRestaurantMenu(@Query("restaurant_id") String restaurantId, @Query("lang") String lang, @Query("api_id") String apiId, @Query("start_date") String startDate, @Query("end_date") String endDate);

    /** Called by RestaurantMenuActivity. */
    @GET("api/v1/get_restaurant_menu")
    Observable<RestaurantMenuResponse> getRestaurantMenu(@Query("restaurant_id") String restaurantId, @Query("location_id") String locationId, @Query("api_id") String apiId);

    /** Called by HomeNewActivity, RestaurantListActivity. */
    @GET("api/v1/get_restaurant_pending_review")
    Observable<Response<ResponseBody>> getRestaurantPendingReview(@Query("api_id") String apiId);

    /** Called by RestReviewActivity. */
    @GET("api/v1/get_restaurant_reviews")
    Observable<RestaurantReviewsResponse> getRestaurantReviews(@Query("restaurant_id") String restaurantId, @Query("api_id") String apiId);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_restaurants_list")
    Observable<RestaurantListResponse> getRestaurantsList(@Query("api_id") String apiId, @Query("value") String value, @Query("param2") String param2, @Query("param3") String param3);

    /** Called by RestaurantListActivity. */
    @GET("api/v1/get_restaurants_list")
    Observable<RestaurantListResponse> getRestaurantsList(@Query("api_id") String apiId, @Query("value") String value, @Query("last_item_id") String lastItemId);

    /** Called by RestaurantAddReviewActivity. */
    @GET("api/v1/get_review_suggestions")
    Observable<Response<ResponseBody>> getReviewSuggestions();

    /** Called by AddReviewActivity. */
    @GET("api/v1/get_review_tags")
    Observable<Response<ResponseBody>> getReviewTags(@Query("api_id") String apiId);

    /** Called by SearchActivity. */
    @GET("api/v1/get_search_auto_fill")
    Observable<Response<ResponseBody>> getSearchAutoFill(@Query("id") String id, @Query("search_value") String searchValue);

    /** Called by GroceryCategoriesActivity, GroceryNewActivity. */
    @GET("api/v1/get_shopping_list_items")
    Observable<Response<ResponseBody>> getShoppingListItems(@Query("api_id") String apiId, @Query("master_id") String masterId);

    /** Called by GroceryCategoriesActivity. */
    @GET("api/v1/get_shopping_lists")
    Observable<Response<ResponseBody>> getShoppingLists(@Query("api_id") String apiId);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_sponsored_offers")
    Observable<OffersResponse> getSponsoredOffers(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value);

    /** Called by GroceryNewActivity. */
    @GET("api/v1/get_sub_categories")
    Observable<GrocerySubCategoryResponse> getSubCategories(@Query("api_id") String apiId, @Query("grocery_id") String groceryId, @Query("id") String id);

    /** Called by SubscriptionHistoryActivity. */
    @GET("api/v1/get_subscription_history")
    Observable<SubscriptionHistoryResponse> getSubscriptionHistory(@QueryMap HashMap<String,Object> params);

    /** Called by SubscriptionTermsActivity. */
    @GET("api/v1/get_subscription_terms")
    Observable<Response<ResponseBody>> getSubscriptionTerms(@Query("api_id") String apiId);

    /** Called by OrderDetailActivity. */
    @GET("api/v1/get_take_away_order_details")
    Observable<OrderHistoryDetailsResponse> getTakeAwayOrderDetails(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by PickupHomeActivity, RestaurantHomeActivity. */
    @GET("api/v1/get_top_banners")
    Observable<TopBannerResponse> getTopBanners(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_top_restaurants")
    Observable<TopRestaurantResponse> getTopRestaurants(@Query("value") String value, @Query("api_id") String apiId, @Query("param2") String param2, @Query("param3") String param3, @Query("search_key") String searchKey, @Query("filter_value") String filterValue);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/get_top_restaurants")
    Observable<TopRestaurantResponse> getTopRestaurants(@Query("value") String value, @Query("param1") String param1, @Query("param2") String param2);

    /** Called by CodeOrderHistoryActivity. */
    @GET("api/v1/get_top_up_history")
    Observable<Response<ResponseBody>> getTopUpHistory(@Query("api_id") String apiId);

    /** Called by PickupHomeActivity. */
    @GET("api/v1/get_trending_brands")
    Observable<BrandsResponse> getTrendingBrands(@Query("api_id") String apiId, @Query("value") String value);

    /** Called by EasyMealsCartActivity, UserAddressesActivity. */
    @GET("api/v1/get_user_addresses")
    Observable<UserAddressResponse> getUserAddresses(@Query("api_id") String apiId);

    /** Called by GroceryCartActivity. */
    @GET("api/v1/get_user_cards")
    Observable<Response<ResponseBody>> getUserCards(@Query("api_id") String apiId);

    /** Called by HomeNewActivity. */
    @GET("api/v1/get_user_easy_point")
    Observable<EasyPointsResponse> getUserEasyPoint(@Query("api_id") String apiId);

    /** Called by LoginSelectionActivity. */
    @POST("api/v1/guest_login")
    Observable<Response<ResponseBody>> guestLogin(@Body HashMap<String,Object> params);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/increase_cart_item_count")
    Observable<Response<ResponseBody>> increaseCartItemCount(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by EasyMealsCartActivity. */
    @POST("api/v1/increase_easy_cart_item")
    Observable<Response<ResponseBody>> increaseEasyCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by GroceryCartCheckoutActivity. */
    @POST("api/v1/increase_grocery_cart_item")
    Observable<Response<ResponseBody>> increaseGroceryCartItem(@Query("api_id") String apiId, @Query("cart_id") String cartId);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/increment_cart_item")
    Observable<Response<ResponseBody>> incrementCartItem(@Body HashMap<String,Object> params);

    /** Called by EmailLoginActivity. */
    @POST("api/v1/login")
    Observable<Response<ResponseBody>> login(@Body Map<String,Object> params);

    /** Called by OrderAcceptedActivity. */
    @POST("api/v1/mark_order_received")
    Observable<Response<ResponseBody>> markOrderReceived(@Body HashMap<String,Object> params);

    /** Called by GiftCardCartActivity. */
    @POST("api/v1/pay_with_card")
    Observable<Response<ResponseBody>> payWithCard(@Body HashMap<String,Object> params);

    /** Called by CharityHomeActivity. */
    @POST("api/v1/place_charity_order")
    Observable<Response<ResponseBody>> placeCharityOrder(@Body HashMap<String,Object> params);

    /** Called by CodeBuy1Get1Activity, CodeDiscountActivity. */
    @POST("api/v1/place_code_order")
    Observable<Response<ResponseBody>> placeCodeOrder(@Body HashMap<String,Object> params);

    /** Called by EasyMealsCartActivity. */
    @POST("api/v1/place_easy_meals_order")
    Observable<Response<ResponseBody>> placeEasyMealsOrder(@Body HashMap<String,Object> params);

    /** Called by GroceryCartCheckoutActivity. */
    @POST("api/v1/place_grocery_order")
    Observable<ConfirmGroceryOrderResponse> placeGroceryOrder(@Body HashMap<String, Object> params);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/place_order")
    Observable<Response<ResponseBody>> placeOrder(@Body HashMap<String,Object> params);

    /** Called by RestaurantListActivity. */
    @POST("api/v1/place_similar_order_for_restaurant")
    Observable<Response<ResponseBody>> placeSimilarOrderForRestaurant(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by RestaurantListActivity. */
    @POST("api/v1/place_similar_order_for_restaurant_validate")
    Observable<Response<ResponseBody>> placeSimilarOrderForRestaurantValidate(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by ReviewDialogFragment. */
    @POST("api/v1/post_review")
    Observable<Response<ResponseBody>> postReview(@Body HashMap<String, Object> params);

    /** Called by PickupHomeActivity. */
    @POST("api/v1/prepare_reorder")
    Observable<Response<ResponseBody>> prepareReorder(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by EasyMealsActivity. */
    @GET("api/v1/quick_buy")
    Observable<Response<ResponseBody>> quickBuy(@QueryMap HashMap<String,Object> params);

    /** Called by HomeNewActivity, RestaurantListActivity. */
    @GET("api/v1/quick_meal_check")
    Observable<SmartMealCheckResponse> quickMealCheck(@Query("api_id") String apiId, @Query("location_id") String locationId);

    /** Called by RestaurantSearchActivity. */
    @GET("api/v1/recent_searches")
    Observable<Response<ResponseBody>> recentSearches(@Query("api_id") String apiId, @Query("param1") int param1, @Query("param2") String param2);

    /** Called by RedeemCodeActivity. */
    @POST("api/v1/redeem_codes")
    Observable<Response<ResponseBody>> redeemCodes(@Body HashMap<String,Object> params);

    /** Called by GroceryNewActivity. */
    @POST("api/v1/reduce_cart_item")
    Observable<GroceryCartInfoResponse> reduceCartItem(@Body HashMap<String,Object> params);

    /** Called by RestaurantMenuActivity. */
    @POST("api/v1/reduce_cart_item")
    Observable<Response<ResponseBody>> reduceCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by GroceryCartCheckoutActivity. */
    @POST("api/v1/reduce_grocery_cart_item")
    Observable<Response<ResponseBody>> reduceGroceryCartItem(@Query("api_id") String apiId, @Query("cart_id") String cartId);

    /** Called by RegisterActivity. */
    @POST("api/v1/register")
    Observable<Response<ResponseBody>> register(@Body HashMap<String,Object> params);

    /** Called by MobileRegistrationActivity. */
    @POST("api/v1/register_mobile_number")
    Observable<Response<ResponseBody>> registerMobileNumber(@Body HashMap<String,String> params);

    /** Called by SettingsActivity. */
    @POST("api/v1/remove_address")
    Observable<Response<Void>> removeAddress(@Body HashMap<String,Object> params);

    /** Called by GroceryNewActivity. */
    @POST("api/v1/remove_cart_item")
    Observable<GroceryCartInfoResponse> removeCartItem(@Body HashMap<String,Object> params);

    /** Called by RestaurantMenuActivity. */
    @POST("api/v1/remove_cart_item")
    Observable<Response<ResponseBody>> removeCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/remove_cart_item_count")
    Observable<Response<ResponseBody>> removeCartItemCount(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by EasyMealsCartActivity. */
    @POST("api/v1/remove_easy_cart_item")
    Observable<Response<ResponseBody>> removeEasyCartItem(@Query("api_id") String apiId, @Query("id") String id);

    /** Called by GroceryCartCheckoutActivity, PickupCartActivity, RestaurantCartActivity. */
    @POST("api/v1/remove_easy_points")
    Observable<Response<ResponseBody>> removeEasyPoints(@Query("api_id") String apiId, @Query("epp_transaction_id") String eppTransactionId);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/remove_easy_points_grocery")
    Observable<Response<ResponseBody>> removeEasyPointsGrocery(@Query("api_id") String apiId, @Query("epp_transaction_id") String eppTransactionId);

    /** Called by PickupMenuActivity. */
    @POST("api/v1/remove_favorite")
    Observable<Response<ResponseBody>> removeFavorite(@Query("restaurant_id") String restaurantId, @Query("api_id") String apiId);

    /** Called by GroceryProductActivity. */
    @POST("api/v1/remove_from_cart")
    Observable<GroceryCartInfoResponse> removeFromCart(@Body HashMap<String,Object> params);

    /** Called by GrocerySearchActivity. */
    @POST("api/v1/remove_item_from_cart")
    Observable<GroceryCartInfoResponse> removeItemFromCart(@Body HashMap<String,Object> params);

    /** Called by SubscriptionPaymentActivity. */
    @POST("api/v1/renew_subscription")
    Observable<SubscriptionSuccessResponse> renewSubscription(@Body HashMap<String,Object> params);

    /** Called by PickupHomeActivity. */
    @POST("api/v1/reorder_cart")
    Observable<Response<ResponseBody>> reorderCart(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by CustomizeActivity. */
    @POST("api/v1/reorder_customize_icons")
    Observable<Response<ResponseBody>> reorderCustomizeIcons(@Body HashMap<String,Object> params);

    /** Called by RestaurantHomeActivity. */
    @POST("api/v1/reorder_order")
    Observable<Response<ResponseBody>> reorderOrder(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by OrderDetailActivity. */
    @POST("api/v1/reorder_pickup")
    Observable<Response<ResponseBody>> reorderPickup(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by OrderDetailActivity. */
    @POST("api/v1/reorder_restaurant")
    Observable<Response<ResponseBody>> reorderRestaurant(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/request_add_card")
    Observable<AddCardResponse> requestAddCard(@Body HashMap<String,Object> params);

    /** Called by LiveTrackingActivity. */
    @POST("api/v1/request_cancel_order")
    Observable<Response<ResponseBody>> requestCancelOrder(@Body HashMap<String,Object> params);

    /** Called by PickupCartActivity. */
    @POST("api/v1/request_mobile_verification")
    Observable<Response<ResponseBody>> requestMobileVerification(@Query("api_id") String apiId);

    /** Called by EmailOtpActivity. */
    @POST("api/v1/resend_email_otp")
    Observable<Response<ResponseBody>> resendEmailOtp(@Body Map<String,Object> params);

    /** Called by OTPVerificationActivity. */
    @POST("api/v1/resend_otp")
    Observable<Response<ResponseBody>> resendOtp(@Query("api_id") String apiId);

    /** Called by ProfileEditActivity. */
    @POST("api/v1/resend_sms_code")
    Observable<Response<ResponseBody>> resendSmsCode(@Query("api_id") String apiId);

    /** Called by ResetPasswordActivity. */
    @POST("api/v1/reset_password")
    Observable<Response<ResponseBody>> resetPassword(@Body HashMap<String,Object> params);

    /** Called by RestaurantHomeActivity. */
    @GET("api/v1/reverse_geocode")
    Observable<Response<ResponseBody>> reverseGeocode(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("api_id") String apiId);

    /** Called by CodesDetailsActivity. */
    @POST("api/v1/save_favorite")
    Observable<Response<ResponseBody>> saveFavorite(@Query("api_id") String apiId, @Query("rest_id") String restId, @Query("id") String id);

    /** Called by EasyMealsActivity. */
    @POST("api/v1/save_instruction")
    Observable<Response<ResponseBody>> saveInstruction(@Body HashMap<String,String> params);

    /** Called by GroceryQuickLinkActivity. */
    @POST("api/v1/save_quick_link")
    Observable<Response<ResponseBody>> saveQuickLink(@Body HashMap<String,Object> params);

    /** Called by CodesRestSearchActivity. */
    @GET("api/v1/search_code_restaurants")
    Observable<Response<ResponseBody>> searchCodeRestaurants(@Query("api_id") String apiId, @Query("id") String id, @Query("search_text") String searchText);

    /** Called by DeliveryQuickLinkActivity. */
    @GET("api/v1/search_delivery_restaurants")
    Observable<Response<ResponseBody>> searchDeliveryRestaurants(@Query("id") String id, @Query("value") String value, @Query("search_query") String searchQuery);

    /** Called by GrocerySearchActivity. */
    @GET("api/v1/search_groceries")
    Observable<GrocerySearchResponse> searchGroceries(@Query("api_id") String apiId, @Query("grocery_id") String groceryId, @Query("query") String query);

    /** Called by RestaurantSearchActivity. */
    @GET("api/v1/search_horizontal")
    Observable<Response<ResponseBody>> searchHorizontal(@Query("api_id") String apiId, @Query("id") String id, @Query("value") String value, @Query("query") String query, @Query("sort_value") String sortValue);

    /** Called by CitySelectionActivity, EasyMealsCartActivity, GroceryServicesActivity. */
    @POST("api/v1/select_address")
    Observable<Response<ResponseBody>> selectAddress(@Body HashMap<String,Object> params);

    /** Called by EasyMealsActivity, MealsSubscriptionActivity, SavedCardActivity. */
    @POST("api/v1/select_card")
    Observable<Response<ResponseBody>> selectCard(@Body HashMap<String,Object> params);

    /** Called by FeedBackActivity. */
    @POST("api/v1/send_feedback")
    Observable<Response<ResponseBody>> sendFeedback(@Body HashMap<String,Object> params);

    /** Called by MobileLoginActivity. */
    @POST("api/v1/send_otp")
    Observable<Response<ResponseBody>> sendOtp(@Body HashMap<String,String> params);

    /** Called by EditProfileActivity. */
    @POST("api/v1/send_otp")
    Observable<Response<ResponseBody>> sendOtp(@Query("api_id") String apiId);

    /** Called by OTPVerificationActivity. */
    @POST("api/v1/send_otp_verification")
    Observable<Response<ResponseBody>> sendOtpVerification(@Body HashMap<String,String> params);

    /** Called by GroceryCartCheckoutActivity. */
    @POST("api/v1/send_verification_otp")
    Observable<Response<ResponseBody>> sendVerificationOtp(@Query("api_id") String apiId);

    /** Called by GroceryCartActivity. */
    @POST("api/v1/set_as_default")
    Observable<Response<ResponseBody>> setAsDefault(@Body HashMap<String, Object> params);

    /** Called by PickupCartActivity. */
    @POST("api/v1/set_default_car")
    Observable<Response<ResponseBody>> setDefaultCar(@Body HashMap<String, Object> params);

    /** Called by UserAddressesActivity. */
    @POST("api/v1/set_default_user_address")
    Observable<Response<ResponseBody>> setDefaultUserAddress(@Body HashMap<String,Object> params);

    /** Called by NewPasswordActivity. */
    @POST("api/v1/set_new_password")
    Observable<Response<ResponseBody>> setNewPassword(@Body HashMap<String,Object> params);

    /** Called by LoginSelectionActivity, MobileLoginActivity. */
    @POST("api/v1/social_login")
    Observable<Response<ResponseBody>> socialLogin(@Body HashMap<String,Object> params);

    /** Called by GiftCardDeliveryMethodActivity. */
    @Multipart
    @POST("api/v1/submit_card")
    Observable<Response<ResponseBody>> submitCard(@PartMap HashMap<String, RequestBody> params);

    /** Called by GiftCardDeliveryMethodActivity. */
    @Multipart
    @POST("api/v1/submit_card_with_file")
    Observable<Response<ResponseBody>> submitCardWithFile(@Part MultipartBody.Part file, @PartMap HashMap<String, RequestBody> values);

    /** Called by MealsSubscriptionActivity. */
    @POST("api/v1/subscribe_meals")
    Observable<Response<ResponseBody>> subscribeMeals(@Body HashMap<String,Object> params);

    /** Called by RestaurantMenuActivity. */
    @POST("api/v1/unsave_restaurant")
    Observable<Response<ResponseBody>> unsaveRestaurant(@Query("restaurant_id") String restaurantId, @Query("api_id") String apiId);

    /** Called by RestaurantCartActivity. */
    @POST("api/v1/update_address")
    Observable<Response<ResponseBody>> updateAddress(@Body HashMap<String,Object> params);

    /** Called by PickupCartActivity, RestaurantCartActivity. */
    @POST("api/v1/update_cart_instruction")
    Observable<Response<ResponseBody>> updateCartInstruction(@Body HashMap params);

    /** Called by EditProfileActivity, PickupCartActivity, RestaurantCartActivity. */
    @POST("api/v1/update_contact_number")
    Observable<Response<ResponseBody>> updateContactNumber(@Body HashMap<String,String> params);

    /** Called by SplashActivity. */
    @POST("api/v1/update_device_token")
    Observable<Response<ResponseBody>> updateDeviceToken(@Query("api_id") String apiId, @Query("firebase_token") String firebaseToken, @Query("version_code") String versionCode);

    /** Called by GuestUserNameActivity. */
    @POST("api/v1/update_guest_name")
    Observable<Response<ResponseBody>> updateGuestName(@Body HashMap<String,String> params);

    /** Called by ProfileEditActivity, RestaurantCartActivity, UserNameActivity. */
    @POST("api/v1/update_name")
    Observable<Response<ResponseBody>> updateName(@Body HashMap<String,String> params);

    /** Called by AddUserNameActivity. */
    @POST("api/v1/update_name")
    Observable<Response<ResponseBody>> updateName(@Body Map<String,String> params);

    /** Called by ProfileEditActivity. */
    @POST("api/v1/update_phone")
    Observable<Response<ResponseBody>> updatePhone(@Body HashMap<String,String> params);

    /** Called by PickupDetailsActivity. */
    @POST("api/v1/update_pickup_status")
    Observable<Response<ResponseBody>> updatePickupStatus(@Query("api_id") String apiId, @Query("order_id") String orderId);

    /** Called by RestaurantCartActivity. */
    @POST("api/v1/update_saved_card")
    Observable<Response<ResponseBody>> updateSavedCard(@Body HashMap<String,Object> params);

    /** Called by UserAddressesActivity. */
    @POST("api/v1/update_user_address")
    Observable<Response<ResponseBody>> updateUserAddress(@Body HashMap<String,Object> params);

    /** Called by OrderAcceptedActivity. */
    @POST("api/v1/validate_order_cancel")
    Observable<Response<ResponseBody>> validateOrderCancel(@Body HashMap<String,Object> params);

    /** Called by CodeBuy1Get1Activity. */
    @POST("api/v1/verify_bogo_voucher")
    Observable<Response<ResponseBody>> verifyBogoVoucher(@Body HashMap<String,Object> params);

    /** Called by RedeemCodeActivity. */
    @POST("api/v1/verify_codes_balance")
    Observable<Response<ResponseBody>> verifyCodesBalance(@Query("api_id") String apiId, @Query("id") String id, @Query("id2") String id2, @Query("redeem_amount") String redeemAmount);

    /** Called by EmailOtpActivity. */
    @POST("api/v1/verify_email_otp")
    Observable<Response<ResponseBody>> verifyEmailOtp(@Body Map<String,String> params);

    /** Called by ProfileEditActivity. */
    @POST("api/v1/verify_sms_code")
    Observable<Response<ResponseBody>> verifySmsCode(@Body HashMap<String,String> params);

    /** Called by RestaurantCartActivity: the addresses that the restaurant delivers to. */
    @GET("api/v1/get_user_addresses")
    Observable<UserAddressResponse> getUserAddresses(@Query("api_id") String apiId, @Query("restaurant_id") String restaurantId);

    /** Called by AddressBottomSheet. */
    @GET("api/v1/get_addresses")
    Observable<UserAddressResponse> getAddresses(@Query("api_id") String apiId, @Query("customer_id") String customerId);

    /** Called by PickupMenuActivity. */
    @POST("api/v1/remove_from_cart")
    Observable<Response<ResponseBody>> removeFromCart(@Query("api_id") String apiId, @Query("item_id") String itemId, @Query("menu_id") String menuId);

    /** Called by RestaurantMenuActivity. */
    @POST("api/v1/decrement_item")
    Observable<Response<ResponseBody>> decrementItem(@Query("api_id") String apiId, @Query("item_id") String itemId, @Query("menu_id") String menuId);

    /** Called by codes CodeRestaurantActivity: the code restaurants matching its filters. */
    @GET("codes/v3/get_codes_restaurants/")
    Observable<Response<ResponseBody>> searchRestaurants(@QueryMap HashMap<String, String> params);

    /** Called by RestaurantSearchActivity; offset is "start,count". */
    @GET("api/v1/search_restaurants")
    Observable<RestSearchResponse> searchRestaurants(@Query("api_id") String apiId, @Query("user_id") String userId, @Query("location_id") String locationId, @Query("query") String query, @Query("offset") String offset, @Query("sort") String sort);
}
