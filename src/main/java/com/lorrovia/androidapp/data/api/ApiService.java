/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit.create turns each annotated
 * method into a request against BASE_URL: the path comes from @Path values, the query string from
 * @Query and @QueryMap values, and the body from a @Body map, form fields or multipart parts.
 * Methods returning Call give back an unstarted request that the caller runs once with execute or
 * enqueue. Methods returning Observable need an RxJava 2 call adapter on the Retrofit instance,
 * and they send the request when subscribed. Several endpoints are declared twice with different
 * return types, so a caller can take either the raw body or a parsed model.
 */
package com.lorrovia.androidapp.data.api;

import com.lorrovia.androidapp.models.addchoicetocart.ContinueToCartResponse;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.easymeals.SmartMealCheckResponse;
import com.lorrovia.androidapp.models.easypoints.CartEasyPointsResponse;
import com.lorrovia.androidapp.models.easypoints.ClaimCouponResponse;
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
import com.lorrovia.androidapp.models.location.UserAddressLocationResponse;
import com.lorrovia.androidapp.models.profile.ContactDetailsResponse;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;
import com.lorrovia.androidapp.models.restaurantcart.RestaurantCartDetailsResponse;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.ApplyCouponResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponResponse;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsResponse;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantReviewsResponse;
import com.lorrovia.androidapp.models.restaurantfilter.FilterResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.CartCountResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavRestaurantResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantCartResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.RestaurantOrderHistoryResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddressResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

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
 * Retrofit builds a proxy for this interface and parses each method's annotations when that method
 * is first used. Every method must carry one HTTP method annotation and a return type that a
 * registered call adapter and converter can handle, or that first call throws
 * IllegalArgumentException.
 */
public 
interface ApiService {

    /**
     * Interface constants are implicitly public static final. Retrofit requires a base URL that
     * ends in '/'. A relative path with no leading slash is appended to the base path, and a path
     * starting with '/' replaces that path. Because the base path here is only '/', 'home/v3/x'
     * and '/home/v3/x' resolve to the same URL.
     */
    String BASE_URL = "https://api-1.orderapp.example/";

    /**
     * Retrofit converts each double to text with String.valueOf, so 24.5 is sent as latitude=24.5.
     * The returned Call is single-use: execute or enqueue it once, and clone it to retry.
     */
    @GET("restaurants/v3/get_locations_v3/")
    Call<ResponseBody> getLocations(@Query("latitude") double latitude, @Query("longitude") double longitude);


    /**
     * Hits the same endpoint as getLocations but wraps it as Observable<Response<ResponseBody>>. A
     * non-2xx status arrives as a normal item, not an error, so the subscriber must check
     * isSuccessful. It must also read or close the raw body so the connection is released.
     */
    @GET("restaurants/v3/get_locations_v3/")
    Observable<Response<ResponseBody>> getLocationFromLatLong(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Takes no arguments, so the URL is fixed. It returns an unparsed body that the caller decodes
     * itself.
     */
    @GET("users/v3/get_city")
    Call<ResponseBody> getCities();

    /**
     * Hits the same endpoint as getCities, exposed as an Observable. Only network or conversion
     * failures reach onError; HTTP error codes arrive inside the emitted Response.
     */
    @GET("users/v3/get_city")
    Observable<Response<ResponseBody>> getCitiesForLocation();

    @GET("search/v3/get_all_locations_new/city/{cityId}/type/{type}/api_id/{apiId}")
    Observable<Response<ResponseBody>> getAllLocations(@Path("cityId") String cityId, @Path("type") int type, @Path("apiId") String apiId);

    /**
     * The path order is apiId then cityId, which is the reverse of getAllLocations. Swapping the
     * arguments still builds a valid URL but asks for the wrong record.
     */
    @GET("users/v3/get_recent_location/api_id/{apiId}/city_id/{cityId}")
    Observable<Response<ResponseBody>> getRecentLocation(@Path("apiId") String apiId, @Path("cityId") String cityId);


    @POST("users/v3/set_current_location/")
    Call<ResponseBody> setUserLocation(@Body HashMap<String, String> map);

    /**
     * Uses the same body convention as setUserLocation. Only the map's entries travel; the
     * endpoint path alone selects the operation.
     */
    @POST("users/v3/set_current_city/")
    Call<ResponseBody> setUserCity(@Body HashMap<String, String> map);

    /**
     * Accepts any Map implementation, unlike the HashMap parameters used elsewhere in this
     * interface.
     */
    @POST("users/v3/set_codes_subscription/")
    Call<ResponseBody> setCodeSubscription(@Body Map<String, String> map);

    /**
     * The value type is Object, so the map may mix strings, numbers and booleans. The converter
     * decides how each one is written.
     */
    @POST("users/v3/skip_login")
    Observable<Response<ResponseBody>> guestLogin(@Body HashMap<String, Object> map);

    /**
     * Sends all three values as query parameters on a GET. Retrofit leaves a null argument out of
     * the URL entirely instead of sending it empty.
     */
    @GET("users/v3/login_pass")
    Observable<Response<ResponseBody>> updateUserData(@Query("api_id") String apiId, @Query("device_id") String deviceId, @Query("app_version") String appVersion);

    /**
     * Sends the registration fields as a serialized map body. The server's reply comes back raw
     * for the caller to parse.
     */
    @POST("users/v3/register/")
    Observable<Response<ResponseBody>> registerUser(@Body HashMap<String, Object> map);

    /**
     * Has the same shape as registerUser but posts to the social-login path. Which fields are
     * required is decided by the server, not by this declaration.
     */
    @POST("users/v3/socio_login/")
    Observable<Response<ResponseBody>> socialLogin(@Body HashMap<String, Object> map);


    /**
     * Takes String values only, so any numeric field must be converted to text before the call.
     */
    @POST("users/v3/change_password/")
    Observable<Response<ResponseBody>> changePassword(@Body HashMap<String, String> map);

    /**
     * The leading slash makes this path root-relative. With the current base URL it resolves to
     * the same address as the relative form.
     */
    @POST("/home/v3/add_user_feeback")
    Observable<Response<ResponseBody>> addUserFeedBack(@Body HashMap<String, Object> map);

    /**
     * Posts a review body under the codes/v3 prefix. The reply is left as a raw Response.
     */
    @POST("codes/v3/add_codes_review/")
    Observable<Response<ResponseBody>> submitReviews(@Body HashMap<String, Object> map);

    /**
     * Sends a single api_id query parameter. The leading slash has no effect with the current base
     * URL.
     */
    @GET("/charities/v3/charity_packages_list/")
    Observable<Response<ResponseBody>> getCharityPackages(@Query("api_id") String apiId);

    /**
     * The cart_itmes, checkout and confirm_order charity calls all take an Object-valued map and
     * return raw responses. Callers distinguish them only by path.
     */
    @POST("/charities/v3/cart_itmes/")
    Observable<Response<ResponseBody>> getCharityCartInfo(@Body HashMap<String, Object> map);

    /**
     * Posts the charity checkout request and returns the server's reply unparsed.
     */
    @POST("/charities/v3/checkout/")
    Observable<Response<ResponseBody>> getCharityCart(@Body HashMap<String, Object> map);

    /**
     * Declares the charity confirmation call. Nothing in this interface requires checkout to have
     * run before it.
     */
    @POST("/charities/v3/confirm_order/")
    Observable<Response<ResponseBody>> charityConfirmOrder(@Body HashMap<String, Object> map);

    /**
     * Pairs with discountVoucherConfirmOrder, which takes the same body type. The order of the two
     * calls is not enforced here.
     */
    @POST("codes/v3/discount_voucher_verify/")
    Observable<Response<ResponseBody>> verifyDiscountVoucher(@Body HashMap<String, Object> body);

    /**
     * Posts the confirmation for a discount voucher. The response stays raw so the caller can read
     * both success and error bodies.
     */
    @POST("codes/v3/discount_voucher_confirm_order/")
    Observable<Response<ResponseBody>> discountVoucherConfirmOrder(@Body HashMap<String, Object> body);

    /**
     * The redeem amount is typed as String, so the caller controls its formatting. A value such as
     * "10.00" is sent exactly as given, percent-encoded only where the query syntax requires it.
     */
    @GET("codes/v3/topup_codes_check_balance/")
    Observable<Response<ResponseBody>> verifyRedeemBalance(@Query("api_id") String api_id,
                            @Query("rest_id") String rest_id,
                            @Query("branch_id") String branch_id,
                            @Query("redeem_amount") String redeem_amount);


    /**
     * Posts a redemption request as a serialized map. The reply is returned unparsed.
     */
    @POST("codes/v3/topup_codes_redeem/")
    Observable<Response<ResponseBody>> confirmCodesRedeem(@Body HashMap<String, Object> body);

    /**
     * Has the same body shape as confirmBuyOneGetOne and posts to the verify path.
     */
    @POST("codes/v3/buyonegetone_verify/")
    Observable<Response<ResponseBody>> verifyBuyOneGetOne(@Body HashMap<String, Object> body);

    /**
     * Posts the buy-one-get-one confirmation as a serialized map.
     */
    @POST("codes/v3/buyonegetone_confirm/")
    Observable<Response<ResponseBody>> confirmBuyOneGetOne(@Body HashMap<String, Object> body);

    /**
     * Posts a top-up code order. The caller checks the HTTP status itself because the result is
     * Response<ResponseBody>.
     */
    @POST("codes/v3/topup_codes_order/")
    Observable<Response<ResponseBody>> confirmTopUpCode(@Body HashMap<String, Object> body);

    /**
     * Returns the raw history body. A missing api_id is simply omitted from the URL.
     */
    @GET("codes/v3/get_topup_transaction_history/")
    Observable<Response<ResponseBody>> getTopUpTransaction(@Query("api_id") String api_id);

    /**
     * Has the same single-parameter shape as getTopUpTransaction but targets a different path.
     */
    @GET("codes/v3/product_transactions/")
    Observable<Response<ResponseBody>> getCodesTransaction(@Query("api_id") String api_id);

    /**
     * Posts String-only fields. The answer about whether the user exists arrives in the raw body.
     */
    @POST("users/v3/user_exist_check/")
    Observable<Response<ResponseBody>> checkUserExist(@Body HashMap<String, String> body);

    /**
     * Declares the second registration path. It is distinct from registerNewUser, which posts to
     * register_mobile without the suffix.
     */
    @POST("users/v3/register_mobile_v2/")
    Observable<Response<ResponseBody>> registerMobile(@Body HashMap<String, String> body);

    /**
     * Takes a String-valued map as the registration body.
     */
    @POST("users/v3/register_mobile/")
    Observable<Response<ResponseBody>> registerNewUser(@Body HashMap<String, String> body);

    /**
     * Pairs with verifyRegisterMobile. The two differ only in the path suffix, which is
     * case-sensitive ("_V2").
     */
    @POST("users/v3/verify_register_mobile/")
    Observable<Response<ResponseBody>> verifyNewUser(@Body HashMap<String, String> body);

    /**
     * The uppercase "V2" suffix must be kept exactly, because URL paths are matched by case.
     */
    @POST("users/v3/verify_register_mobile_V2/")
    Observable<Response<ResponseBody>> verifyRegisterMobile(@Body HashMap<String, String> body);

    /**
     * Posts the login fields as an Object-valued map, so non-string values can be included.
     */
    @POST("users/v3/login")
    Observable<Response<ResponseBody>> login(@Body HashMap<String, Object> body);

    /**
     * Sends a verification code in the body. Success or failure has to be read from the returned
     * Response.
     */
    @POST("users/v3/activate_mobile/")
    Observable<Response<ResponseBody>> verifyOtp(@Body HashMap<String, Object> body);

    /**
     * Only api_id is sent, and GET carries no body.
     */
    @GET("users/v3/send_verifiaction_code")
    Observable<Response<ResponseBody>> sendVerificationCode(@Query("api_id") String apiId);

    /**
     * Posts the fields needed to send a reset code. The reply is left raw.
     */
    @POST("users/v3/send_password_reset_code/")
    Observable<Response<ResponseBody>> sendPasswordResetCode(@Body HashMap<String, Object> body);

    /**
     * Completes the password reset with the values posted in the body.
     */
    @POST("users/v3/change_forgot_password/")
    Observable<Response<ResponseBody>> resetPassword(@Body HashMap<String, Object> body);

    /**
     * Has the same path as updateFullName but returns a Call and accepts any Map, for callers that
     * run the request directly.
     */
    @POST("users/v3/update_fullname/")
    Call<ResponseBody> updateUserName(@Body Map<String, String> body);
    /**
     * Uses the Call-returning form of the update_email endpoint, which updateEmail also reaches.
     */
    @POST("users/v3/update_email/")
    Call<ResponseBody> updateUserEmail(@Body Map<String, String> body);

    /**
     * Uses the Observable form of update_fullname and takes a HashMap body.
     */
    @POST("users/v3/update_fullname/")
    Observable<Response<ResponseBody>> updateFullName(@Body HashMap<String, String> body);

    /**
     * Posts to the update_fullname_V2 path, a separate path from updateFullName.
     */
    @POST("users/v3/update_fullname_V2/")
    Observable<Response<ResponseBody>> updateFullNameV2(@Body HashMap<String, String> body);

    /**
     * Uses the Observable form of update_email. It has the same body type as updateFullName.
     */
    @POST("users/v3/update_email/")
    Observable<Response<ResponseBody>> updateEmail(@Body HashMap<String, String> body);


    /**
     * Uses one endpoint for both adding and updating an address. What tells the two apart is
     * decided by the fields in the body.
     */
    @POST("users/v3/save_address_v2")
    Observable<Response<ResponseBody>> addOrUpdateAddress(@Body HashMap<String, Object> body);

    /**
     * Deletion is sent as a GET with query parameters and parsed into UserAddressResponse. A
     * non-2xx status therefore reaches onError as an HttpException instead of being emitted.
     */
    @GET("users/v3/delete_address")
    Observable<UserAddressResponse> deleteUserAddress(@Query("api_id") String apiId, @Query("address_id") String addressId);

    /**
     * Parses the reply into the same UserAddressResponse model that deleteUserAddress uses.
     */
    @GET("users/v3/get_address_list")
    Observable<UserAddressResponse> getUserAddresses(@Query("api_id") String apiId);

    /**
     * The v2 list also sends rest_id, and a null rest_id is dropped from the query.
     */
    @GET("users/v3/get_address_list_v2")
    Observable<UserAddressResponse> getUserAddressesCheckout(@Query("api_id") String apiId, @Query("rest_id") String rest_id);

    /**
     * Returns a parsed ContactDetailsResponse, the same model getUserDetails returns.
     */
    @GET("users/v3/get_user_details_checkout")
    Observable<ContactDetailsResponse> getUserDetailsCheckout(@Query("api_id") String apiId);

    /**
     * Parses the reply into UserAddressLocationResponse rather than UserAddressResponse.
     */
    @GET("users/v3/get_address_list_by_city")
    Observable<UserAddressLocationResponse> getUserAddressesByCity(@Query("api_id") String apiId, @Query("city_id") String city_id);

    /**
     * Posts the choice of default address as an Object-valued map.
     */
    @POST("users/v3/set_default_address")
    Observable<Response<ResponseBody>> setDefaultAddress(@Body HashMap<String, Object> body);

    /**
     * Returns the default address as a raw body for the caller to decode.
     */
    @GET("users/v3/get_default_address")
    Observable<Response<ResponseBody>> getUserDefaultAddress(@Query("api_id") String apiId);

    /**
     * Returns a Call, so the caller can run it synchronously with execute, which must not happen
     * on Android's main thread.
     */
    @GET("users/v3/userLogout/")
    Call<ResponseBody> logoutUser(@Query("api_id") String apiId, @Query("device_id") String deviceId);

    /**
     * Sends the status as a String query value, sent exactly as the caller formats it.
     */
    @GET("users/v3/set_notification_settings/")
    Call<ResponseBody> updateNotificationsStatus(@Query("api_id") String apiId, @Query("device_id") String deviceId, @Query("status") String status);



    /**
     * This is a POST that has only query parameters. Retrofit sends an empty request body and
     * carries all three values in the URL.
     */
    @POST("grocery/v3/get_grocery_item_choice/")
    Observable<Response<ResponseBody>> getGroceryChoices(@Query("api_id") String apiId, @Query("grocery_id") String grocery_id, @Query("item_id") String item_id);

    /**
     * Both ids are path segments and are percent-encoded, so an id containing '/' becomes %2F
     * instead of adding a segment.
     */
    @GET("restaurants/v3/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    Call<ResponseBody> getRestaurantInfo(@Path("restaurantId") String restaurantId,
                                         @Path("locationId") String locationId);

    /**
     * Hits the same URL as getRestaurantInfo but parses into RestaurantDetailsResponse, so HTTP
     * errors surface through onError.
     */
    @GET("restaurants/v3/get_rest_info/id/{restaurantId}/dlocation_id/{locationId}")
    Observable<RestaurantDetailsResponse> getRestInfo(@Path("restaurantId") String restaurantId, @Path("locationId") String locationId);


    /**
     * Is the parsed counterpart of getRestaurantReviews, hitting the same URL.
     */
    @GET("restaurants/v3/get_rest_reviews")
    Observable<RestaurantReviewsResponse> getRestReviews(@Query("id") String id);

    /**
     * Is the raw Call form of the reviews endpoint.
     */
    @GET("restaurants/v3/get_rest_reviews")
    Call<ResponseBody> getRestaurantReviews(@Query("id") String id);

    /**
     * Removes a saved restaurant through a GET, with both ids in the path. Any null id throws
     * before sending.
     */
    @GET("restaurants/v3/delete_saved_restaurant/id/{restaurantId}/api_id/{apiId}")
    Observable<Response<ResponseBody>> removeFavRestaurant(@Path("restaurantId") String restaurantId, @Path("apiId") String apiId);

    /**
     * Hits the same URL as removeFavRestaurant and is returned as a Call.
     */
    @GET("restaurants/v3/delete_saved_restaurant/id/{restaurantId}/api_id/{apiId}")
    Call<ResponseBody> deleteSavedRestaurant(@Path("restaurantId") String restaurantId,
                                             @Path("apiId") String apiId);

    /**
     * Puts three path values in the order restaurant, api id, location, matching the placeholders
     * by name rather than by position.
     */
    @GET("restaurants/v3/save_restaurant/id/{restaurantId}/api_id/{apiId}/dlocation_id/{locId}")
    Observable<Response<ResponseBody>> addFavRestaurant(@Path("restaurantId") String restaurantId, @Path("apiId") String apiId, @Path("locId") String locId);

    /**
     * Is the Call form of addFavRestaurant, hitting an identical URL.
     */
    @GET("restaurants/v3/save_restaurant/id/{restaurantId}/api_id/{apiId}/dlocation_id/{locId}")
    Call<ResponseBody> saveRestaurant(@Path("restaurantId") String restaurantId,
                                      @Path("apiId") String apiId, @Path("locId") String locId);

    /**
     * Parses the reply into FavRestaurantResponse. The location parameter is sent as dlocation_id.
     */
    @GET("restaurants/v3/get_saved_restaurants_v2/")
    Observable<FavRestaurantResponse> getSavedRestaurants(@Query("dlocation_id") String dlocation_id,
                                                          @Query("api_id") String apiId);


    /**
     * Needs only grocery_id. A null value leaves the query empty.
     */
    @GET("grocery/v3/get_item_categories/")
    Observable<GroceryMainCategoryResponse> getGroceryMainCategory(@Query("grocery_id") String grocery_id);

    /**
     * Sends three query values and parses the reply into GrocerySubCategoryResponse, which the
     * filtered variants also return.
     */
    @GET("grocery/v3/get_grocery_items_v2/")
    Observable<GrocerySubCategoryResponse> getSubCategory(@Query("api_id") String apiId, @Query("grocery_id") String grocery_id,
                                                          @Query("category_id") String category_id);


    /**
     * Clearing happens through a GET that returns the same model as getGroceryMultipleCart, so the
     * caller can refresh its cart list from the reply.
     */
    @GET("grocery/v3/clear_grocery_cart/")
    Observable<GroceryCartMultipleResponse> clearGroceryCart(@Query("api_id") String apiId, @Query("grocery_id") String grocery_id);


    /**
     * Posts an item as a serialized map. The reply stays raw.
     */
    @POST("grocery/v3/add_to_cart_v2/")
    Observable<Response<ResponseBody>> addItemToCart(@Body HashMap<String, Object> body);

    /**
     * Takes the same body type as createShoppingList but uses the update path.
     */
    @POST("grocery/v3/update_grocery_shopping_list/")
    Observable<Response<ResponseBody>> updateShoppingList(@Body HashMap<String, Object> body);

    /**
     * Creates a list from the posted map.
     */
    @POST("grocery/v3/create_grocery_shopping_list/")
    Observable<Response<ResponseBody>> createShoppingList(@Body HashMap<String, Object> body);

    /**
     * Lists the master shopping lists for the given api_id.
     */
    @GET("grocery/v3/get_grocery_shopping_master_list/")
    Observable<Response<ResponseBody>> getGroceryShoppingList(@Query("api_id") String apiId);

    /**
     * master_id selects which list's items are returned.
     */
    @GET("grocery/v3/get_grocery_shopping_item_list/")
    Observable<Response<ResponseBody>> getGroceryShoppingListItems(@Query("api_id") String apiId, @Query("master_id") String master_id);

    /**
     * Adds grocery_id to the item-list query, which the plain item list does not send.
     */
    @GET("grocery/v3/get_grocery_shopping_item_list_search/")
    Observable<Response<ResponseBody>> searchGroceryShoppingListItems(@Query("api_id") String apiId, @Query("master_id") String master_id, @Query("grocery_id") String grocery_id);


    /**
     * Parses the count into GroceryCartCountResponse. Non-2xx statuses arrive through onError.
     */
    @GET("grocery/v3/get_cart_count/")
    Observable<GroceryCartCountResponse> getGroceryCartCount(@Query("api_id") String apiId);

    /**
     * Uses a root-relative path, which resolves to the same URL as a relative one under the
     * current base.
     */
    @GET("/giftcard/v3/get_count_total_cards/")
    Observable<Response<ResponseBody>> getGiftCartCount(@Query("api_id") String api_id);

    /**
     * The leading commas are only formatting. The three values are sent as separate query
     * parameters.
     */
    @GET("/giftcard/v3/get_gift_themes/")
    Observable<Response<ResponseBody>> getGiftThemes(@Query("api_id") String api_id
            , @Query("action") String action
            , @Query("type_id") String type_id);

    /**
     * Posts the gift card checkout as a serialized map.
     */
    @POST("/giftcard/v3/checkout/")
    Observable<Response<ResponseBody>> getGiftCardCart(@Body HashMap<String, Object> body);

    /**
     * Posts the removal request and returns the raw reply.
     */
    @POST("/giftcard/v3/remove_card/")
    Observable<Response<ResponseBody>>  removeGiftCard(@Body HashMap<String, Object> body);

    /**
     * Confirms a gift card order through the confirm_order_v2 path.
     */
    @POST("/giftcard/v3/confirm_order_v2/")
    Observable<Response<ResponseBody>> giftCardConfirmOrder(@Body HashMap<String, Object> body);

    /**
     * Each map entry becomes a multipart part named by its key. A null value makes Retrofit throw
     * IllegalArgumentException, and an empty map leaves no parts, which OkHttp refuses to build
     * into a multipart body.
     */
    @Multipart
    @POST("/giftcard/v3/informations/")
    Observable<Response<ResponseBody>> sendGiftInformation(@PartMap HashMap<String, RequestBody> map);

    /**
     * This overload differs from the one above by its leading file part. A MultipartBody.Part
     * carries its own name and headers, and Retrofit skips a null Part instead of failing.
     */
    @Multipart
    @POST("/giftcard/v3/informations/")
    Observable<Response<ResponseBody>> sendGiftInformation(@Part MultipartBody.Part imgFile,@PartMap HashMap<String, RequestBody> map);

    /**
     * Posts the history request. The page or filter fields come from the caller's map.
     */
    @POST("/giftcard/v3/my_order_history/")
    Observable<Response<ResponseBody>> giftCardHistory(@Body HashMap<String, Object> body);

    /**
     * Posts the summary request to my_order_summery, with the path spelled exactly as the server
     * expects.
     */
    @POST("/giftcard/v3/my_order_summery/")
    Observable<Response<ResponseBody>> giftCardOrderSummary(@Body HashMap<String, Object> body);

    /**
     * Sends the card id as a query parameter on a GET.
     */
    @GET("/giftcard/v3/details_giftcard/")
    Observable<Response<ResponseBody>> giftCardDetails(@Query("id") String id);

    /**
     * Sends the file part plus a part named api_id whose content type comes from the given
     * RequestBody.
     */
    @Multipart
    @POST("/giftcard/v3/upload_files/")
    Observable<Response<ResponseBody>> giftCardUploadFile(@Part MultipartBody.Part imgFile, @Part("api_id") RequestBody api_id);

    /**
     * Adds to the charity cart by posting a serialized map.
     */
    @POST("/charities/v3/add_to_cart/")
    Observable<Response<ResponseBody>> addToCartCharity(@Body HashMap<String, Object> body);

    /**
     * Posts the grocery cart summary. It overloads getCartSummary(String, String), which uses GET
     * on a different path, and Java tells them apart by parameter types.
     */
    @POST("grocery/v3/get_cart_summary/")
    Observable<Response<ResponseBody>> getCartSummary(@Body HashMap<String, Object> body);

    /**
     * Parses the reply into GroceryCartInfoResponse, the same model as decrementItem and
     * removeItem.
     */
    @POST("grocery/v3/increase_cart_item/")
    Observable<GroceryCartInfoResponse> incrementItem(@Body HashMap<String, Object> body);

    /**
     * Five query values are sent. A null coupon_id or epp_transaction_id is left out of the URL,
     * which differs from sending it empty.
     */
    @GET("grocery/v3/get_cart_detailsV3/")
    Observable<Response<ResponseBody>> getGroceryCartDetails(@Query("api_id") String apiId, @Query("dlocation_id") String dlocation_id
            , @Query("grocery_id") String grocery_id, @Query("coupon_id") String coupon_id, @Query("epp_transaction_id") String epp_transaction_id);

    @FormUrlEncoded
    @POST("customizer/v2/order_customizer")
    Observable<Response<ResponseBody>> reOrderCustomizer(@FieldMap HashMap<String, Object> body);

    @POST("/customizer/v2/save_customizer/")
    Observable<Response<ResponseBody>> saveCustomizer(@Body HashMap<String, Object> body);

    /**
     * Posts the removal request as a serialized map.
     */
    @POST("customizer/v2/remove_customizer")
    Observable<Response<ResponseBody>> removeCustomizer(@Body HashMap<String, Object> body);

    /**
     * Fetches the customizer data for one api_id.
     */
    @GET("customizer/v2/get_customizer")
    Observable<Response<ResponseBody>> getCustomizer(@Query("api_id") String api_id);

    /**
     * The body comes first and menuId fills the path. Any Map is accepted, and the request is
     * returned as a Call.
     */
    @POST("order/v3/continue_to_cart/menu_id/{menuId}")
    Call<ResponseBody> continueAddToCart(@Body Map<String,Object> map,
                                         @Path("menuId") String menuId);

    /**
     * Hits the same endpoint as continueAddToCart but parses the reply into
     * ContinueToCartResponse, so HTTP errors arrive through onError.
     */
    @POST("order/v3/continue_to_cart/menu_id/{menuId}")
    Observable<ContinueToCartResponse> continueToCart(@Body HashMap<String,Object> map,
                                                      @Path("menuId") String menuId);

    /**
     * Is the grocery counterpart of continue-to-cart. It has no path parameters.
     */
    @POST("grocery/v3/continue_to_cart/")
    Observable<Response<ResponseBody>> groceryContinueToCart(@Body HashMap<String, Object> map);

    /**
     * The last segment is fixed at order_type/hd. The int quantity is written in decimal, so 2
     * produces /quantity/2/. Any null String path value throws before sending.
     */
    @GET("order/v3/add_to_cart/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/order_type/hd")
    Call<ResponseBody> addToCart(@Path("apiId") String apiId,
                                 @Path("locationId") String locationId,
                                 @Path("foodId") String foodId,
                                 @Path("quantity") int quantity,
                                 @Path("menuId") String menuId);

    /**
     * Parses the reply into OrderHistoryDetailsResponse, keyed by api_id and order_id.
     */
    @GET("order/v3/order_history_details_new/")
    Observable<OrderHistoryDetailsResponse> getOrderHistoryDetails(@Query("api_id") String apiId,
                                                                      @Query("order_id") String order_id);

    /**
     * Sends four query values. A null order_type is left out of the URL.
     */
    @GET("order/v3/clear_cart")
    Call<ResponseBody> clearCart(@Query("api_id") String apiId,
                                    @Query("restaurant_id") String restaurant_id,
                                    @Query("dlocation_id") String dlocation_id,
                                    @Query("order_type") String order_type);


    /**
     * The food id travels as a path segment, unlike reduceCartItem, which sends it as a query
     * parameter.
     */
    @GET("order/v3/get_menu_reduce_cart/api_id/{apiId}/food_id/{foodId}")
    Call<ResponseBody> reduceMenuCart(@Path("apiId") String apiId,
                                        @Path("foodId") String food_id);

    /**
     * The query form also sends menu_id, which reduceMenuCart lacks.
     */
    @GET("order/v3/get_menu_reduce_cart_v2")
    Observable<Response<ResponseBody>> reduceCartItem(@Query("api_id") String apiId,
                                                      @Query("food_id") String food_id,
                                                      @Query("menu_id") String menu_id);


    /**
     * Posts a String-only map and parses the reply into ClaimCouponResponse.
     */
    @POST("order/v3/claim_coupon_code/")
    Observable<ClaimCouponResponse> claimCoupon(@Body HashMap<String, String> map);


    /**
     * This GET with two path parameters overloads the POST getCartSummary(HashMap). Note that
     * locationId precedes apiId.
     */
    @GET("order/v3/get_cart/dlocation_id/{locationId}/api_id/{apiId}")
    Call<ResponseBody> getCartSummary(@Path("locationId") String locationId,
                                      @Path("apiId") String apiId);

    /**
     * Parses the reply into RestaurantCartDetailsResponse. A null coupon_id or epp_transaction_id
     * is left out of the query, so the caller can ask for the cart with none applied.
     */
    @GET("order/v3/get_cart_details")
    Observable<RestaurantCartDetailsResponse> getRestaurantCartDetails(@Query("restaurant_id") String restaurant_id,
                                                                        @Query("api_id") String api_id,
                                                                        @Query("order_type") String order_type,
                                                                        @Query("dlocation_id") String dlocation_id,
                                                                        @Query("coupon_id") String coupon_id,
                                                                        @Query("epp_transaction_id") String epp_transaction_id);


    /**
     * Fetches the saved default card. The reply is raw.
     */
    @GET("users/v3/get_default_card")
    Observable<Response<ResponseBody>>  getDefaultCard(@Query("api_id") String api_id);

    /**
     * Returns all saved cards as a raw body.
     */
    @GET("users/v3/get_saved_cards")
    Observable<Response<ResponseBody>> getUserCards(@Query("api_id") String api_id);

    /**
     * Parses the reply into AddCardResponse. HTTP errors arrive through onError instead of as an
     * item.
     */
    @POST("users/v3/add_new_card")
    Observable<AddCardResponse> addNewCard(@Body HashMap<String, Object> body);

    /**
     * Posts the card to remove as a serialized map.
     */
    @POST("users/v3/remove_card")
    Observable<Response<ResponseBody>> deleteUserCard(@Body HashMap<String, Object> body);

    /**
     * Marks a card as default. The path's spelling must match the server exactly.
     */
    @POST("users/v3/set_defualt_card")
    Observable<Response<ResponseBody>> setAsDefault(@Body HashMap<String, Object> body);

    /**
     * Returns the points available to apply, as a raw body.
     */
    @GET("order/v3/get_easypoints_to_apply/")
    Observable<Response<ResponseBody>> getEasyPointsToApply(@Query("api_id") String apiId);

    /**
     * Parses the transaction into LastTransactionResponse.
     */
    @GET("users/v3/get_easy_point_transaction/")
    Observable<LastTransactionResponse> getEasyPointTransaction(@Query("api_id") String apiId);

    /**
     * total_amount is written with String.valueOf, so 150.0 is sent as "150.0" and 10000000.0 as
     * "1.0E7". Callers that need a fixed format must change the parameter type.
     */
    @GET("order/v3/cart_easy_points/")
    Observable<CartEasyPointsResponse> getCartEasyPoints(@Query("api_id") String api_id,
                                                              @Query("dlocation_id") String dlocation_id,
                                                              @Query("restaurant_id") String restaurant_id,
                                                              @Query("total_amount") double total_amount);


    /**
     * The raw Call form of the menu endpoint, whose path is shared with getRestaurantMenuItems.
     */
    @GET("restaurants/v3/get_rest_menu/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}")
    Call<ResponseBody> getRestaurantMenu(@Path("restaurantId") String restaurantId,
                                         @Path("locationId") String locationId,
                                         @Path("apiId") String api_id);


    /**
     * instruction is a path segment. Retrofit percent-encodes it, including any '/', so free text
     * cannot break the path structure. order_type is fixed at hd, as in addToCart.
     */
    @GET("order/v3/add_to_cart_v2/api_id/{apiId}/dlocation_id/{locationId}/food_id/{foodId}/quantity/{quantity}/menu_id/{menuId}/instruction/{instruction}/order_type/hd")
    Observable<Response<ResponseBody>> addCartItem(@Path("apiId") String apiId,
                                 @Path("locationId") String locationId,
                                 @Path("foodId") String foodId,
                                 @Path("quantity") int quantity,
                                 @Path("menuId") String menuId,
                                 @Path("instruction") String instruction);


    /**
     * Posts the payment request under a root-relative users path. The caller reads the result from
     * the raw body.
     */
    @POST("/users/v3/show_payment_card/")
    Observable<Response<ResponseBody>> getPaymentUrl(@Body HashMap<String, Object> body);


    /**
     * Releases a held order by posting a serialized map.
     */
    @POST("order/v3/user_remove_hold_order/")
    Observable<Response<ResponseBody>> releaseHold(@Body HashMap<String, Object> body);


    /**
     * Hits the same URL as getRestaurantMenu but parses the reply into RestaurantMenuResponse.
     */
    @GET("restaurants/v3/get_rest_menu/id/{restaurantId}/dlocation_id/{locationId}/api_id/{apiId}")
    Observable<RestaurantMenuResponse> getRestaurantMenuItems(@Path("restaurantId") String restaurantId,
                                                              @Path("locationId") String locationId,
                                                              @Path("apiId") String api_id);

    /**
     * order_type selects which history is returned. If it is null, the parameter is omitted.
     */
    @GET("order/v3/order_history/")
    Observable<RestaurantOrderHistoryResponse>getRestaurantOrderHistory(@Query("api_id") String api_id,
                                                                         @Query("order_type") String order_type);

    /*Search*/

    @GET("search/v3/get_all_food_type")
    Observable<FilterResponse> getAllFoodType(@Query("dlocation_id") String dlocation_id);

    /**
     * Has the same shape as getAllFoodType, keyed only by dlocation_id, and returns the same
     * FilterResponse model.
     */
    @GET("search/v3/get_all_cuisines")
    Observable<FilterResponse> getAllCuisine(@Query("dlocation_id") String dlocation_id);


    /**
     * Each array is sent as a repeated parameter, so cuisines {"3","7"} adds cuisines[]=3 and
     * cuisines[]=7. A null array or null element is skipped, and an empty array adds nothing.
     */
    @GET("restaurants/v3/get_delivery_list_v2/")
    Observable<RestaurantListResponse> getFilterRestaurants(@Query("dlocation") String dlocation,
                                                            @Query("cuisines[]") String[] cuisines,
                                                            @Query("foodtypes[]") String[] foodtypes,
                                                            @Query("payment_type") String payment_type,
                                                            @Query("del_fee") String del_fee,
                                                            @Query("minimum_amount") String minimum_amount,
                                                            @Query("keywords") String keywords,
                                                            @Query("deals") String deals);

    /**
     * Hits the same endpoint as getFilterRestaurants with only api_id, dlocation and limit. limit
     * is a String and is sent as given.
     */
    @GET("restaurants/v3/get_delivery_list_v2/")
    Observable<RestaurantListResponse> getRestaurantsList(@Query("api_id") String api_id,
                                                            @Query("dlocation") String dlocation,
                                                            @Query("limit") String limit);

    /**
     * Hits the delivery-list endpoint with just a location and keywords, and parses the reply into
     * RestaurantListResponse.
     */
    @GET("restaurants/v3/get_delivery_list_v2/")
    Observable<RestaurantListResponse> getSearchRestaurants(@Query("dlocation") String dlocation,
                                                          @Query("keywords") String keywords);

    /**
     * Sends the city, location and term as query values and returns a raw body.
     */
    @GET("restaurants/v3/get_top_search")
    Observable<Response<ResponseBody>> getRestaurantResult(@Query("city_id") String city_id,
                                                           @Query("loc_id") String loc_id,
                                                           @Query("term") String term);

    /**
     * Has the same three parameters as getRestaurantResult but a different path.
     */
    @GET("restaurants/v3/get_codes_quick_links/")
    Observable<Response<ResponseBody>> getCodesResult(@Query("city_id") String city_id,
                                                      @Query("loc_id") String loc_id,
                                                      @Query("term") String term);

    /**
     * Also takes city_id, loc_id and term, for the quick-link path.
     */
    @GET("restaurants/v3/get_rest_for_quick_link")
    Observable<Response<ResponseBody>> getRestaurantQuickLinkResult(@Query("city_id") String city_id,
                                                           @Query("loc_id") String loc_id,
                                                           @Query("term") String term);

    /**
     * Fetches the cancel reasons for one order.
     */
    @GET("order/v3/user_cancel_reasons/")
    Observable<Response<ResponseBody>> getCancelReason(@Query("api_id") String api_id,
                                                                      @Query("order_id") String order_id);

    /**
     * Posts the cancellation as a serialized map.
     */
    @POST("order/v3/user_cancel_order/")
    Observable<Response<ResponseBody>> cancelOrder(@Body HashMap<String, Object> body);

    /**
     * Posts to user_cancel_check. The name of this method does not match its path, so callers
     * should go by the path.
     */
    @POST("order/v3/user_cancel_check/")
    Observable<Response<ResponseBody>> holdOrder(@Body HashMap<String, Object> body);

    /**
     * Posts to the order fulfilment path with a serialized map body.
     */
    @POST("order/v3/user_set_order_fullfill/")
    Observable<Response<ResponseBody>> setOrderFullFill(@Body HashMap<String, Object> body);

    /**
     * Parses the reply into RestaurantCouponResponse, keyed by restaurant_id.
     */
    @GET("order/v3/get_coupon_code/")
    Observable<RestaurantCouponResponse> getRestaurantCouponList(@Query("api_id") String apiId,
                                                                 @Query("restaurant_id") String restaurant_id,
                                                                 @Query("city_id") String city_id);


    /**
     * Reuses RestaurantCouponResponse for grocery coupons, keyed by grocery_id instead.
     */
    @GET("grocery/v3/get_coupon_code")
    Observable<RestaurantCouponResponse> getGroceryCouponList(@Query("api_id") String apiId,
                                                                 @Query("grocery_id") String grocery_id,
                                                                 @Query("city_id") String city_id);


    /**
     * Parses the reply into ApplyCouponResponse. The grocery version below returns the raw body
     * instead.
     */
    @POST("order/v3/apply_coupon_codeV2/")
    Observable<ApplyCouponResponse> applyCouponForRestaurant(@Body HashMap<String, Object> body);


    /**
     * Applies a grocery coupon and returns the raw reply.
     */
    @POST("grocery/v3/apply_coupon_code/")
    Observable<Response<ResponseBody>> applyCouponForGrocery(@Body HashMap<String, Object> body);

    /**
     * Parses the confirmation into ConfirmOrderResponse. A non-2xx status reaches onError.
     */
    @POST("order/v3/confirm_order_v3")
    Observable<ConfirmOrderResponse> confirmRestaurantOrder(@Body HashMap<String, Object> body);

    /**
     * The path suffix is uppercase "V2", and it parses into ConfirmGroceryOrderResponse.
     */
    @POST("grocery/v3/confirm_order_V2")
    Observable<ConfirmGroceryOrderResponse> confirmGroceryOrder(@Body HashMap<String, Object> body);



//Restaurant

    @GET("restaurants/v3/get_rest_banners")
    Observable<TopBannerResponse> getRestTopBanners(@Query("api_id") String api_id,
                                                    @Query("city_id") String city_id,
                                                    @Query("location_id") String location_id);

    /**
     * Takes the same three query values as getRestTopBanners and parses the reply into
     * OffersResponse.
     */
    @GET("restaurants/v3/get_discount_banners")
    Observable<OffersResponse> getOfferBanners(@Query("api_id") String api_id,
                                                    @Query("city_id") String city_id,
                                                    @Query("location_id") String location_id);

    /**
     * Keyed by api_id and grocery_id, returning a raw body.
     */
    @GET("grocery/v3/get_grocery_banner_list/")
    Observable<Response<ResponseBody>> getGroceryBanners(@Query("api_id") String api_id,
                                                         @Query("grocery_id") String grocery_id);

    /**
     * encoded=true puts keys and values into the URL without re-encoding them, so an existing
     * '%20' stays as is instead of becoming '%2520'. A null key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @GET("codes/v3/get_codes_banners/")
    Observable<Response<ResponseBody>> getCodesBanners(@QueryMap(encoded=true) HashMap<String,String> map);

    /**
     * Parses the home data into HomeResponse using api, city and location ids.
     */
    @GET("home/v3/get_home_bannersV2")
    Observable<HomeResponse> getHomeData(@Query("api_id") String apiId,
                                        @Query("city_id") String city_id,
                                        @Query("location_id") String location_id);

    /**
     * Uses the same three query values as getHomeData and returns a raw body.
     */
    @GET("home/v3/get_home_grocery_banners")
    Observable<Response<ResponseBody>> getHomeGroceryBanners(@Query("api_id") String apiId,
                                         @Query("city_id") String city_id,
                                         @Query("location_id") String location_id);

    /**
     * Uses an encoded query map like getCodesBanners, so the caller supplies already-encoded
     * values.
     */
    @GET("codes/v3/get_codes_favourite_brands/")
    Observable<Response<ResponseBody>> getCodesFavouriteBrands(@QueryMap(encoded=true) HashMap<String,String> map);


    /**
     * Fetches pending reviews for the user. The reply is raw.
     */
    @GET("restaurants/v3/check_order_restudents/")
    Observable<Response<ResponseBody>> getRestaurantPendingReview(@Query("api_id") String api_id);

    /**
     * Parses the reply into BrandsResponse. location_id is optional, because a null value is
     * dropped.
     */
    @GET("restaurants/v3/get_favourite_brands")
    Observable<BrandsResponse> getBrandList(@Query("api_id") String api_id,
                                            @Query("location_id") String location_id);

    /**
     * Is the Call form of the per-restaurant item count, on the same URL as getCartItemCount.
     */
    @GET("order/v3/get_rest_cart_item_count_new")
    Call<ResponseBody> getFoodItemCount(@Query("api_id") String apiId,
                                        @Query("restaurant_id") String restaurant_id);

    /**
     * Parses the same count into RestaurantCartResponse.
     */
    @GET("order/v3/get_rest_cart_item_count_new")
    Observable<RestaurantCartResponse> getCartItemCount(@Query("api_id") String api_id,
                                          @Query("restaurant_id") String restaurant_id);

    /**
     * Posts the instruction update as a serialized map.
     */
    @POST("order/v3/update_instruction/")
    Observable<Response<ResponseBody>> updateCartItemInstruction(@Body HashMap<String, Object> map);

    /**
     * Returns the restaurant delivery instructions as a raw body.
     */
    @GET("order/v3/order_delivery_instructions/")
    Observable<Response<ResponseBody>> getDeliveryInstructions(@Query("api_id") String api_id);

    /**
     * Is the grocery counterpart, with an identical shape on a different path.
     */
    @GET("grocery/v3/order_delivery_instructions/")
    Observable<Response<ResponseBody>> getDeliveryInstructionsGrocery(@Query("api_id") String api_id);

    /**
     * Parses the whole-cart count into CartCountResponse. It takes only api_id.
     */
    @GET("order/v3/get_cart_item_count/")
    Observable<CartCountResponse> getRestaurantCartCount(@Query("api_id") String api_id);

    /**
     * Parses the reply into FavouriteChoiceResponse. The location is sent as dlocation.
     */
    @GET("restaurants/v3/get_favourite_list_v2")
    Observable<FavouriteChoiceResponse> getFavouriteList(@Query("api_id") String api_id,
                                                         @Query("dlocation") String dlocation);


    /**
     * date is a String and is sent verbatim, so the caller decides its format.
     */
    @GET("quickmenu/v3/get_quick_menu_list/")
    Observable<Response<ResponseBody>> getQuickMealMenu(@Query("api_id") String api_id,
                                                        @Query("type") String type,
                                                        @Query("location") String location,
                                                        @Query("date") String date);

    /**
     * Fetches the quick-menu cart details, keyed by api and delivery location ids.
     */
    @GET("quickmenu/v3/get_quickmenu_cart_details/")
    Observable<Response<ResponseBody>> getQuickMenuGetCartDetails(@Query("api_id") String api_id,
                                                                  @Query("dlocation_id") String dlocation_id);


    /**
     * Posts the subscription details as a serialized map.
     */
    @POST("quickmenu/v3/create_quick_meal_subscription/")
    Observable<Response<ResponseBody>> createQuickMealSubscription(@Body HashMap<String, Object> body);


    /**
     * Checks whether a subscription exists for the given api_id.
     */
    @GET("quickmenu/v3/quick_meal_subscription_check/")
    Observable<Response<ResponseBody>> checkMealSubscription(@Query("api_id") String api_id);

    /**
     * type selects which subscription is returned.
     */
    @GET("quickmenu/v3/get_quick_meal_subscription/")
    Observable<Response<ResponseBody>> quickMenuSubscription(@Query("api_id") String api_id,
                                                             @Query("type") String type);

    /**
     * Takes a String-valued map, unlike most posts here, which take Object values.
     */
    @POST("quickmenu/v3/update_quickmeal_instruction")
    Observable<Response<ResponseBody>> updateEasyMealsInstruction(@Body HashMap<String, String> map);

    /**
     * Applies points to a restaurant order. The grocery version follows with the same body type.
     */
    @POST("order/v3/apply_easy_points/")
    Observable<Response<ResponseBody>> applyEasyPoints(@Body HashMap<String, Object> body);

    /**
     * Posts the same Object-valued map, but to the grocery path.
     */
    @POST("grocery/v3/apply_easy_points")
    Observable<Response<ResponseBody>> applyEasyPointsGrocery(@Body HashMap<String, Object> body);

    /**
     * The amount is a String and is sent exactly as formatted.
     */
    @GET("order/v3/buy_easy_points/")
    Observable<Response<ResponseBody>> buyEasyPoints(@Query("api_id") String api_id,
                                                     @Query("amount") String amount);

    /**
     * Takes no parameters and returns the raw body text.
     */
    @GET("search/v3/get_about_us_text/")
    Observable<Response<ResponseBody>> getAboutInfo();


    /**
     * Parses the grocery list into GroceryListResponse using a posted body, not query parameters.
     */
    @POST("grocery/v3/get_grocery_listV4/")
    Observable<GroceryListResponse> getGroceries(@Body HashMap<String, Object> body);

    /**
     * The parameter order is grocery, location, api id. Retrofit matches by name, so the URL order
     * follows this declaration.
     */
    @GET("grocery/v3/get_grocery_details/")
    Observable<Response<ResponseBody>> getGroceryDetails(@Query("grocery_id") String grocery_id,
                                 @Query("location_id") String location_id,
                                 @Query("api_id") String api_id);

    /**
     * Searches groceries by term within one location.
     */
    @GET("grocery/v3/get_grocery_by_term/")
    Observable<Response<ResponseBody>> getGroceryResult(@Query("loc_id") String loc_id,
                                                            @Query("term") String term,
                                                            @Query("api_id") String api_id);


    /**
     * Parses the reply into GroceryCartMultipleResponse, the same model clearGroceryCart returns.
     */
    @GET("grocery/v3/get_multi_cart_summary_v1/")
    Observable<GroceryCartMultipleResponse> getGroceryMultipleCart(@Query("api_id") String api_id,
                                                         @Query("location_id") String location_id);

    /**
     * Parses the grocery history into GroceryOrderHistoryResponse.
     */
    @GET("grocery/v3/get_order_history/")
    Observable<GroceryOrderHistoryResponse> getGroceryOrderHistory(@Query("api_id") String api_id);

    /**
     * Parses the details for one order_id into GroceryOrderDetailsResponse.
     */
    @GET("grocery/v3/get_order_history_details/")
    Observable<GroceryOrderDetailsResponse> getGroceryOrderSummary(@Query("api_id") String api_id,
                                                                   @Query("order_id") String order_id);

    /**
     * This overload has seven parameters. The brand array is repeated as brand[] once per element,
     * and a null array adds nothing.
     */
    @GET("grocery/v3/get_grocery_items_filter/")
    Observable<GrocerySubCategoryResponse> getFilteredSubCategory(@Query("api_id") String apiId,
                                                                  @Query("grocery_id") String grocery_id,
                                                                  @Query("category_id") String category_id,
                                                                  @Query("price") String price,
                                                                  @Query("brand[]") String[] brand,
                                                                  @Query("sort") String sort,
                                                                  @Query("deal") String deal);

    /**
     * This overload has eight parameters, adding shop_list_id between price and brand. Java picks
     * an overload by argument count, so argument positions must match whichever one is used.
     */
    @GET("grocery/v3/get_grocery_items_filter/")
    Observable<GrocerySubCategoryResponse> getFilteredSubCategory(@Query("api_id") String apiId,
                                                                  @Query("grocery_id") String grocery_id,
                                                                  @Query("category_id") String category_id,
                                                                  @Query("price") String price,
                                                                  @Query("shop_list_id") String shop_list_id,
                                                                  @Query("brand[]") String[] brand,
                                                                  @Query("sort") String sort,
                                                                  @Query("deal") String deal);

    /**
     * Parses the search into GrocerySearchResponse, with the text sent as search_item.
     */
    @GET("grocery/v3/get_grocery_items_search/")
    Observable<GrocerySearchResponse> getSearchItems(@Query("api_id") String apiId,
                                            @Query("grocery_id") String grocery_id,
                                            @Query("search_item") String search_item);

    /**
     * Takes no parameters. The suggestions come back raw.
     */
    @GET("restaurants/v3/frequently_used_reviews")
    Observable<Response<ResponseBody>> getReviewSuggestions();

    /**
     * Submits a review through a GET, so review_text travels percent-encoded in the URL, and a
     * null rating or text is left out.
     */
    @GET("restaurants/v3/submit_frequently_review")
    Observable<Response<ResponseBody>> addRestaurantReview(@Query("api_id") String api_id,
                                                           @Query("order_id") String order_id,
                                                           @Query("rating") String rating,
                                                           @Query("review_text") String review_text,
                                                           @Query("rest_id") String rest_id);

    /**
     * This POST carries all eight values as query parameters. Retrofit attaches an empty body, and
     * any null gift field is omitted.
     */
    @POST("codes/v3/add_to_cart/")
    Observable<Response<ResponseBody>> codesAddToCart(@Query("api_id") String api_id,
                                                      @Query("rest_id") String rest_id,
                                                      @Query("codes_id") String codes_id,
                                                      @Query("quantity") String quantity,
                                                      @Query("is_gift") String is_gift,
                                                      @Query("giftname") String giftname,
                                                      @Query("giftmobile") String giftmobile,
                                                      @Query("giftmessage") String giftmessage);

    /**
     * Increments one grocery cart row by cart_id. The matching decrement and remove calls use the
     * same two parameters.
     */
    @GET("grocery/v3/increase_cart_item_count/")
    Observable<Response<ResponseBody>> increaseCartItemCount(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * Decrements the grocery row, with a shape identical to increaseCartItemCount.
     */
    @GET("grocery/v3/decrease_cart_item_count/")
    Observable<Response<ResponseBody>> decreaseCartItemCount(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * Removes the grocery row named by cart_id.
     */
    @GET("grocery/v3/remove_items_cart/")
    Observable<Response<ResponseBody>> removeCartItemCount(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * This is the restaurant cart version. It uses the same api_id and cart_id pair on the
     * order/v3 paths.
     */
    @GET("order/v3/increase_cart_item")
    Observable<Response<ResponseBody>> increaseRestaurantCartItem(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * Decrements a restaurant cart row by cart_id.
     */
    @GET("order/v3/decrease_cart_item")
    Observable<Response<ResponseBody>> decreaseRestaurantCartItem(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * Removes a restaurant cart row by cart_id.
     */
    @GET("order/v3/remove_cart_item")
    Observable<Response<ResponseBody>> removeRestaurantItemFromCart(@Query("api_id") String apiId, @Query("cart_id") String cart_id);

    /**
     * Parses the reply into GroceryCartInfoResponse, as incrementItem does, but takes a posted
     * map.
     */
    @POST("grocery/v3/decrease_cart_item/")
    Observable<GroceryCartInfoResponse> decrementItem(@Body HashMap<String, Object> map);

    /**
     * Removes items through a posted map and parses the reply into GroceryCartInfoResponse.
     */
    @POST("grocery/v3/remove_cart_items/")
    Observable<GroceryCartInfoResponse> removeItem(@Body HashMap<String, Object> map);

    /**
     * Parses the reply into ContactDetailsResponse, the same model the checkout variant returns.
     */
    @GET("users/v3/get_user_details")
    Observable<ContactDetailsResponse> getUserDetails(@Query("api_id") String apiId);

    /**
     * Posts String-only contact fields.
     */
    @POST("users/v3/save_contact/")
    Observable<Response<ResponseBody>> updateContact(@Body HashMap<String, String> body);
    
    /**
     * Checks for a pending order for the given api_id.
     */
    @GET("order/v3/home_order_check")
    Observable<Response<ResponseBody>> getPendingOrder(@Query("api_id") String apiId);

    /**
     * Returns a Call. device_id is dropped from the query if it is null.
     */
    @GET("users/v3/get_notification_list/")
    Call<ResponseBody> getNotificationList(@Query("api_id") String apiId,@Query("device_id") String device_id);

    /**
     * Marks one notification as read through a GET with two query values.
     */
    @GET("users/v3/update_read_status/")
    Call<ResponseBody> markNotificationAsRead(@Query("api_id") String apiId,@Query("notification_id") String notification_id);

    /**
     * Parses the reply into RecentOrderResponse, with the filters posted as a body.
     */
    @POST("order/v3/recent_orders/")
    Observable<RecentOrderResponse> getRecentOrders(@Body HashMap<String, Object> body);

    /**
     * Parses the points summary into EasyPointsResponse.
     */
    @GET("users/v3/get_easy_points_summary/")
    Observable<EasyPointsResponse> getUserEasyPoint(@Query("api_id") String api_id);

    /**
     * Parses the reply into SmartMealCheckResponse, keyed by api and location ids.
     */
    @GET("quickmenu/v3/quickmeal_food_delivery_check/")
    Observable<SmartMealCheckResponse> quickMealCheck(@Query("api_id") String api_id,
                                                      @Query("location_id") String location_id);

    /**
     * The quickbuy path differs from quickMenuIncreaseCartCount's quickmenu path, although both
     * send the same query values.
     */
    @GET("quickmenu/v3/quickbuy_increase_cart_item_count/")
    Observable<Response<ResponseBody>> quickMenuIncrease(@Query("api_id") String apiId,
                                                         @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * The quickmenu decrement, paired with quickMenuIncreaseCartCount.
     */
    @GET("quickmenu/v3/quickmenu_decrease_cart_item_count/")
    Observable<Response<ResponseBody>> quickMenuDecreaseCartCount(@Query("api_id") String apiId,
                                                                  @Query("quick_menu_cart_id") String quick_menu_cart_id);

    /**
     * Sends quick_menu_cart_id as a query value, as the other quick-menu count calls do.
     */
    @GET("quickmenu/v3/quickmenu_increase_cart_item_count/")
    Observable<Response<ResponseBody>> quickMenuIncreaseCartCount(@Query("api_id") String apiId,
                                                                  @Query("quick_menu_cart_id") String quick_menu_cart_id);


    /**
     * The quickbuy decrement, paired with quickMenuIncrease.
     */
    @GET("quickmenu/v3/quickbuy_decrease_cart_item_count/")
    Observable<Response<ResponseBody>> quickMenuDecrease(@Query("api_id") String apiId,
                                                         @Query("quick_menu_cart_id") String quick_menu_cart_id);


    /**
     * Removes one quick-menu cart row through a GET.
     */
    @GET("quickmenu/v3/remove_quickmenu_cart/")
    Observable<Response<ResponseBody>> quickMenuRemoveItem(@Query("api_id") String apiId,
                                                           @Query("quick_menu_cart_id") String quick_menu_cart_id);


    /**
     * This is the posted-body form of quick-menu removal, separate from quickMenuRemoveItem.
     */
    @POST("quickmenu/v3/quickmenu_remove_cart_items/")
    Observable<Response<ResponseBody>> quickMenuRemoveCartItem(@Body HashMap<String, Object> map);

    /**
     * The body-based increment, on a path distinct from the GET count paths above.
     */
    @POST("quickmenu/v3/quickmenu_increase_cart_item/")
    Observable<Response<ResponseBody>> quickMenuIncreaseCartItem(@Body HashMap<String, Object> map);

    /**
     * The body-based decrement, matching quickMenuIncreaseCartItem.
     */
    @POST("quickmenu/v3/quickmenu_decrease_cart_item/")
    Observable<Response<ResponseBody>> quickMenuDecreaseCartItem(@Body HashMap<String, Object> map);

    /**
     * Adds an item to the quick-menu cart by posting a serialized map.
     */
    @POST("quickmenu/v3/add_to_quickmenu_cart/")
    Observable<Response<ResponseBody>> quickMenuAddToCart(@Body HashMap<String, Object> map);

    /**
     * Confirms the quick-menu order. The path has no trailing slash and must be kept as written.
     */
    @POST("quickmenu/v3/quick_menu_confirm_order")
    Observable<Response<ResponseBody>> quickMenuConfirmOrder(@Body HashMap<String, Object> map);

    /**
     * Posts the quick-buy request.
     */
    @POST("quickmenu/v3/quick_menu_buy/")
    Observable<Response<ResponseBody>> quickBuy(@Body HashMap<String, Object> map);

    /**
     * Confirms a quick-buy order through its own path.
     */
    @POST("quickmenu/v3/quick_buy_confirm_order/")
    Observable<Response<ResponseBody>> quickBuyConfirmOrder(@Body HashMap<String, Object> map);


    /**
     * Removing points needs the epp_transaction_id returned when they were applied.
     */
    @GET("grocery/v3/remove_easy_points")
    Observable<Response<ResponseBody>> removeEasyPointsGrocery(@Query("api_id") String apiId,@Query("epp_transaction_id") String epp_transaction_id);

    /**
     * Is the restaurant version of removeEasyPointsGrocery, with identical parameters.
     */
    @GET("order/v3/remove_easy_points")
    Observable<Response<ResponseBody>> removeEasyPoints(@Query("api_id") String apiId,@Query("epp_transaction_id") String epp_transaction_id);

    /**
     * The companion placeSimilarOrderForRestaurantValidate takes the same two values. This
     * interface does not enforce calling it first.
     */
    @GET("order/v3/place_similar_order/")
    Observable<Response<ResponseBody>> placeSimilarOrderForRestaurant(@Query("api_id") String apiId,@Query("order_id") String order_id);

    /**
     * Sends api_id and order_id to the validate path and returns a raw body.
     */
    @GET("order/v3/place_similar_order_validate/")
    Observable<Response<ResponseBody>> placeSimilarOrderForRestaurantValidate(@Query("api_id") String apiId,@Query("order_id") String order_id);

    /**
     * Uses an encoded query map. Getting the same endpoint with named parameters is possible
     * through getCodeFilteredRestaurants.
     */
    @GET("codes/v3/get_codes_restaurants/")
    Observable<Response<ResponseBody>> getCodeRestaurants(@QueryMap(encoded=true) HashMap<String,String> map);

    /**
     * Sends three query values. A null branch_id is omitted.
     */
    @GET("codes/v3/get_codes_rest_details/")
    Observable<Response<ResponseBody>> getCodesRestDetails(@Query("api_id") String api_id,@Query("rest_id") String rest_id,@Query("branch_id") String branch_id);

    /**
     * Needs only rest_id, so no user id is sent.
     */
    @GET("codes/v3/get_codes_rest_other_info/")
    Observable<Response<ResponseBody>> getCodesRestOtherInfo(@Query("rest_id") String rest_id);

    /**
     * Fetches the photos for one rest_id.
     */
    @GET("codes/v3/get_codes_rest_photos/")
    Observable<Response<ResponseBody>> getCodeRestaurantPhotos(@Query("rest_id") String rest_id);

    /**
     * Fetches the reviews for one rest_id, with the reply left raw.
     */
    @GET("codes/v3/get_codes_rest_reviews/")
    Observable<Response<ResponseBody>> getCodeRestaurantReviews(@Query("rest_id") String rest_id);

    /**
     * Hits the same endpoint as getCodeRestaurants but with fixed named parameters. Each null
     * argument is left out of the URL.
     */
    @GET("codes/v3/get_codes_restaurants/")
    Observable<Response<ResponseBody>> getCodeFilteredRestaurants(@Query("api_id") String api_id,
                                                                  @Query("city_id") String city_id,
                                                                  @Query("facility_id") String facility_id,
                                                                  @Query("service_id") String service_id,
                                                                  @Query("cuisine_id") String cuisine_id,
                                                                  @Query("restaurant_id") String restaurant_id,
                                                                  @Query("restname") String restname);


    /**
     * Fetches the menu for one rest_id.
     */
    @GET("codes/v3/get_codes_rest_menu/")
    Observable<Response<ResponseBody>> getCodeRestaurantMenu(@Query("rest_id") String rest_id);


   /**
    * Takes only api_id and returns the favourite list raw.
    */
   @GET("codes/v3/get_favourite_list/")
    Observable<Response<ResponseBody>> getCodesFavouriteChoice(@Query("api_id") String api_id);

    /**
     * product_type is sent alongside product_id, and both are sent verbatim as Strings.
     */
    @GET("codes/v3/product_details/")
    Observable<Response<ResponseBody>> getCodesRestProductDetails(@Query("api_id") String api_id,
                                                                  @Query("rest_id") String rest_id,
                                                                  @Query("product_id") String product_id,
                                                                  @Query("product_type") String product_type);


    /**
     * Posts the cancellation as a serialized map.
     */
    @POST("codes/v3/cancel_review/")
    Observable<Response<ResponseBody>> cancelReview(@Body HashMap<String, Object> body);


    /**
     * search_value is percent-encoded as a query value, so partial text with spaces is sent safely
     * as part of the URL.
     */
    @GET("codes/v3/codes_search_autofill/")
    Observable<Response<ResponseBody>> getSearchAutoFill(@Query("city_id") String city_id,@Query("search_value") String search_value);

    /**
     * Uses a root-relative gift card path and takes a single api_id.
     */
    @GET("/giftcard/v3/get_count_giftcard_purchase/")
    Observable<Response<ResponseBody>> getRemainingCard(@Query("api_id") String api_id);

    /**
     * rest_id narrows the pending reviews. If it is null, the parameter is dropped.
     */
    @GET("codes/v3/get_pending_reviews/")
    Observable<Response<ResponseBody>>  getPendingReviews(@Query("api_id") String api_id,
                                                          @Query("rest_id") String rest_id);


    /**
     * Fetches the review options for the user.
     */
    @GET("codes/v3/get_review_option_list/")
    Observable<Response<ResponseBody>>  getReviewOptions(@Query("api_id") String api_id);


    /**
     * Posts a String-only map to the url_pattern path and returns a Call, for resolving an
     * incoming link.
     */
    @POST("restaurants/v3/url_pattern/")
    Call<ResponseBody> resolveAppLinkUrl(@Body HashMap<String, String> map);

}
