/*
 * Carries no fields or methods, so an instance holds no data beyond its type.
 */
package com.lorrovia.androidapp.models.card;

public class DefaultCardResponse {
}
