/*
 * Empty type: Gson binds no fields into it, so a JSON object body parses to a bare instance.
 */
package com.lorrovia.androidapp.models.easypoints;

public class ClaimCouponResponse {
}
