/*
 * Declares no fields, so Gson maps any JSON onto it as an empty object.
 */
package com.lorrovia.androidapp.models.location;

public class UserAddressLocationResponse {
}
